/*
 * The two platforms the shared code can run on; Android reports ANDROID.
 */
package ru.x5.una.kmp.utils.platform

enum class PlatformType {
    ANDROID,
    IOS
}
