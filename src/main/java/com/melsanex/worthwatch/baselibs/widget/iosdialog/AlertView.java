/*
 * The constructor builds the whole view tree once: a dimmed full-screen root, a box placed
 * according to the style, the title, the message, an empty form container and the buttons. It then
 * wraps the tree in a Dialog; show and dismiss only toggle that Dialog. In the sheet style the box
 * holds two cards, the titled button list and a separate cancel card below it; in the alert style
 * the box itself is the card. mCancelable is shared by the dim-area click and the Dialog's
 * back-key handling.
 */
package com.melsanex.worthwatch.baselibs.widget.iosdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style dialog built in code: a centred alert or an action sheet at the bottom.
 * Buttons are numbered destructive first, then others, from 0; the cancel button is -1.
 * A click closes the dialog and then tells the listener; a dialog with an added form (addExtView)
 * stays open on its other buttons, so the caller checks the input and calls dismiss() itself.
 */
public class AlertView {
    public enum Style {
        ActionSheet, Alert
    }

    private static final int BLUE = 0xFF007AFF, RED = 0xFFFF3B30, LINE = 0xFFDDDDDD;

    private final Context mContext;
    private final Style mStyle;
    private final OnItemClickListener mListener;
    private OnDismissListener mDismissListener;
    private final Dialog mDialog;
    private final LinearLayout mBox;
    private LinearLayout mExt;
    /**
     * Read by the root's click listener at tap time, so setCancelable after construction also
     * changes what a tap outside does.
     */
    private boolean mCancelable;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this(false, title, msg, cancel, destructive, others, context, style, listener);
    }

    /**
     * @param cancelable whether a tap outside the dialog or the back key closes it (as setCancelable)
     */
    public AlertView(boolean cancelable, String title, String msg, String cancel, String[] destructive,
                     String[] others, Context context, Style style, OnItemClickListener listener) {
        mContext = context;
        mStyle = style;
        mListener = listener;
        boolean alert = style == Style.Alert;

        FrameLayout root = new FrameLayout(context);
        // The 0x66 alpha dims whatever lies behind; the root fills the dialog, so its click
        // listener catches taps that fall outside the box.
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelable) {
                    dismiss();
                }
            }
        });
        mBox = new LinearLayout(context);
        mBox.setOrientation(LinearLayout.VERTICAL);
        // Clickable so that taps on the box itself are consumed and never reach the root's
        // close-on-tap listener.
        mBox.setClickable(true);
        // panel receives the title, message, form and buttons: the box itself for an alert, an
        // inner card for a sheet.
        LinearLayout panel = mBox;
        if (alert) {
            panel.setBackgroundDrawable(round(0xFFFFFFFF));
            root.addView(mBox, new FrameLayout.LayoutParams(dp(270), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            int m = dp(10);
            mBox.setPadding(m, 0, m, m);
            root.addView(mBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            panel = new LinearLayout(context);
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setBackgroundDrawable(round(0xFFFFFFFF));
            mBox.addView(panel);
        }

        if (!TextUtils.isEmpty(title)) {
            TextView t = text(title, alert ? 17 : 13, alert ? 0xFF000000 : 0xFF8F8F8F, alert);
            // The bottom padding is smaller when a message follows, because the message adds its
            // own top padding.
            t.setPadding(dp(16), dp(16), dp(16), TextUtils.isEmpty(msg) ? dp(12) : dp(4));
            panel.addView(t);
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView t = text(msg, alert ? 14 : 13, alert ? 0xFF333333 : 0xFF8F8F8F, false);
            t.setPadding(dp(16), dp(4), dp(16), dp(14));
            panel.addView(t);
        }
        // Added even when no form is used; its child count tells onButton whether a form has been
        // added.
        mExt = new LinearLayout(context);
        mExt.setOrientation(LinearLayout.VERTICAL);
        panel.addView(mExt);

        List<TextView> buttons = new ArrayList<TextView>();
        int pos = 0;
        if (destructive != null) {
            for (String s : destructive) {
                buttons.add(button(s, RED, false, pos++));
            }
        }
        if (others != null) {
            for (String s : others) {
                buttons.add(button(s, BLUE, false, pos++));
            }
        }
        // Cancel gets position -1 and bold text in both styles.
        TextView cancelBt = cancel == null ? null : button(cancel, BLUE, true, -1);
        // Example: an alert with cancel "No" and one other button "Yes" puts No on the left at -1
        // and Yes on the right at 0, with one divider above the row and one between the two
        // buttons.
        if (alert && cancelBt != null && buttons.size() == 1) {
            // Two buttons side by side, cancel on the left.
            LinearLayout row = new LinearLayout(context);
            addLine(panel, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            row.addView(cancelBt, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            addLine(row, 1, ViewGroup.LayoutParams.MATCH_PARENT);
            row.addView(buttons.get(0), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            panel.addView(row);
        } else {
            if (alert && cancelBt != null) {
                buttons.add(cancelBt);
            }
            for (int i = 0; i < buttons.size(); i++) {
                // The form container is always a child, so more than one child means a title or
                // message sits above, and then the first button gets a divider too; a bare button
                // list starts without one.
                if (i > 0 || panel.getChildCount() > 1) {
                    addLine(panel, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                }
                panel.addView(buttons.get(i));
            }
            // In a sheet, cancel is left out of the list and goes in its own rounded card, 8dp
            // below the list card, inside mBox.
            if (!alert && cancelBt != null) {
                cancelBt.setBackgroundDrawable(round(0xFFFFFFFF));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = dp(8);
                mBox.addView(cancelBt, lp);
            }
        }

        // A see-through window with no title bar, so only the root's dim colour and the cards
        // show.
        mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(root);
        // Fires for every way of closing: a button, a tap outside, the back key or dismiss().
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss(AlertView.this);
                }
            }
        });
        // Goes through the setter so that the flag and the Dialog agree from the start.
        setCancelable(cancelable);
    }

    /** Whether a tap outside the dialog or the back key closes it. */
    public AlertView setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        mDialog.setCancelable(cancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    /** Adds a form (e.g. an input field) under the message. */
    public void addExtView(ViewGroup extView) {
        mExt.addView(extView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Raises the alert box off the middle by a bottom margin of marginBottom dp. */
    public void setMarginBottom(int marginBottom) {
        // Works on the FrameLayout params set in the constructor; for an alert centred by gravity,
        // FrameLayout subtracts the bottom margin from the centred top, so the box moves up by
        // that margin.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBox.getLayoutParams();
        lp.bottomMargin = dp(marginBottom);
        mBox.setLayoutParams(lp);
    }

    public void show() {
        // The isShowing checks make repeated show or dismiss calls do nothing.
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void onButton(int position) {
        // Example: an alert with a form, OK at 0 and cancel at -1: tapping OK leaves it open and
        // calls onItemClick(this, 0); tapping cancel closes it, then calls onItemClick(this, -1).
        if (position == -1 || mExt.getChildCount() == 0) {
            dismiss();
        }
        if (mListener != null) {
            mListener.onItemClick(this, position);
        }
    }

    private TextView button(String s, int color, boolean bold, final int position) {
        // Alert buttons use 17sp text and sheet buttons 18sp, each padded 12dp on every side.
        TextView t = text(s, mStyle == Style.Alert ? 17 : 18, color, bold);
        int p = dp(12);
        t.setPadding(p, p, p, p);
        t.setClickable(true);
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(position);
            }
        });
        return t;
    }

    private TextView text(String s, int sp, int color, boolean bold) {
        TextView t = new TextView(mContext);
        t.setText(s);
        // setTextSize with a single argument takes scaled pixels, so the sizes follow the user's
        // font scale.
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        if (bold) {
            t.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return t;
    }

    /**
     * Sizes are in pixels, so passing 1 for one dimension gives a 1px hairline, horizontal or
     * vertical.
     */
    private void addLine(LinearLayout parent, int width, int height) {
        View line = new View(mContext);
        line.setBackgroundColor(LINE);
        parent.addView(line, new LinearLayout.LayoutParams(width, height));
    }

    private GradientDrawable round(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        d.setCornerRadius(dp(12));
        return d;
    }

    /**
     * Rounds to the nearest whole pixel: 270dp at density 1.5 gives 405 + 0.5 = 405.5, which the
     * cast turns into 405.
     */
    private int dp(int dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
