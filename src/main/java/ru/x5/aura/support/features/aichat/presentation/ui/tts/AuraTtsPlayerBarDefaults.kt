/*
 * Supplies the default colors, sizes, shape, text styles and test tag for the TTS player bar.
 * `colors` and the three theme getters read `HaloTheme`, so they can only be used inside
 * composition. `sizes` is a plain function with fixed dp defaults and can be called anywhere.
 * Callers pass the resulting `AuraTtsPlayerBarColors` and `AuraTtsPlayerBarSizes` objects on as
 * values.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.aura.support.features.aichat.presentation.ui.makeLocatorTag
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

object AuraTtsPlayerBarDefaults {

    /**
     * Creates the default colors for [AuraTtsPlayerBar].
     *
     * Each color defaults to a [HaloTheme] color and can be overridden by the caller.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surface,
        borderColor: Color = HaloTheme.colors.surfaceContainerHigh,
        shadowKeyColor: Color = HaloTheme.colors.shadow,
        shadowAmbientColor: Color = HaloTheme.colors.shadow,
        playContainerColor: Color = HaloTheme.colors.ext.color5High,
        playContentColor: Color = HaloTheme.colors.onPrimary,
        secondaryControlColor: Color = HaloTheme.colors.onSurfaceVariant,
        disabledControlColor: Color = HaloTheme.colors.outline,
        captionColor: Color = HaloTheme.colors.onSurfaceVariant,
        noticeColor: Color = HaloTheme.colors.onSurfaceVariant,
    ): AuraTtsPlayerBarColors {
        // Each argument is copied into the same-named field without checks, so an override
        // replaces only that one color.
        return AuraTtsPlayerBarColors(
            containerColor = containerColor,
            borderColor = borderColor,
            shadowKeyColor = shadowKeyColor,
            shadowAmbientColor = shadowAmbientColor,
            playContainerColor = playContainerColor,
            playContentColor = playContentColor,
            secondaryControlColor = secondaryControlColor,
            disabledControlColor = disabledControlColor,
            captionColor = captionColor,
            noticeColor = noticeColor,
        )
    }

    /**
     * Creates the default sizes for [AuraTtsPlayerBar].
     *
     * Callers can override only the dimensions they need and keep the rest unchanged.
     */
    fun sizes(
        elevation: Dp = 8.dp,
        borderThickness: Dp = 1.dp,
        controlsRowHeight: Dp = 48.dp,
        progressRowHeight: Dp = 16.dp,
        controlSlotSize: Dp = 48.dp,
        playButtonSize: Dp = 40.dp,
        playIconSize: Dp = 16.dp,
        controlIconSize: Dp = 24.dp,
        closeIconSize: Dp = 16.dp,
        noticeIconSize: Dp = 16.dp,
    ): AuraTtsPlayerBarSizes {
        // Values are stored as given with no range checks, so a zero or negative dp passes through
        // unchanged.
        return AuraTtsPlayerBarSizes(
            elevation = elevation,
            borderThickness = borderThickness,
            controlsRowHeight = controlsRowHeight,
            progressRowHeight = progressRowHeight,
            controlSlotSize = controlSlotSize,
            playButtonSize = playButtonSize,
            playIconSize = playIconSize,
            controlIconSize = controlIconSize,
            closeIconSize = closeIconSize,
            noticeIconSize = noticeIconSize,
        )
    }

    /**
     * A getter with no stored field re-reads the theme on every access, so it follows the current
     * theme.
     */
    val shape: CornerBasedShape
        @Composable get() = HaloTheme.shapes.xxLarge

    /**
     * Uses the same uncached getter pattern as `shape`.
     */
    val captionStyle: TextStyle
        @Composable get() = HaloTheme.typography.labelTiny

    val noticeStyle: TextStyle
        @Composable get() = HaloTheme.typography.bodySmall

    /**
     * Only `comment` varies between calls. The parent name and content type stay fixed, so every
     * tag from this bar shares the same prefix parts, and the default null stands for no comment.
     */
    fun testTag(comment: String? = null): String = makeLocatorTag(
        parentContentName = "AuraTtsPlayerBar",
        currentContentType = "Content",
        comment1 = comment,
    )
}
