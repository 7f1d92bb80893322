package com.vivo.mobilead.unified.base;

/**
 * Stand-in for vivo's ad SDK: a unified ad request that got no ad.
 */
public class VivoAdError {
}
