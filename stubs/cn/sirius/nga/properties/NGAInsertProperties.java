/*
 * Stand-in for the ad SDK's interstitial request (ad services are not rebuilt here): its slot and
 * the listener that loadAd tells.
 */
package cn.sirius.nga.properties;

import android.app.Activity;
import android.view.ViewGroup;

public class NGAInsertProperties {
    private final String posId;
    private NGAInsertListener listener;

    public NGAInsertProperties(Activity activity, String appId, String posId, ViewGroup container) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public void setListener(NGAInsertListener listener) {
        this.listener = listener;
    }

    public NGAInsertListener getListener() {
        return listener;
    }
}
