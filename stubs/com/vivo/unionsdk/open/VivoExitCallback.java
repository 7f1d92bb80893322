package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's game SDK: the exit dialog's answer.
 */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
