package com.melsanex.worthtake.widgets.blur;

import android.content.Context;

/**
 * The blur engine's set-up. Blurring itself is done by BitmapProcessingUtils, which needs no
 * engine state, so there is nothing to keep here.
 */
public class BlurKit {

    public static void init(Context context) {
    }
}
