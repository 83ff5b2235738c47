package com.melsanex.worthwatch.baselibs.widget.iosdialog;

/**
 * Button click of an AlertView: o is the AlertView, position the button (-1 = cancel).
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
