/*
 * Loads and shows video ads through NGASDK and reports two events to SuperADManager: videoCanShow
 * when an ad is ready and callBcakUnity when one closes. initvideo must run before loadAd so the
 * listener exists. showAd shows an ad only after onReadyAd has stored the controller.
 */
package com.welretia.superad_uc;

import android.app.Activity;
import android.util.Log;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;
import cn.sirius.nga.properties.NGAVideoController;
import cn.sirius.nga.properties.NGAVideoListener;
import cn.sirius.nga.properties.NGAVideoProperties;
import cn.sirius.nga.properties.NGAdController;

import com.welretia.superad.SuperADManager;

public class VideoActivity {

    private static final String TAG = "ADManager";


    /**
     * Static, so all instances share one listener and each initvideo replaces it. Its callbacks
     * write mController of the instance that created it.
     */
    private static NGAVideoListener mAdListener;

    private NGAVideoController mController;

    public void initvideo(final Activity activity) {
        mAdListener = new NGAVideoListener() {

            @Override
            public void onShowAd() {
                Log.d(TAG, "Video-onShowAd");
            }

            @Override
            public void onClickAd() {
                Log.d(TAG, "Video-onClickAd");
            }

            @Override
            public void onCloseAd() {
                // The controller is cleared before SuperADManager is notified, so a showAd made
                // during that notice cannot replay the closed ad.
                mController = null;
                Log.d(TAG, "Video-onCloseAd");
                SuperADManager.getInstance().callBcakUnity();
            }

            @Override
            public void onErrorAd(int code, String message) {
                // After an error showAd only logs until a later load reaches onReadyAd.
                mController = null;
                Log.d(TAG, String.format("Video-onErrorAd code=%s, message=%s", code, message));
            }

            @Override
            public void onRequestAd() {
                Log.d(TAG, "Video-onRequestAd");
            }

            @Override
            public <T extends NGAdController> void onReadyAd(T controller) {
                // The controller is stored before videoCanShow is called, so a showAd made in
                // response finds it.
                mController = (NGAVideoController) controller;
                SuperADManager.getInstance().videoCanShow();
                Log.d(TAG, "Video-onReadyAd");
            }

            @Override
            public void onCompletedAd() {
                Log.d(TAG, "Video-onCompletedAd");

            }
        };
    }

    /**
     * 视频广告
     *
     * @param activity Activity对象
     */
    public void loadAd(final Activity activity, String videoId) {

        // The app id is fixed, while videoId chooses the placement on each call.
        NGAVideoProperties properties =
                new NGAVideoProperties(activity,"1000006980",videoId);
        properties.setListener(mAdListener);
        NGASDK sdk = NGASDKFactory.getNGASDK();
        sdk.loadAd(properties);
        Log.d(TAG, "Video-loadAD");
    }

    public void showAd() {
        // Without a ready controller the call only logs and shows nothing.
        if (mController != null) {
            mController.showAd();
        } else {
            Log.d(TAG, "Video-正在缓存");
        }
    }
}
