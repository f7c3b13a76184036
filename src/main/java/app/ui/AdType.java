/*
 * Ad choices; REMOVE_ADS also counts as ads removed in MainActivityBase.isAdsRemoved.
 */
package app.ui;

public enum AdType {BANNER, INTERSTITIAL, INTERSTITIAL_WITH_AUDIO, REWARDED_VIDEO, REWARDED_VIDEO_ALWAYS_SHOW, REMOVE_ADS}
