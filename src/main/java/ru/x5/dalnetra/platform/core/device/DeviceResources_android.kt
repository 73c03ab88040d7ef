/*
 * Gives Android resource and deploy info only through the Context overloads; the no-argument
 * actual functions return null. readAppDeployInfo reads the APK size and maps the installer
 * package to a source label, and yields null if any step throws.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.device

import android.content.Context
import java.io.File

actual fun createDeviceResourcesProvider(): DeviceResourcesProvider? = null

actual fun readAppDeployInfo(): AppDeployInfo? = null

fun createDeviceResourcesProvider(context: Context): DeviceResourcesProvider? =
    AndroidDeviceResourcesProvider(context)

fun readAppDeployInfo(context: Context): AppDeployInfo? {
    return runCatching {
        val appInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
        val apkSize = File(appInfo.sourceDir).length()
        val installerPackage = context.packageManager
            .getInstallSourceInfo(context.packageName)
            .installingPackageName
        AppDeployInfo(
            appCodeSizeBytes = apkSize,
            installSource = when {
                // A missing installer counts as sideload, and any unlisted installer name is
                // returned unchanged.
                installerPackage == null -> "sideload"
                installerPackage == "com.android.vending" -> "google_play"
                installerPackage.equals("ru.vk.store", ignoreCase = true) -> "rustore"
                else -> installerPackage
            },
        )
    }.getOrNull()
}
