// Stand-in for Umeng Share (com.umeng.umsdk:share-core), not served here; written from this app's calls.
package com.umeng.socialize.bean;

/**
 * The platforms content can be shared to.
 */
public enum SHARE_MEDIA {
    /**
     * Only five platforms here; Umeng's enum has many more, such as SMS and EMAIL.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
