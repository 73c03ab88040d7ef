/*
 * Unbinds all cises of one position on a pallet and then reloads its details, with a loading state
 * shown throughout. Any failure, including one from the reload, is logged and shown on the screen
 * unless the coroutine was cancelled.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData

internal suspend fun unbindAllCisesLaunch(
	screen: DefaultScreenMviComponent,
	showConfig: ShowErrorConfig,
	detailsComponent: DefaultMarkingPositionDetailsComponent,
	data: MarkingPositionDetailsInitData,
	positionId: String
) {
	runCatching {
		try {
			detailsComponent.updateState { withLoadingStart() }
			detailsComponent.unbindAllCisesUseCase(data.reclamationId, data.palletId, positionId)
			// This runs only if the unbind returned normally, so the reloaded details reflect the
			// state after unbinding.
			detailsComponent.loadDetails(data)
		} finally {
			// Because this is in finally, loading ends after success, failure or cancellation
			// alike.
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
