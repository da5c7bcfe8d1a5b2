/*
 * Stand-in for the ad SDK's interstitial listener (ad services are not rebuilt here).
 */
package cn.sirius.nga.properties;

public interface NGAInsertListener extends NGAdListener {
}
