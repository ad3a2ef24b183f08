/*
 * Stand-in for the ad library's manager (an ad service, not rebuilt here): it loads and shows no
 * ad, and runs an interstitial's action at once, as the real one does once its ad is closed.
 */
package com.plusedroid.ads;

import android.app.Activity;

public class AdManager {

    public interface InterstitialAction {
        void doAfterInterstitialAction();
    }

    public static class AdManagerBuilder {

        public AdManagerBuilder(Activity activity) {
        }

        public AdManagerBuilder enableNativeOnView(int viewId, int unitIdResource) {
            return this;
        }

        public AdManagerBuilder enableInterstitialsWithUnitId(int unitIdResource) {
            return this;
        }

        public AdManager build() {
            return new AdManager();
        }
    }

    public void initializeAds() {
    }

    public void pauseAds() {
    }

    public void resumeAds() {
    }

    public void destroyAds() {
    }

    public void displayInterstitial(double weight) {
    }

    public void displayInterstitial(double weight, boolean always, InterstitialAction action) {
        action.doAfterInterstitialAction();
    }
}
