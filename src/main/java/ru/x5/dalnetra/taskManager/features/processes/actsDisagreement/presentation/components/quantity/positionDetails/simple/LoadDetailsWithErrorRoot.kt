/*
 * Loads simple position details for the init data into the component state, raises a loading flag
 * around the request, and shows any failure on the root screen component.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple

import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

internal suspend fun DefaultSimplePositionDetailsComponent.loadDetailsWithErrorRoot(
    root: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    data: SimplePositionDetailsInitData,
) {
    // runCatching also catches cancellation, so the failure branch must decide whether to
    // propagate it.
    runCatching {
        updateState { it.copy(isLoading = true) }
        // Loading flag is reset whether the request succeeds or fails
        try {
            val details = getDetailsUseCase(
                reclamationId = data.reclamationId,
                palletId = data.palletId,
                positionId = data.positionIdData.positionId,
                plu = data.positionIdData.plu,
            )
            // This update already clears isLoading; the finally block clears it again when the
            // request throws.
            updateState(SimplePositionDetailsStateUpdate(data, details))
        } finally {
            updateState { it.copy(isLoading = false) }
        }
    }.onFailure { throwable ->
        Logger.e("", throwable)
        // Rethrows if the coroutine itself was cancelled
        if (throwable is CancellationException) {
            // ensureActive throws only if this coroutine's own Job is cancelled; any other
            // cancellation exception falls through to the error display.
            coroutineContext.ensureActive()
        }
        root.showError(showConfig, throwable)
    }
}
