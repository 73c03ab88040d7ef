/*
 * Screen size in pixels plus density; the refresh rate may be unknown.
 */
package ru.x5.dalnetra.platform.core.device

data class ScreenInfo(
    val widthPx: Int,
    val heightPx: Int,
    val smallestWidthDp: Int,
    val densityDpi: Int,
    val refreshRateHz: Float?,
)
