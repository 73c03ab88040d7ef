/*
 * Holds the touch-target width, touch-target height and minimum pill height for a speed chip.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.unit.Dp

data class AuraSpeedChipSizes(
    val touchTargetWidth: Dp,
    val touchTargetHeight: Dp,
    val pillMinHeight: Dp,
)
