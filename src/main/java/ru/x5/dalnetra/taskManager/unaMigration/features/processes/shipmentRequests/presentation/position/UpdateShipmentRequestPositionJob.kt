/*
 * Sends one position update for the owner's shipment request and reports the result. It shows
 * loading, calls the owner's update use case, routes back an UPDATED result and then hides
 * loading. Any error is logged and shown on the screen with the given config, except cancellation
 * of the running coroutine, which propagates.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.UpdateShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenResult

public class UpdateShipmentRequestPositionJob(
    private val screen: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val owner: DefaultShipmentRequestPositionComponent,
    private val positionId: Long,
    private val quantity: Float,
    private val position: ShipmentRequestPosition
) {
    public suspend fun run(): Unit {
        val result: Result<Unit> = try {
            try {
                owner.showLoading()
                // The quantity argument is sent in place of the position's own quantity, while the
                // dates and defect code come from position; a null defect sends a null code.
                owner.updateShipmentRequestPositionUseCase(
                    owner.shipmentRequestId,
                    positionId,
                    UpdateShipmentRequestPosition(
                        quantity,
                        position.productionDateTime,
                        position.expirationDateTime,
                        position.defect?.code
                    )
                )
                // The result route is sent only when position has a non-null positionId, and that
                // id, not the positionId argument, goes into the result; a null id ends as a
                // success with no route.
                position.positionId?.let { updatedPositionId ->
                    owner.route(
                        ShipmentRequestPositionComponent.Route.Result(
                            ShipmentRequestPositionScreenResult(
                                owner.shipmentRequestId,
                                updatedPositionId,
                                ShipmentRequestPositionScreenResult.ChangedAction.UPDATED
                            )
                        )
                    )
                }
            } finally {
                // Runs after success, failure and cancellation alike, so loading is hidden even
                // when the update or the routing throws.
                owner.hideLoading()
            }
            Result.success(Unit)
        } catch (error: Throwable) {
            Logger.e("", error)
            // If the coroutine itself is cancelled, ensureActive rethrows so cancellation
            // propagates and no error is shown; a CancellationException while the coroutine is
            // still active is treated as an ordinary failure.
            if (error is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            Result.failure(error)
        }
        // Every caught error that was not rethrown reaches the screen here, including errors from
        // showLoading and from routing.
        result.onFailure {
            screen.showError(showConfig, it)
        }
    }
}
