/*
 * Stand-in for the ad SDK's ad controller (ad services are not rebuilt here): shows a loaded ad.
 */
package cn.sirius.nga.properties;

public interface NGAdController {
    void showAd();
}
