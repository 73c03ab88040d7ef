/*
 * Android actual that builds FileInfoPlatformAndroid from the Context held in the Koin scope.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.utils.io

import android.content.Context
import org.koin.core.scope.Scope

actual fun Scope.createFileInfoPlatform(): FileInfoPlatform = FileInfoPlatformAndroid(get<Context>())
