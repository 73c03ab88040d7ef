/*
 * Holds two Compose Dp dimensions together as one immutable value.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.unit.Dp

data class SpeechWordHighlightSizes(
    val horizontalOverhang: Dp,
    val outlineThickness: Dp,
)
