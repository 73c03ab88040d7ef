/*
 * Describes the running platform by a readable name, which AndroidPlatform supplies on Android.
 */
package ru.x5.una.kmp.utils.platform

interface PlatformInfo {
    val name: String
}
