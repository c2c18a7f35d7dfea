package zyc;

/**
 * Stand-in for the ad SDK's ad listener, which is not rebuilt here.
 */
public interface AdListener {

    void onError(AdError error);

    void onAdLoaded(AdData ad);

    void onAdClick();
}
