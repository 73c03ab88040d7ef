/*
 * Holds all of the seek bar's dimensions as one immutable value. AuraSeekBarDefaults.sizes creates
 * it with default values.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class AuraSeekBarSizes(
    val trackThickness: Dp,
    val handleDiameter: Dp,
    val seekingHandleDiameter: Dp,
    val handleBorderThickness: Dp,
    val handleShadowOffset: Dp,
    val handleShadowBlur: Dp,
    val haloDiameter: Dp,
    val trackHeight: Dp,
    val minTouchTargetHeight: Dp,
)
