/*
 * Supplies default styling for a speed chip: shape and text style read from the Halo theme, a
 * color set with theme-based defaults, fixed touch-target and pill sizes, and a test tag. Callers
 * override any parameter of colors or sizes and receive an AuraSpeedChipColors or
 * AuraSpeedChipSizes holding the given values.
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

object AuraSpeedChipDefaults {

    /**
     * The getter is composable because it reads the theme, so it can only be read during
     * composition and reflects the current theme.
     */
    @get:Composable
    val shape: CornerBasedShape
        get() = HaloTheme.shapes.large

    @get:Composable
    val textStyle: TextStyle
        get() = HaloTheme.typography.bodySmall

    /**
     * Default chip palette, taken from the Halo theme colors.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.ext.color5Lowest,
        contentColor: Color = HaloTheme.colors.ext.color5High,
        expandedContainerColor: Color = HaloTheme.colors.ext.color5High,
        expandedContentColor: Color = HaloTheme.colors.onPrimary,
        disabledContainerColor: Color = HaloTheme.colors.surfaceContainerLow,
        disabledContentColor: Color = HaloTheme.colors.outline,
    ): AuraSpeedChipColors = AuraSpeedChipColors(
        containerColor = containerColor,
        contentColor = contentColor,
        expandedContainerColor = expandedContainerColor,
        expandedContentColor = expandedContentColor,
        disabledContainerColor = disabledContainerColor,
        disabledContentColor = disabledContentColor,
    )

    /**
     * Not composable because every default is a plain dp constant, so it can be called outside
     * composition; the 56 by 48 dp touch target is larger than the 32 dp minimum pill height.
     */
    fun sizes(
        touchTargetWidth: Dp = 56.dp,
        touchTargetHeight: Dp = 48.dp,
        pillMinHeight: Dp = 32.dp,
    ): AuraSpeedChipSizes = AuraSpeedChipSizes(
        touchTargetWidth = touchTargetWidth,
        touchTargetHeight = touchTargetHeight,
        pillMinHeight = pillMinHeight,
    )

    /**
     * The parent name and "Button" type are fixed, so tags differ only by comment; a null comment
     * is passed on to makeLocatorTag unchanged.
     */
    fun testTag(comment: String? = null): String = makeLocatorTag(parentContentName = "AuraSpeedChip", currentContentType = "Button", comment1 = comment)
}
