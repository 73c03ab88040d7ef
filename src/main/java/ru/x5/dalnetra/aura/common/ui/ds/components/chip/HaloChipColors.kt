/*
 * Maps a chip's enabled and selected state to one of four colour sets, each covering container,
 * content and icon. The three lookup methods use the same branch order, so all three parts of one
 * chip always come from the same state.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.ui.graphics.Color

data class HaloChipColors(
    val containerColor: Color,
    val contentColor: Color,
    val iconColor: Color,
    val selectedContainerColor: Color,
    val selectedContentColor: Color,
    val selectedIconColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val disabledIconColor: Color,
    val selectedDisabledContainerColor: Color,
    val selectedDisabledContentColor: Color,
    val selectedDisabledIconColor: Color,
) {
    /**
     * Selection is tested before enablement. For example, enabled=false and selected=true gives
     * selectedDisabledContentColor, while enabled=false and selected=false falls through to
     * disabledContentColor.
     */
    fun contentColor(enabled: Boolean, selected: Boolean): Color = when {
        selected && enabled -> selectedContentColor
        selected && !enabled -> selectedDisabledContentColor
        enabled -> contentColor
        else -> disabledContentColor
    }

    fun containerColor(enabled: Boolean, selected: Boolean): Color = when {
        selected && enabled -> selectedContainerColor
        selected && !enabled -> selectedDisabledContainerColor
        enabled -> containerColor
        else -> disabledContainerColor
    }

    fun iconColor(enabled: Boolean, selected: Boolean): Color = when {
        selected && enabled -> selectedIconColor
        selected && !enabled -> selectedDisabledIconColor
        enabled -> iconColor
        else -> disabledIconColor
    }
}
