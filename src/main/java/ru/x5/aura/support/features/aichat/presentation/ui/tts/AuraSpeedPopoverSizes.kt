/*
 * Groups the dimensions used to size and draw the speed popover.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.unit.Dp

data class AuraSpeedPopoverSizes(
    val elevation: Dp,
    val borderThickness: Dp,
    val itemTouchTargetSize: Dp,
    val itemMinHeight: Dp,
)
