package com.melsanex.worthtake.utils;

import static org.junit.Assert.assertEquals;

import com.melsanex.worthtake.models.response.ConfigModel;

import org.junit.Test;

/** The settings reader (J0): an element's text is whole, however the parser splits it. */
public class XmlHelperTest {
    @Test
    public void anElementsTextInPiecesIsKeptWhole() {
        ConfigModel config = XmlHelper.getInstance().getObject(ConfigModel.class,
                "<config><spPlatformCoin>1&amp;0%</spPlatformCoin></config>", "config");
        assertEquals("1&0%", config.getSpPlatformCoin());
    }
}
