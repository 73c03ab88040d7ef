/*
 * Groups the colors of a speed popover and picks each item's container and content color from
 * whether it is enabled and selected.
 */
package ru.x5.aura.support.features.aichat.presentation.ui.tts

import androidx.compose.ui.graphics.Color

data class AuraSpeedPopoverColors(
    val containerColor: Color,
    val borderColor: Color,
    val shadowKeyColor: Color,
    val shadowAmbientColor: Color,
    val itemContainerColor: Color,
    val itemContentColor: Color,
    val selectedItemContainerColor: Color,
    val selectedItemContentColor: Color,
    val disabledItemContainerColor: Color,
    val disabledItemContentColor: Color,
) {
    /**
     * The disabled check comes first, so an item that is both disabled and selected gets the
     * disabled color; otherwise a selected item gets the selected color, and all others get the
     * plain item color.
     */
    fun itemContainerColor(enabled: Boolean, selected: Boolean): Color = when {
        !enabled -> disabledItemContainerColor
        selected -> selectedItemContainerColor
        else -> itemContainerColor
    }

    fun itemContentColor(enabled: Boolean, selected: Boolean): Color = when {
        !enabled -> disabledItemContentColor
        selected -> selectedItemContentColor
        else -> itemContentColor
    }
}
