/*
 * Stand-in for the ad SDK's insert ad controller (ad services are not rebuilt here).
 */
package cn.sirius.nga.properties;

public interface NGAInsertController extends NGAdController {
}
