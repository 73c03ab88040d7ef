/*
 * Holds the scan screen's UI state and builds each new state by copying the current one, then
 * returns it so the view model can post it. It also resolves the screen's error texts from string
 * resources.
 */
package ru.x5.mrm.inventory.full.ui.scan

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.inventory.full.ui.countingArea.model.UiCountingArea
import ru.x5.mrm.inventory.full.ui.scan.model.FullInventoryScanUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class FullInventoryScanStateManager(
	private val resourceDelegate: ResourceDelegate,
): BaseStateManager<FullInventoryScanUIState>() {

	override var state: FullInventoryScanUIState = FullInventoryScanUIState()

	/**
	 * Resolved on first access, then reused.
	 */
	val error by resourceDelegate.lazyString(R.string.error)

	/**
	 * The area code becomes the format argument of the not-found message.
	 */
	fun getNotFoundAreaMessage(code: String): String {
		return resourceDelegate.getString(R.string.counting_area_not_found, code)
	}

	fun update(countingAreas: List<UiCountingArea>): FullInventoryScanUIState {
		state = state.copy(
			countingAreas = countingAreas,
		)
		return state
	}

	fun notified(): FullInventoryScanUIState {
		state = state.copy(
			notify = false,
		)
		return state
	}
}
