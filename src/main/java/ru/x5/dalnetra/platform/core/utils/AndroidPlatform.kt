/*
 * Reports the Android platform type, a name like "Android 34", and blur support.
 */
package ru.x5.dalnetra.platform.core.utils

import android.os.Build

internal class AndroidPlatform : Platform {
    override val name: String = "Android ${Build.VERSION.SDK_INT}"
    override val type: PlatformType = PlatformType.ANDROID
    /**
     * True from API level S up; a getter, so the check runs on each read.
     */
    override val isBlurSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
