/*
 * Stand-in for the ad SDK's ad listener (ad services are not rebuilt here): what every ad tells.
 */
package cn.sirius.nga.properties;

public interface NGAdListener {
    void onRequestAd();

    <T extends NGAdController> void onReadyAd(T controller);

    void onShowAd();

    void onClickAd();

    void onCloseAd();

    void onErrorAd(int code, String message);
}
