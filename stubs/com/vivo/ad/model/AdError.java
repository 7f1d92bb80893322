package com.vivo.ad.model;

/**
 * Stand-in for vivo's ad SDK: a splash or native request that got no ad.
 */
public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
