// Stand-in for the app's REST server (a test/run-time stand-in in stubs/): the settings figures it
// shares with the app, read from the app's own src/main/res/raw/app_config.xml.
package stubserver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** spRefreshTaskDelCoin, spPlatformCoin and the shop products of app_config.xml. */
public class Config {
    long refreshCost;                        // integral per reroll
    int feePct;                              // publishing fee in percent
    List<String[]> shop = new ArrayList<>(); // {name = coin amount, price}

    /**
     * Reads the file named by the system property worthtake.config, else
     * src/main/res/raw/app_config.xml under the working directory.
     */
    static Config load() {
        String prop = System.getProperty("worthtake.config");
        File f = new File(prop != null ? prop : "src/main/res/raw/app_config.xml");
        if (!f.isFile()) throw new IllegalStateException("settings file not found: " + f.getAbsolutePath()
                + " (set -Dworthtake.config=<path to app_config.xml>)");
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
            Element root = doc.getDocumentElement();
            Config c = new Config();
            c.refreshCost = Long.parseLong(root.getAttribute("spRefreshTaskDelCoin").trim());
            c.feePct = Integer.parseInt(root.getAttribute("spPlatformCoin").replace("%", "").trim());
            NodeList items = root.getElementsByTagName("shop");
            for (int i = 0; i < items.getLength(); i++) {
                Element e = (Element) items.item(i);
                c.shop.add(new String[]{e.getAttribute("name").trim(), e.getAttribute("price").trim()});
            }
            return c;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + f + ": " + e, e);
        }
    }
}
