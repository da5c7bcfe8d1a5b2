package com.lannorio.bytesdk.bytesdk_applog;

public final class R {
}
