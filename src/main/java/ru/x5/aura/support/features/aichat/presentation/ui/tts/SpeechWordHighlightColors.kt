/*
 * Holds the highlight fill colors for playing and paused states, plus the paused outline color.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.graphics.Color

data class SpeechWordHighlightColors(
    val containerColor: Color,
    val pausedContainerColor: Color,
    val pausedOutlineColor: Color,
)
