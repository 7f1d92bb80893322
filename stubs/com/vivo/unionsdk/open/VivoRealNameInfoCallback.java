package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's game SDK: the real-name query's answer.
 */
public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isNeedRealName, int isAdult);

    void onGetRealNameInfoFailed();
}
