/*
 * Holds the screen state for picking a recount reason, plus a localized continue label resolved
 * once at construction.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model.RecountReason
import ru.x5.mrm.mainCashBox.cashBoxCounting.ui.recountReason.model.RecountReasonUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class RecountReasonStateManager(
	resourceDelegate: ResourceDelegate
) : BaseStateManager<RecountReasonUIState>() {
	val continueText = resourceDelegate.getString(R.string.continue_text)

	override var state: RecountReasonUIState = RecountReasonUIState()

	/**
	 * Swaps only the reason field via copy, keeping other state; a null argument clears the
	 * reason.
	 */
	fun updateReason(currentReason: RecountReason?): RecountReasonUIState {
		state = state.copy(reason = currentReason)
		return state
	}
}
