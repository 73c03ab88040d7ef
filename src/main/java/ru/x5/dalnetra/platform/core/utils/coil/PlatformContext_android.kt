/*
 * Gets the Android Context for this platform from the Koin scope it is called on.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.utils.coil

import android.content.Context
import org.koin.core.scope.Scope

internal actual fun Scope.getPlatformContext(): Context = get<Context>()
