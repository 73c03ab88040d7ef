/*
 * Holds the ten colors of a legacy text chip: five for its unselected state, each paired with a
 * matching selected-state color.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip

import androidx.compose.ui.graphics.Color

@Deprecated(
    "Import of Una component AS-IS for KMP migration. " + "Use a new Halo component instead."
)
/**
 * As a data class, two instances with identical colors compare equal, and copy can change one
 * color while keeping the rest.
 */
data class LegacyTextChipColors(
    val containerColor: Color,
    val contentColor: Color,
    val leadingIconContentColor: Color,
    val trailingContentColor: Color,
    val trailingIconContentColor: Color,

    val selectedContainerColor: Color,
    val selectedContentColor: Color,
    val selectedLeadingIconContentColor: Color,
    val selectedTrailingContentColor: Color,
    val selectedTrailingIconContentColor: Color,
)
