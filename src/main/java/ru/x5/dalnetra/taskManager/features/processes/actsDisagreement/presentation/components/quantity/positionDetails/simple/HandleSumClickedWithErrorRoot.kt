/*
 * Adds the entered quantity to a position's counted quantity through updateUseCase and closes the
 * screen with Finish(false), with loading state shown around the update. Unlike the save handler
 * it never creates a position, and a null positionId skips both the update and the route. Failures
 * are logged and shown through the given component.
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

internal suspend fun DefaultSimplePositionDetailsComponent.handleSumClickedWithErrorRoot(
	component: DefaultScreenMviComponent,
	showConfig: ShowErrorConfig,
	details: SimplePositionDetails,
	data: SimplePositionDetailsInitData,
	count: Float
	) = try {
		updateState { myState -> withLoadingStart(this) }
		try {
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
				route(SimplePositionDetailsComponent.Route.Finish(false))
			}
		} finally {
			updateState { myState -> withLoadingEnd(this) }
		}
	} catch (t: Throwable) {
		Logger.e(throwable = t, messageString = "")
		if (t is CancellationException) {
			// ensureActive rethrows only when this coroutine itself is cancelled, so a
			// CancellationException raised while the coroutine is still active falls through to
			// showError like any other failure.
			currentCoroutineContext().ensureActive()
		}
		component.showError(showConfig, t)
	}
