package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad type: the ad SDK is not on the registries here.
 */
public interface Ad {
}
