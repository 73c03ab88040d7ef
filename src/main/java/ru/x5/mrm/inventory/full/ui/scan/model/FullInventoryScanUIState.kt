/*
 * Immutable scan screen state, replaced by copying in the state manager.
 */
package ru.x5.mrm.inventory.full.ui.scan.model

import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea

data class FullInventoryScanUIState(
	val countingAreas: List<UiCountingArea> = emptyList(),
	val notify: Boolean = false,
)
