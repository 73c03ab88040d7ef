/*
 * Saves the entered quantity for a position and closes the screen, with loading state shown around
 * the call and failures reported through the given screen component. A position not yet in the
 * document is created with the plain count through saveUseCase, keyed by PLU. A position already
 * in it is updated by positionId with the summed quantity. Finish(true) is routed only after a
 * call succeeds.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData

internal suspend fun DefaultSimplePositionDetailsComponent.handleSaveClickedWithErrorRoot(
	component: DefaultScreenMviComponent, showConfig: ShowErrorConfig, data: SimplePositionDetailsInitData, count: Float, details: SimplePositionDetails 

	) = try {
		updateState { myState -> withLoadingStart(this) }
		try {
			// In the in-document branch, a null positionId means nothing is saved or routed, but
			// loading still ends.
			if (data.isInDoc().not()) {
				saveUseCase(
					data.reclamationId,
					data.palletId,
					data.positionIdData.plu,
					count,
					details.expirationDateTime,
					details.productionDateTime
				)
				route(SimplePositionDetailsComponent.Route.Finish(true))
			} else {
				// The entered quantity is added to the already counted one
				val oldCount = details.countedQuantity ?: 0f
				data.positionIdData.positionId?.let {
					updateUseCase(
						data.reclamationId,
						data.palletId,
						it,
						count + oldCount,
						details.expirationDateTime,
						details.productionDateTime
					)
					route(SimplePositionDetailsComponent.Route.Finish(true))
				}
			}
		} finally {
			// This runs before the outer catch, so loading ends whether the call succeeds, fails
			// or is cancelled.
			updateState { myState -> withLoadingEnd(this) }
		}
	} catch (t: Throwable) {
		Logger.e(throwable = t, messageString = "")
		if (t is CancellationException) {
			currentCoroutineContext().ensureActive()
		}
		component.showError(showConfig, t)
	}
