/*
 * Runs an acceptance save between two loading indicators and turns failures into an on-screen
 * error. Loading is shown on inlineComponent, then on component. The save path depends on whether
 * the data carries the RSL affordance. The nested finally blocks hide both indicators in reverse
 * order before any error handling runs, and errors are logged, then passed to showError on the
 * screen.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.datetime.LocalDateTime

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.AcceptanceData
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.acceptance.Affordance

suspend fun CoroutineScope.saveWithErrorLoading(
    screen: DefaultScreenMviComponent,
    showConfig: ShowErrorConfig,
    inlineComponent: DefaultAcceptanceComponent,
    component: DefaultAcceptanceComponent,
    data: AcceptanceData,
    arrivalId: Long,
    positionId: String,
    quantity: Float,
    returnQuantity: Float?,
    expirationDateTime: LocalDateTime
) {
    try {
        // Each indicator has its own try/finally, so inlineComponent's loading is hidden even if
        // component.showLoading() itself throws.
        try {
            inlineComponent.showLoading()
            try {
                component.showLoading()

                with(component) {
                    // When NECESSARY_TO_CALCULATE_RSL is in the affordances, saveWithRSL runs;
                    // otherwise saveWithoutRSL runs with the same arguments. Both are resolved
                    // with component as receiver.
                    if (Affordance.NECESSARY_TO_CALCULATE_RSL in data.affordances) {
                        saveWithRSL(
                            arrivalId = arrivalId,
                            positionId = positionId,
                            quantity = quantity,
                            returnQuantity = returnQuantity,
                            expirationDateTime = expirationDateTime
                        )
                    } else {
                        saveWithoutRSL(
                            arrivalId = arrivalId,
                            positionId = positionId,
                            quantity = quantity,
                            returnQuantity = returnQuantity,
                            expirationDateTime = expirationDateTime
                        )
                    }
                }
            } finally {
                component.hideLoading()
            }
        } finally {
            inlineComponent.hideLoading()
        }
    } catch (e: Throwable) {
        // Catches Throwable, so cancellation also ends up here, but only after both indicators are
        // hidden.
        Logger.e("", e)
        // Rethrow if the coroutine itself was cancelled
        if (e is CancellationException) {
            // ensureActive throws only if this coroutine's own job is cancelled. A
            // CancellationException raised while the job is still active falls through and is
            // shown as an ordinary error.
            currentCoroutineContext().ensureActive()
        }
        // Reached for every other failure, using the error config supplied by the caller.
        showError(
            viewModel = screen,
            config = showConfig,
            throwable = e
        )
    }
}
