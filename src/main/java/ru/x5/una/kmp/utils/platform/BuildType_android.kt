/*
 * Maps the module's generated BuildConfig.DEBUG flag to the shared PlatformBuildType, so any
 * non-debug build counts as RELEASE.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package ru.x5.una.kmp.utils.platform

import ru.x5.mrm.una.kmp.core.utils.BuildConfig

actual val platformBuildType: PlatformBuildType
    get() = if (BuildConfig.DEBUG) {
        PlatformBuildType.DEBUG
    } else {
        PlatformBuildType.RELEASE
    }
