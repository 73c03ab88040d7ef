/*
 * Reads screen metrics from the system Resources without any app Context and returns null if
 * reading them throws; the refresh rate is always left null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.device

import android.content.res.Resources
import android.util.DisplayMetrics

actual fun getScreenInfo(): ScreenInfo? = runCatching {
    val config = Resources.getSystem().configuration
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    ScreenInfo(
        widthPx = metrics.widthPixels,
        heightPx = metrics.heightPixels,
        smallestWidthDp = config.smallestScreenWidthDp,
        densityDpi = metrics.densityDpi,
        refreshRateHz = null,
    )
}.getOrNull()
