package zyc;

/**
 * Stand-in for the ad SDK's ad, which is not rebuilt here: an ad made from its title, call to
 * action and image URLs. The SDK would load it and report clicks to its listener.
 */
public class AdData {

    private final String title;
    private final String callToAction;
    private final String iconUrl;
    private final String imageUrl;
    private AdListener adListener;

    public AdData(String title, String callToAction, String iconUrl, String imageUrl) {
        this.title = title;
        this.callToAction = callToAction;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    public String getAdTitle() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
