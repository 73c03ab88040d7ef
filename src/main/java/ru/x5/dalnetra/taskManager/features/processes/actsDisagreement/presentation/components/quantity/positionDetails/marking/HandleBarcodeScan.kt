/*
 * Handles one scanned code for a marking position. It first makes sure a position id exists, then
 * binds the code through the bind use case, fetches fresh details and writes them into component
 * state. The loading flag covers the whole sequence. Every failure goes through one handler that
 * logs it and shows it using showConfig, except cancellation of the running coroutine.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData

/**
 * Binds the scanned code to the position and then reloads the position details.
 * Loading is shown while the work runs; failures are logged and shown to the user.
 */
internal suspend fun DefaultScreenMviComponent.handleBarcodeScan(
    component: DefaultMarkingPositionDetailsComponent,
    data: MarkingPositionDetailsInitData,
    details: MarkingPositionDetails,
    intent: MarkingPositionDetailsComponent.Intent.BarcodeScanned,
    showConfig: ShowErrorConfig,
) {
    // runCatching also catches CancellationException, which is why the failure handler below
    // checks for it.
    runCatching {
        // isLoading is set before any call and cleared in the finally block, so it returns to
        // false on success, failure or cancellation alike.
        component.updateState { it.copy(isLoading = true) }
        try {
            val positionId = component.ensurePositionId(data, details)
            // Without a position id nothing is bound or reloaded
            if (positionId != null) {
                component.bindCisUseCase(
                    data.reclamationId,
                    data.palletId,
                    positionId,
                    intent.value,
                )
                // Details are reloaded only after binding succeeds; if binding throws, the state
                // keeps its old details.
                val refreshed = component.getDetailsUseCase(
                    data.reclamationId,
                    data.palletId,
                    positionId,
                    data.positionIdData.plu,
                )
                // Only the Marking variant carries an expiration. For any other result this is
                // null, which overwrites any previous expiration in state.
                val expirationDateTime = (refreshed as? MarkingPositionDetails.Marking)?.expirationDateTime
                component.updateState { it.copy(details = refreshed, expirationDateTime = expirationDateTime) }
            }
        } finally {
            component.updateState { it.copy(isLoading = false) }
        }
    }.onFailure { error ->
        Logger.e("", error)
        if (error is CancellationException) {
            // ensureActive rethrows when this coroutine itself was cancelled, so a cancelled
            // screen shows no error. A CancellationException raised while the coroutine is still
            // active is shown like any other error.
            currentCoroutineContext().ensureActive()
        }
        showError(showConfig, error)
    }
}
