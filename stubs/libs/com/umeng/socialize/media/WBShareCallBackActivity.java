/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize.media.WBShareCallBackActivity), written
 * from the app's calls: the screen the Weibo client returns to after a share. No Weibo client is
 * installed here, so it has nothing to hand on and closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
