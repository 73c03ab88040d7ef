/*
 * Builds a snapshot of the Android Build constants and adds two checks on it: a string-pattern
 * guess at whether the device is an emulator, and the device's ANDROID_ID read from secure
 * settings through a given Context.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

actual fun getDeviceInfo(): DeviceInfo {
    // The ABI arrays are copied into lists, so the result holds no arrays.
    return DeviceInfo.AndroidDevice(
        board = Build.BOARD,
        bootloader = Build.BOOTLOADER,
        brand = Build.BRAND,
        device = Build.DEVICE,
        display = Build.DISPLAY,
        fingerprint = Build.FINGERPRINT,
        hardware = Build.HARDWARE,
        host = Build.HOST,
        id = Build.ID,
        manufacturer = Build.MANUFACTURER,
        model = Build.MODEL,
        product = Build.PRODUCT,
        supportedAbis = Build.SUPPORTED_ABIS.toList(),
        supported32BitAbis = Build.SUPPORTED_32_BIT_ABIS.toList(),
        supported64BitAbis = Build.SUPPORTED_64_BIT_ABIS.toList(),
        tags = Build.TAGS
    )
}

/**
 * True only when no emulator marker matches; brand and device must both start with "generic" to
 * count, any other single match is enough, and every test is case-sensitive.
 */
fun DeviceInfo.AndroidDevice.isPhysicalDevice(): Boolean =
    !(
            (brand.startsWith("generic") && device.startsWith("generic"))
                    || fingerprint.startsWith("generic")
                    || fingerprint.startsWith("unknown")
                    || hardware.contains("goldfish")
                    || hardware.contains("ranchu")
                    || model.contains("google_sdk")
                    || model.contains("Emulator")
                    || model.contains("Android SDK built for x86")
                    || manufacturer.contains("Genymotion")
                    || product.contains("sdk") || product.contains("vbox86p")
                    || product.contains("emulator")
            )

@SuppressLint("HardwareIds")
fun DeviceInfo.AndroidDevice.getUniqueId(context: Context): String {
    // Only the context is used here; the receiver's Build fields play no part in the result.
    val serial = Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )
    return serial
}
