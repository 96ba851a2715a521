package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network ad error: the ad SDK is not on the registries here.
 * The stand-in ads never fail, so nothing makes one.
 */
public class AdError {
}
