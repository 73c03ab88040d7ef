/*
 * Treats the device as a tablet when the system configuration's smallest screen width is at least
 * 600 dp.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.device

import android.content.res.Resources

private const val TABLET_SMALLEST_WIDTH_DP = 600

internal actual fun isTabletDevice(): Boolean {
    val config = Resources.getSystem().configuration
    return config.smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP
}
