/*
 * Deletes one shipment request position: it shows inline loading, calls the delete use case with
 * the request and position ids, then routes a Result marked DELETED. Loading is hidden in every
 * outcome. On failure, the error is logged, shown on the screen unless the coroutine was
 * cancelled, and rethrown.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import co.touchlab.kermit.Logger

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenResult

/**
 * Loading is toggled on inlineComponent, while the use case, request id and routing all come from
 * component.
 */
internal class DeletePositionAction(
    private val screen: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val inlineComponent: DefaultShipmentRequestPositionComponent,
    private val component: DefaultShipmentRequestPositionComponent,
    private val positionId: Long
) {

    /**
     * Вызывает метод удаления позиции
     */
    suspend fun execute() {
        try {
            // Loading is hidden before the error is logged and shown
            try {
                inlineComponent.showLoading()
                component.deleteShipmentRequestPositionUseCase(component.shipmentRequestId, positionId)
                // Reached only if the use case returns without throwing, so DELETED is reported
                // only after a successful delete.
                component.route(
                    ShipmentRequestPositionComponent.Route.Result(
                        ShipmentRequestPositionScreenResult(
                            component.shipmentRequestId,
                            positionId,
                            ShipmentRequestPositionScreenResult.ChangedAction.DELETED
                        )
                    )
                )
            } finally {
                inlineComponent.hideLoading()
            }
        } catch (ex: Throwable) {
            Logger.e("", ex)
            // For a cancelled coroutine, ensureActive throws and skips the error display; a
            // CancellationException in a still-active coroutine is still shown.
            if (ex is CancellationException) coroutineContext.ensureActive()
            screen.showError(showConfig, ex)
            // Rethrown so the caller still sees the failure after it is displayed.
            throw ex
        }
    }
}
