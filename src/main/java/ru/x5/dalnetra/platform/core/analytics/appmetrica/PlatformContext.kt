/*
 * Android actual of PlatformContext, holding the Context that Appmetrica.activate hands to the
 * SDK.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.analytics.appmetrica

import android.content.Context

actual class PlatformContext(val androidContext: Context)
