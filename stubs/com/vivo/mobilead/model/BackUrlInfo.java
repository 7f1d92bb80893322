package com.vivo.mobilead.model;

/**
 * Stand-in for vivo's ad SDK: where an ad's landing page returns to, taken and not used.
 */
public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
