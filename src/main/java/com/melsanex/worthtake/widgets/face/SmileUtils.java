/*
 * Comment text passes through unchanged; only a null source is replaced.
 */
package com.melsanex.worthtake.widgets.face;

import android.content.Context;
import android.widget.TextView;

/**
 * 评论文字的显示。应用里没有表情图片，文字按原样显示，null 显示为空。
 */
public class SmileUtils {

    public static CharSequence getEmotionContent(Context context, TextView tv, String source) {
        return source == null ? "" : source;
    }
}
