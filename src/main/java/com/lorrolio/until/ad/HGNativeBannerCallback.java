/*
 * Receives native banner events: an ad click, a failure and a close-button click.
 */
package com.lorrolio.until.ad;

/**
 * 原生banner回调
 */
public interface HGNativeBannerCallback {
    void ad_click();

    void ad_fail();

    void close_click();
}
