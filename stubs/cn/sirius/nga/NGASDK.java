/*
 * Stand-in for the ad SDK (ad services are not rebuilt here): init answers success; loadAd logs
 * the slot under the tag "NGA" and tells the listener that the ad is requested, then ready with a
 * controller; the controller's showAd tells show (a video also completed), then close. No network.
 */
package cn.sirius.nga;

import android.app.Activity;
import android.util.Log;

import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;

import java.util.Map;

public class NGASDK {

    public interface InitCallback {
        void success();

        void fail(Throwable throwable);
    }

    public void init(Activity activity, Map<String, Object> args, InitCallback initCallback) {
        initCallback.success();
    }

    public void loadAd(NGAInsertProperties properties) {
        Log.i("NGA", "loadAd insert " + properties.getPosId());
        final NGAInsertListener listener = properties.getListener();
        listener.onRequestAd();
        listener.onReadyAd(new NGAInsertController() {
            @Override
            public void showAd() {
                listener.onShowAd();
                listener.onCloseAd();
            }
        });
    }

    public void loadAd(NGAVideoProperties properties) {
        Log.i("NGA", "loadAd video " + properties.getPosId());
        final NGAVideoListener listener = properties.getListener();
        listener.onRequestAd();
        listener.onReadyAd(new NGAVideoController() {
            @Override
            public void showAd() {
                listener.onShowAd();
                listener.onCompletedAd();
                listener.onCloseAd();
            }
        });
    }
}
