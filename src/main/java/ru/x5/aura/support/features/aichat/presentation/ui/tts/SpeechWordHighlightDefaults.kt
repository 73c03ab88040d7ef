/*
 * Builds the default highlight colors and sizes. colors is @Composable because its defaults read
 * HaloTheme colors from the current theme, while sizes uses fixed dp values and can be called
 * anywhere. Each parameter can be overridden separately, and the value is copied into the matching
 * data class.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The paused outline defaults to the same theme color as the playing fill, drawn over the lighter
 * paused fill.
 */
object SpeechWordHighlightDefaults {
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.ext.color5Low,
        pausedContainerColor: Color = HaloTheme.colors.ext.color5Lowest,
        pausedOutlineColor: Color = HaloTheme.colors.ext.color5Low,
    ): SpeechWordHighlightColors = SpeechWordHighlightColors(
        containerColor = containerColor,
        pausedContainerColor = pausedContainerColor,
        pausedOutlineColor = pausedOutlineColor,
    )

    /**
     * Default geometry: 4dp of extra width on each side of a word and a 1dp paused outline; a zero
     * outline thickness disables the outline.
     */
    fun sizes(
        horizontalOverhang: Dp = 4.dp,
        outlineThickness: Dp = 1.dp,
    ): SpeechWordHighlightSizes = SpeechWordHighlightSizes(
        horizontalOverhang = horizontalOverhang,
        outlineThickness = outlineThickness,
    )
}
