/*
 * Runnable that shows the controller's stored reward video ad on its activity; it relies on
 * RewardVideoInitCallback having stored the ad first.
 */
package app.ads.impl;

public class ShowRewardVideoTask implements Runnable {
    public final MeizuAdController manager;

    public ShowRewardVideoTask(MeizuAdController manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        MeizuAdController.getRewardVideoAd(manager).showAd(MeizuAdController.getActivity(manager));
    }
}
