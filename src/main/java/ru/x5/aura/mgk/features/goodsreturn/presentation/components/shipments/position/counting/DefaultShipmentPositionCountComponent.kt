/*
 * Drives the screen where a counted quantity is entered for one shipment position. `handleIntent`
 * is the single entry point. Count edits and Sum change state at once and clear any error. Apply
 * runs in a coroutine: it shows loading, sends the count through the use case, then either routes
 * `Applied` or turns the failure into `errorMessage` through the `onGkException` and
 * `onAuraException` overrides.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.UpdateShipmentPositionCountedUseCase
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent.Effect
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.ShipmentPositionCountComponent.State
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState

/**
 * The initial state is built from the shipment id, the position and the optional barcode quantity.
 */
class DefaultShipmentPositionCountComponent(
    componentContext: ComponentContext,
    shipment: Shipment,
    position: ShipmentPosition,
    barcodeQuantity: Double?,
    onRoute: (Route) -> Unit,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext, State(shipment.id, position, barcodeQuantity), onRoute
), ShipmentPositionCountComponent {

    /**
     * Resolved lazily from the component's scope on first use.
     */
    private val updateShipmentPositionCountedUseCase: UpdateShipmentPositionCountedUseCase by scope.inject()

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Back -> route(Route.Back)
            is Intent.UpdateCount -> handleUpdateCount(intent.count)
            is Intent.Sum -> handleSum()
            is Intent.Apply -> launch { handleApply() }
        }
    }

    /**
     * Clearing `errorMessage` here hides a stale apply error as soon as the user edits.
     */
    private fun handleUpdateCount(count: Double?) {
        updateState {
            it.copy(count = count, errorMessage = null)
        }
    }

    /**
     * Treats a null count or quantity as 0, so count 2.0 with quantity 3.5 becomes 5.5, and each
     * further Sum adds 3.5 again.
     */
    private fun handleSum() {
        updateState {
            it.copy(
                count = (it.count ?: 0.0) + (it.position.quantity ?: 0.0),
                errorMessage = null,
            )
        }
    }

    private suspend fun handleApply() {
        updateState { it.copy(errorMessage = null) }
        showLoading()
        val result = try {
            // A null count is sent as 0.0, and `Applied` is routed only after this call returns
            // without throwing.
            updateShipmentPositionCountedUseCase(
                state.value.shipmentId,
                state.value.position.id,
                state.value.count ?: 0.0,
            )
            route(Route.Applied)
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e("", t)
            // Rethrow if the coroutine itself was cancelled
            if (t is CancellationException) {
                // Rethrows only if this coroutine is cancelled; a cancellation raised inside the
                // use case otherwise becomes an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(t)
        }
        // Only `Exception` subclasses reach `onException`; a thrown `Error` is logged and nothing
        // more.
        result.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { onException(it) }
        }
        // Runs after both success and failure, but is skipped when cancellation is rethrown.
        hideLoading()
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { it.copy(errorMessage = errorData.errorMessage) }
    }

    /**
     * Aura errors show their title, whereas GK errors show their message.
     */
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { it.copy(errorMessage = errorData.title) }
    }
}
