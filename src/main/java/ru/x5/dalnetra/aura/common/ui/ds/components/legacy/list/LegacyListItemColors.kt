package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list

import androidx.compose.ui.graphics.Color

/**
 * Represents the colors of the legacy list item.
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
data class LegacyListItemColors(
    val containerColor: Color,
    val titleColor: Color,
    val subtitleColor: Color,
    val suffixColor: Color,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
)
