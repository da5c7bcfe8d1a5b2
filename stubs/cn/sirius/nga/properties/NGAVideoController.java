/*
 * Stand-in for the ad SDK's video ad controller (ad services are not rebuilt here).
 */
package cn.sirius.nga.properties;

public interface NGAVideoController extends NGAdController {
}
