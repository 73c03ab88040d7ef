/*
 * Saves a new shipment request position through the owner's create use case while loading is
 * shown, then routes back with an ADDED result for the returned position id. Any failure hides
 * loading, is logged, and is shown through the screen component's error display, except that
 * cancellation of the running coroutine propagates instead.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.CreateShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.domain.model.position.ShipmentRequestPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenResult

internal class SaveRequestLambda(
    private val component: DefaultScreenMviComponent<*, *, *, *>,
    private val showConfig: ShowErrorConfig,
    private val owner: DefaultShipmentRequestPositionComponent,
    private val position: ShipmentRequestPosition
) {

    suspend operator fun invoke() {
        val result = try {
            try {
                owner.showLoading()
                // A missing quantity is sent as 0f; the defect is sent as its code, or null when
                // no defect is set.
                val response = owner.createShipmentRequestPositionUseCase.invoke(
                    owner.shipmentRequestId,
                    CreateShipmentRequestPosition(
                        position.plu,
                        position.quantity ?: 0f,
                        position.productionDateTime,
                        position.expirationDateTime,
                        position.defect?.code
                    )
                )
                // With no positionId in the response nothing is routed, yet the save still ends as
                // a success with loading hidden.
                response.positionId?.let { positionId ->
                    owner.route(
                        ShipmentRequestPositionComponent.Route.Result(
                            ShipmentRequestPositionScreenResult(
                                owner.shipmentRequestId,
                                positionId,
                                ShipmentRequestPositionScreenResult.ChangedAction.ADDED
                            )
                        )
                    )
                }
            } catch (e: Throwable) {
                // Loading is hidden before the error is passed on
                owner.hideLoading()
                // Rethrown so the outer catch converts the failure into a Result after loading is
                // gone.
                throw e
            }
            owner.hideLoading()
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                // ensureActive throws again only if this coroutine itself is cancelled, ending the
                // call without an error message; a CancellationException caught while the
                // coroutine is still active is treated as an ordinary failure and shown.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(t)
        }
        result.exceptionOrNull()?.let {
            component.showError(showConfig, it)
        }
    }
}
