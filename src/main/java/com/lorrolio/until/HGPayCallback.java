package com.lorrolio.until;

/**
 * 支付回调; LORROLIO.sdkPay only keeps it.
 */
public interface HGPayCallback {
}
