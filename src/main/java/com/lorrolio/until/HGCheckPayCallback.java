/*
 * Receives an order check's outcome: success carries the order id.
 */
package com.lorrolio.until;

/**
 * 补单结果回调
 */
public interface HGCheckPayCallback {
    void onCheckPaySuccess(String orderId);

    void onCheckPayFail();
}
