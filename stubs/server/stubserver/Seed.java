// Stand-in for the app's REST server (a test/run-time stand-in in stubs/): the data it starts with
// (users, tasks, participants, comments, ads, mall goods) and the placeholder image of seeded pictures.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** Fills a new store. Seeded pictures are "seed/<name>.png", drawn in code. */
class Seed {
    /** MD5 of "123456", the password of every seeded user. */
    static final String PWD = "e10adc3949ba59abbe56e057f20f883e";

    static void fill(Store s) {
        // Users: 13800000000 is the platform (activity tasks); codes WT2000..WT2005 invite new users.
        String[] nicks = {"官方小助手", "摄影达人小王", "旅行的猫", "街角咖啡", "晨跑少年", "花花世界"};
        Store.User[] u = new Store.User[nicks.length];
        for (int i = 0; i < nicks.length; i++) {
            u[i] = s.addUser("1380000000" + i, PWD, nicks[i]);
            u[i].inCode = "WT200" + i;
            u[i].inCodeLeft = 1000;
            u[i].icon = "seed/avatar" + i + ".png";
            u[i].exp = 60 + 170L * i;
            u[i].integral = 50 + 30L * i;
            u[i].coins = 500;
        }
        u[2].upper = u[1].id;
        u[3].upper = u[1].id;

        // Activity tasks of the platform, then tasks of the other users.
        task(s, u[0], "拍一张今天的天空", 20, 100, 1, true);
        task(s, u[0], "拍下你身边的绿色植物", 30, 100, 1, true);
        task(s, u[0], "拍一张你的早餐", 15, 100, 1, true);
        String[] titles = {"找到这家老店的招牌", "拍下这座桥的侧面", "这只猫在哪条街上？", "拍出这个雕塑的正面",
                "找到图中的红色邮筒", "拍一张这家书店的门口", "公园里的这张长椅", "这幅墙绘在哪里？",
                "拍下地铁站的这个出口", "找到这棵银杏树", "拍这家面馆的菜单", "这个路牌在哪里？",
                "拍下这座钟楼", "找到这个喷泉"};
        for (int i = 0; i < titles.length; i++)
            task(s, u[1 + i % 5], titles[i], 10 + 10 * (i % 6), 5 + i % 4, 1 + i % 3, false);
        task(s, u[1], "拍下夜晚的灯塔", 50, 2, 2, false).status = 4;
        task(s, u[2], "找到这家花店", 20, 5, 1, false).status = 0;

        // Participants: users 2..5 have done some tasks of others.
        for (Store.Task t : s.tasks.values()) {
            if (t.status != 1 || t.id % 3 == 0) continue;
            for (int k = 1; k <= 5 && t.finish < t.count - 1; k++) {
                Store.User p = u[k];
                if (p.id == t.userId || (t.id + k) % 2 == 0) continue;
                Store.Rec r = new Store.Rec();
                r.id = s.nextRec++; r.taskId = t.id; r.userId = p.id; r.img = "seed/photo" + r.id + ".png";
                s.recs.put(r.id, r);
                t.finish++;
            }
        }
        for (Store.Task t : s.tasks.values()) if (t.status == 4) t.finish = t.count;

        // Comments with replies on the first tasks of users.
        comment(s, 4, u[2], u[1], "这个地方我去过，下午光线最好。", "谢谢提示，明天去试试！");
        comment(s, 5, u[3], u[4], "桥的侧面要从河边的步道拍。", "收到，步道入口在哪边？");
        comment(s, 6, u[5], u[2], "这只猫每天中午都在那儿晒太阳。", null);

        // Ads: two tasks and one notice that is no task.
        ad(s, 0, 4, "seed/ad1.png", "", "");
        ad(s, 0, 1, "seed/ad2.png", "", "");
        ad(s, 1, 0, "seed/ad3.png", "新手指南",
                "1. 在首页选一个任务，按提示找到图中的地方。\n2. 点“开始”拍下照片，识别成功即可获得积分。\n"
                        + "3. 积分可以兑换金币、刷新任务，也可以在商城兑换礼品。");

        // Mall goods for integral.
        good(s, "定制帆布袋", 200, "定制款，结实耐用");
        good(s, "手机充电宝", 800, "10000mAh，双口输出");
        good(s, "10元话费", 1000, "兑换后三个工作日内到账");
        good(s, "蓝牙耳机", 1500, "无线连接，续航8小时");
    }

    static Store.Task task(Store s, Store.User owner, String title, long reward, int count, int diff, boolean sys) {
        Store.Task t = new Store.Task();
        t.id = s.nextTask++; t.userId = owner.id; t.title = title; t.reward = reward; t.count = count; t.diff = diff;
        t.sys = sys; t.status = 1; t.img = "seed/task" + t.id + ".png";
        t.decIntegral = sys ? 0 : Math.max(1, reward / 10);
        t.quality = (int) Math.min(5, 1 + reward / 20);
        t.views = 10 + 7 * t.id; t.feePct = s.config.feePct;
        t.created = t.updated = Store.now() - 3600_000L * (40 - t.id);
        long base = reward * count;
        t.cost = sys ? 0 : base + base * t.feePct / 100;
        s.tasks.put(t.id, t);
        return t;
    }

    static void comment(Store s, long taskId, Store.User from, Store.User replier, String text, String reply) {
        Store.Comment c = new Store.Comment();
        c.id = s.nextComment++; c.taskId = taskId; c.fromId = from.id; c.content = text;
        c.time = Store.now() - 7200_000L;
        s.comments.put(c.id, c);
        if (reply == null) return;
        Store.Comment r = new Store.Comment();
        r.id = s.nextComment++; r.taskId = taskId; r.fromId = replier.id; r.toId = from.id; r.parentId = c.id;
        r.content = reply; r.time = Store.now() - 3600_000L;
        s.comments.put(r.id, r);
    }

    static void ad(Store s, int type, long taskId, String pic, String title, String content) {
        Store.Ad a = new Store.Ad();
        a.type = type; a.taskId = taskId; a.pic = pic; a.title = title; a.content = content;
        s.ads.add(a);
    }

    static void good(Store s, String title, long price, String info) {
        Store.Good g = new Store.Good();
        g.id = s.nextGood++; g.title = title; g.price = price; g.info = info; g.pic = "seed/goods" + g.id + ".png";
        s.goods.put(g.id, g);
    }

    /** A 160×160 PNG: a two-colour gradient whose colours come from the path. */
    static byte[] placeholder(String path) {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = path.hashCode();
        Color a = Color.getHSBColor((h & 0xff) / 255f, 0.45f, 0.95f), b = Color.getHSBColor(((h >> 8) & 0xff) / 255f, 0.6f, 0.6f);
        g.setPaint(new GradientPaint(0, 0, a, 160, 160, b));
        g.fillRect(0, 0, 160, 160);
        g.setColor(new Color(255, 255, 255, 140));
        g.fillOval(50, 50, 60, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
