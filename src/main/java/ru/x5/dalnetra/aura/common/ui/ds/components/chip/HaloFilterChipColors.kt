/*
 * Holds a plainer palette for filter chips, with selected, unselected and disabled container and
 * content colours but no icon or selected-disabled slots.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.ui.graphics.Color

data class HaloFilterChipColors(
    val containerColor: Color,
    val contentColor: Color,
    val selectedContainerColor: Color,
    val selectedContentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)
