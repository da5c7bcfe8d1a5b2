/*
 * Loads and shows an interstitial ad through NGASDK. initins must run first to build the listener.
 * loadAd then requests an ad with that listener. showAd shows the ad only after onReadyAd has
 * stored the controller. onCloseAd clears the controller, so another loadAd is needed before the
 * next show.
 */
package com.welretia.superad_uc;

import android.app.Activity;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAInsertController;
import cn.sirius.nga.properties.NGAInsertListener;
import cn.sirius.nga.properties.NGAInsertProperties;
import cn.sirius.nga.properties.NGAdController;

public class InsertActivity {

    private static final String TAG = "ADManager";
    private NGAInsertListener mAdListener;
    /**
     * Non-null only between onReadyAd and onCloseAd; showAd depends on this.
     */
    private NGAInsertController mController;
    private NGAInsertProperties mProperties;

    public void initins(final Activity activity) {
        mAdListener = new NGAInsertListener() {

            @Override
            public void onShowAd() {
                Log.d(TAG, "INS-onShowAd");

            }

            @Override
            public void onRequestAd() {
                Log.d(TAG, "INS-onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                // The controller passed to this insert listener is cast to NGAInsertController and
                // kept for showAd.
                mController = (NGAInsertController) controller;
                Log.d(TAG, "INS-onReadyAd");
            }

            @Override
            public void onCloseAd() {
                Log.d(TAG, "INS-onCloseAd");
                mController = null;
            }

            @Override
            public void onClickAd() {
                Log.d(TAG, "INS-onClickAd");
            }

            @Override
            public void onErrorAd(int errorCode, String message) {
                // Errors are only logged and leave mController as it was.
                Log.d(TAG, "INS-onErrorAd errorCode:" + errorCode + ", message:" + message);
            }
        };
    }

    /**
     * insert ad
     *
     * @param activity Activity object
     */
    public void loadAd(final Activity activity) {

        // If initins has not run, mAdListener is still null and the request carries no listener.
        mProperties = new NGAInsertProperties(activity,"1000006980","1546940670409", null);

        mProperties.setListener(mAdListener);
        NGASDK sdk = NGASDKFactory.getNGASDK();
        sdk.loadAd(mProperties);
        Log.d(TAG, "INS-loadAD");
    }

    public void showAd(final Activity activity) {
        // A null controller means no ad is ready, so the call only logs and shows nothing.
        if (mController != null) {
            mController.showAd();
            Log.d(TAG, "INS-展示广告");
        } else {
            Log.d(TAG, "INS-正在缓存");
        }
    }
}
