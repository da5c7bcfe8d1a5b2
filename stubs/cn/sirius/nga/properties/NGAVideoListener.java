/*
 * Stand-in for the ad SDK's video listener (ad services are not rebuilt here): a video also tells
 * when it has been watched to the end.
 */
package cn.sirius.nga.properties;

public interface NGAVideoListener extends NGAdListener {
    void onCompletedAd();
}
