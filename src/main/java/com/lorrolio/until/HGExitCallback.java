/*
 * Receives whether an exit succeeded or failed; neither method takes arguments.
 */
package com.lorrolio.until;

/**
 * 退出结果回调
 */
public interface HGExitCallback {
    void onExitSuccess();

    void onExitFail();
}
