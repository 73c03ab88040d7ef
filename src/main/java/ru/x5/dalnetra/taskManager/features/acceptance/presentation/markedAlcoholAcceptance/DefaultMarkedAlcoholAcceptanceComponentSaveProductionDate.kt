/*
 * Saves a production date for a plu of the current arrival through the component's use case, then
 * updates the component from the returned actions. An empty action list routes back, and a list
 * containing ENTER_ACTUAL_QUANTITY re-renders the position. A null date saves nothing but still
 * shows and hides loading. Failures are logged and passed to showError.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance.MarkedAlcoholPositionAction

private suspend fun DefaultMarkedAlcoholAcceptanceComponent.saveProductionDate(
    productionDate: LocalDateTime?,
    plu: String,
    showConfig: ShowErrorConfig,
) = runCatching {
    // Outer loading scope of the error-handling launcher; the save itself opens its own.
    showLoading()
    // Each showLoading has its own finally block, so both loading layers are hidden even when the
    // use case throws.
    try {
        showLoading()
        try {
            if (productionDate != null) {
                markedAlcoholPositionActions = saveProductionDateUseCase(
                    arrivalId,
                    plu,
                    productionDate
                )
                // The date is stored only after the use case returns, so a failed save keeps the
                // previous value.
                this.productionDate = productionDate
                showProductionDateEmptyState(false)
                // A non-empty list without ENTER_ACTUAL_QUANTITY neither routes nor re-renders.
                if (markedAlcoholPositionActions.isEmpty()) {
                    route(MarkedAlcoholAcceptanceComponent.Route.Back)
                } else if (markedAlcoholPositionActions.contains(MarkedAlcoholPositionAction.ENTER_ACTUAL_QUANTITY)){
                    update(markedAlcoholPosition!!, markedAlcoholPositionActions)
                }
            }
        } finally {
            hideLoading()
        }
    } finally {
        hideLoading()
    }
}.onFailure { throwable ->
    Logger.e("", throwable)
    if (throwable is CancellationException) {
        // This rethrows only when the surrounding coroutine is itself cancelled; otherwise the
        // cancellation is reported like any other error.
        currentCoroutineContext().ensureActive()
    }
    showError(
        showConfig,
        throwable
    )
}
