/*
 * The Android side's answer for the platform kind, which is always ANDROID.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.utils.platform

actual val platformType: PlatformType
    get() = PlatformType.ANDROID
