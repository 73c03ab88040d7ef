/*
 * Tells whether the current build is a debug build, re-read from platformBuildType on each access.
 */
package ru.x5.una.kmp.utils.platform

object BuildType {
    val DEBUG
        get() = platformBuildType == PlatformBuildType.DEBUG
}
