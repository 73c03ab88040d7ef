/*
 * Reports the platform name as "Android" plus the SDK level, for example "Android 33".
 */
package ru.x5.una.kmp.utils.platform

import android.os.Build

class AndroidPlatform : PlatformInfo {
    override val name: String = "Android " + Build.VERSION.SDK_INT
}
