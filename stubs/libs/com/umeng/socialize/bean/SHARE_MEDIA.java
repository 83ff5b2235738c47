/*
 * Stand-in for the UMeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), written from the app's
 * calls: the platforms the share sheet offers.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, SINA, QQ, QZONE
}
