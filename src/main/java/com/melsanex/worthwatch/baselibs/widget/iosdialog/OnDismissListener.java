package com.melsanex.worthwatch.baselibs.widget.iosdialog;

/**
 * An AlertView (o) has been closed, whatever closed it.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
