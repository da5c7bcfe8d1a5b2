/*
 * Keeps SDK-wide static state: fixed version numbers, settings loaded from the
 * sdk_config.properties asset, and helpers for the game's label and channel id. loadProperties
 * must run before getValue with a non-empty key, getServerUrl or isLandspcape, since they read the
 * static properties field, which is null until then. Each load replaces the whole set, and a
 * missing or unreadable file leaves it empty rather than null, so lookups return null and server
 * addresses pass through unchanged.
 */
package com.lannorio.bytesdk.api.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.lannorio.bytesdk.api.channel.Channel;
import com.lannorio.bytesdk.api.channel.ChannelFactory;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.regex.Matcher;

/**
 * byte info, may get /set some byte api keep information
 */
public class ByteInfo {

    /**
     * Version number and name are hard-coded and have no setters.
     */
    private static int versionCode = 130;

    private static String versionName = "1.3.0";

    private static Properties properties;

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void loadProperties(Context context) {
        properties = new Properties();
        try {
            if (isFileExists(context, ByteConstant.SDK_CONFIG_NAME)) {
                // try-with-resources closes the asset stream even if load throws; the outer catch
                // then prints the error instead of rethrowing.
                try (InputStream in = context.getAssets().open(ByteConstant.SDK_CONFIG_NAME)) {
                    properties.load(in);
                }
            } else {
                ByteLog.e(MessageFormat.format("file not exist in assets filename={0}", ByteConstant.SDK_CONFIG_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getValue(String key) {
        // An empty or null key returns null without reading properties.
        return TextUtils.isEmpty(key) ? null : properties.getProperty(key);
    }

    /**
     * Points a server address at the host that ByteServerHost sets, keeping its path:
     * "https://bytesdk.snssdk.com/log/submit_log" becomes "http://127.0.0.1:18765/log/submit_log".
     * Without that key the address stays as given.
     */
    public static String getServerUrl(String url) {
        String host = getValue(ByteConstant.SERVER_HOST);
        // The anchored pattern matches the scheme, "://" and everything up to the first slash, so
        // only that prefix is swapped and the path and query stay; quoteReplacement keeps any $ or
        // backslash in the host literal. A url with no scheme does not match and is returned
        // unchanged.
        return TextUtils.isEmpty(host) ? url : url.replaceFirst("^\\w+://[^/]+", Matcher.quoteReplacement(host));
    }

    /**
     * Any value other than "1", or none, counts as portrait.
     */
    public static boolean isLandspcape() {
        return ByteConstant.LANDSCAPE.equals(
                properties.getProperty(ByteConstant.BYTESDK_ORIENTATION));
    }

    private static boolean isFileExists(Context context, String name) {
        AssetManager aManager = context.getAssets();
        try {
            // list("") gives only the top-level asset names, so the config must sit at the assets
            // root; the wanted name is trimmed before each comparison.
            String FileNames[] = aManager.list("");
            for (int i = 0; i < FileNames.length; i++) {
                if (FileNames[i].equals(name.trim())) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static String getGameName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // labelRes is the resource id of the app label; when the label is a literal string
            // instead, the id is 0, getString throws, and the catch returns null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * get channel id
     *
     * @return
     */
    public static String getChannelId() {

        // A channel is requested from the factory on every call; the factory decides whether it is
        // new or reused.
        Channel channel = ChannelFactory.getInstance().createChannel();
        return channel.getChannelId();

    }
}
