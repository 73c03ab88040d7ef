/*
 * Immutable snapshot of orientation and screen dimensions taken at one moment.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.orientation

data class ScreenConfiguration(
    val orientation: Orientation,
    val screenWidth: Int, // dp
    val screenHeight: Int, // dp
    val minScreenWidth: Int // dp
)
