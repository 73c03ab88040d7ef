/*
 * Holds the four colors an icon chip uses: container and content for the unselected state, and the
 * same pair when selected.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.chip

import androidx.compose.ui.graphics.Color

@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
data class LegacyIconChipColors(
	val containerColor: Color,
	val contentColor: Color,
	val selectedContainerColor: Color,
	val selectedContentColor: Color,
)
