/*
 * Stand-in for the ad SDK's factory (ad services are not rebuilt here): hands out one NGASDK.
 */
package cn.sirius.nga;

public class NGASDKFactory {
    private static final NGASDK SDK = new NGASDK();

    public static NGASDK getNGASDK() {
        return SDK;
    }
}
