package com.melsanex.worthtake.models.response;

import java.util.List;

/**
 * App settings (res/raw/app_config.xml). XmlHelper fills the String fields from the
 * attributes of the config element, matching field names.
 */
public class ConfigModel {
    /** Integral a reroll of the recommended tasks costs, e.g. "10". */
    private String spRefreshTaskDelCoin;
    /** Publishing fee, e.g. "10%". */
    private String spPlatformCoin;
    /** Not an XML attribute: the app sets it from the shop elements. */
    private List<ShopBean> shop;

    public String getSpRefreshTaskDelCoin() {
        return spRefreshTaskDelCoin;
    }

    public String getSpPlatformCoin() {
        return spPlatformCoin;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }

    /**
     * A recharge product (a shop element).
     */
    public static class ShopBean {
        /** Coin amount, sent as golden_coin. */
        private String name;
        /** Price in yuan. */
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }
}
