/*
 * The two build kinds the shared code distinguishes, checked through BuildType.DEBUG.
 */
package ru.x5.una.kmp.utils.platform

enum class PlatformBuildType {
    DEBUG,
    RELEASE
}
