/*
 * Supplies default values for the speed popover: the speed options, shapes and text style from the
 * theme, colors, fixed sizes and a test tag. The shape, text style and color defaults read
 * HaloTheme, so they can only be read inside composition. The sizes and testTag functions are
 * plain functions that can be called anywhere. Every builder parameter has a default, so callers
 * override only the values they need.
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

object AuraSpeedPopoverDefaults {
    /**
     * The speed options in ascending order, from 1.0f up to 2.0f.
     */
    val Speeds: List<Float> = listOf(1.0f, 1.2f, 1.5f, 2.0f)
    val shape: CornerBasedShape @Composable get() = HaloTheme.shapes.xLarge
    val itemShape: CornerBasedShape @Composable get() = HaloTheme.shapes.large
    val textStyle: TextStyle @Composable get() = HaloTheme.typography.bodySmall

    /**
     * This is composable because each default argument reads HaloTheme.colors, so even a caller
     * that passes all ten colors must be composable.
     */
    @Composable
    fun colors(
        containerColor: Color = HaloTheme.colors.surface,
        borderColor: Color = HaloTheme.colors.surfaceContainerHigh,
        shadowKeyColor: Color = HaloTheme.colors.shadow,
        shadowAmbientColor: Color = HaloTheme.colors.shadow,
        itemContainerColor: Color = HaloTheme.colors.surfaceContainerLow,
        itemContentColor: Color = HaloTheme.colors.onSurface,
        selectedItemContainerColor: Color = HaloTheme.colors.ext.color5High,
        selectedItemContentColor: Color = HaloTheme.colors.onPrimary,
        disabledItemContainerColor: Color = HaloTheme.colors.surfaceContainerLow,
        disabledItemContentColor: Color = HaloTheme.colors.outline,
    ): AuraSpeedPopoverColors = AuraSpeedPopoverColors(
        containerColor = containerColor,
        borderColor = borderColor,
        shadowKeyColor = shadowKeyColor,
        shadowAmbientColor = shadowAmbientColor,
        itemContainerColor = itemContainerColor,
        itemContentColor = itemContentColor,
        selectedItemContainerColor = selectedItemContainerColor,
        selectedItemContentColor = selectedItemContentColor,
        disabledItemContainerColor = disabledItemContainerColor,
        disabledItemContentColor = disabledItemContentColor,
    )

    /**
     * With the defaults, the item touch target (48.dp) is taller than the item's minimum height
     * (32.dp).
     */
    fun sizes(
        elevation: Dp = 6.dp,
        borderThickness: Dp = 1.dp,
        itemTouchTargetSize: Dp = 48.dp,
        itemMinHeight: Dp = 32.dp,
    ): AuraSpeedPopoverSizes = AuraSpeedPopoverSizes(
        elevation = elevation,
        borderThickness = borderThickness,
        itemTouchTargetSize = itemTouchTargetSize,
        itemMinHeight = itemMinHeight,
    )

    /**
     * Builds the tag from the fixed names "AuraSpeedPopover" and "Button" and passes the optional
     * comment through as comment1.
     */
    fun testTag(comment: String? = null): String = makeLocatorTag(
        "AuraSpeedPopover",
        "Button",
        comment1 = comment,
    )
}
