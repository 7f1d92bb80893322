package com.vivo.mobilead.model;

/**
 * Stand-in for vivo's ad SDK: an interstitial request that got no ad.
 */
public class VivoAdError {
}
