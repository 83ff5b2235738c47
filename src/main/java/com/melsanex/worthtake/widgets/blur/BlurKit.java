package com.melsanex.worthtake.widgets.blur;

import android.content.Context;

/**
 * The blur engine: set up once with a context, keeps the application context.
 */
public class BlurKit {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
