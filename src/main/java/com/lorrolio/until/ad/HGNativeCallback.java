/*
 * Receives native ad events: an ad click, a failure and a close-button click.
 */
package com.lorrolio.until.ad;

/**
 * 原生广告回调
 */
public interface HGNativeCallback {
    void ad_click();

    void ad_fail();

    void close_click();
}
