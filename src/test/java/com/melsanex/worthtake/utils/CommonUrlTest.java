/*
 * Checks that CommonUrl.setUrl rebuilds its static endpoint strings from the new host, upload and
 * image bases.
 */
package com.melsanex.worthtake.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The server's address: setUrl moves every endpoint to the new host. */
public class CommonUrlTest {
    @Test
    public void setUrlMovesTheEndpoints() {
        // These URLs are static and shared by every test in the same JVM, so the current bases are
        // saved here and put back in the finally block.
        String host = CommonUrl.hostUrl, up = CommonUrl.hostUrl_Up, images = CommonUrl.ImageUrl;
        try {
            // Nothing is sent to this address; only the built strings are compared.
            CommonUrl.setUrl("http://127.0.0.1:9/", "http://127.0.0.1:9/upload", "http://127.0.0.1:9/sp/");
            // Endpoints are the host plus a relative path, so the host keeps its trailing slash.
            assertEquals("http://127.0.0.1:9/login", CommonUrl.Url_Login);
            assertEquals("http://127.0.0.1:9/rest/sptask/comment/detail/", CommonUrl.Url_Get_Comment_Detail_Url);
            assertEquals("http://127.0.0.1:9/upload", CommonUrl.hostUrl_Up);
        } finally {
            CommonUrl.setUrl(host, up, images);
        }
    }
}
