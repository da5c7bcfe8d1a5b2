/*
 * Stand-in for the ad SDK's video request (ad services are not rebuilt here): its slot and the
 * listener that loadAd tells.
 */
package cn.sirius.nga.properties;

import android.app.Activity;

public class NGAVideoProperties {
    private final String posId;
    private NGAVideoListener listener;

    public NGAVideoProperties(Activity activity, String appId, String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public void setListener(NGAVideoListener listener) {
        this.listener = listener;
    }

    public NGAVideoListener getListener() {
        return listener;
    }
}
