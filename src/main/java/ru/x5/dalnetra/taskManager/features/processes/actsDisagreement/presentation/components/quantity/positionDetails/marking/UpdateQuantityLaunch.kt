/*
 * Saves a new quantity and expiration for one position on a pallet, with fileUfd set to null, and
 * then routes back. A loading state covers the whole call, and failures are logged and shown
 * unless the coroutine was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDateTime

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData

internal suspend fun updateQuantityLaunch(
	screen: DefaultScreenMviComponent,
	showConfig: ShowErrorConfig,
	detailsComponent: DefaultMarkingPositionDetailsComponent,
	data: MarkingPositionDetailsInitData,
	positionId: String,
	quantity: Float,
	expiration: LocalDateTime
) {
	runCatching {
		try {
			detailsComponent.updateState { withLoadingStart() }
			detailsComponent.updatePositionUseCase(
				reclamationId = data.reclamationId,
				palletId = data.palletId,
				positionId = positionId,
				quantity = quantity,
				expiration = expiration,
				fileUfd = null
			)
			// This is reached only if the update returned normally, so no Back route is requested
			// when the update fails.
			detailsComponent.route(MarkingPositionDetailsComponent.Route.Back)
		} finally {
			// This runs even after routing Back, and on every failure path.
			detailsComponent.updateState { withLoadingEnd() }
		}
	}.onFailure {
		Logger.e("", it)
		// A cancelled coroutine must not go on to show an error
		if (it is CancellationException) {
			// This throws only if this job is cancelled, so a CancellationException raised while
			// the job is still active falls through to showError.
			currentCoroutineContext().ensureActive()
		}

		screen.showError(
			config = showConfig,
			throwable = it
		)
	}
}
