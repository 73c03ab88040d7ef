/*
 * Drives a screen where the user picks a reason for cancelling a shipment. On first start it posts
 * a load intent, which fetches the reasons through the injected use case with a loading flag set
 * around the call. The reasons and the transport order note visibility are stored in state.
 * Selecting a reason stores it and clears any error, and applying routes out with that reason only
 * once one is selected. The GK and Aura error hooks write a message into state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentCancelReasonsUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

internal class DefaultShipmentCancelReasonComponent(
    componentContext: ComponentContext,
    onRoute: (ShipmentCancelReasonComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
        ShipmentCancelReasonComponent.Intent,
        ShipmentCancelReasonComponent.State,
        ShipmentCancelReasonComponent.Effect,
        ShipmentCancelReasonComponent.Route
        >(
    componentContext = componentContext,
    initialState = ShipmentCancelReasonComponent.State(),
    onRoute = onRoute,
), ShipmentCancelReasonComponent {

    private val shipmentCancelReasonsUseCase: GetShipmentCancelReasonsUseCase by scope.inject()

    init {
        // With isOneTime the load runs on the first start only, not again after the lifecycle
        // stops and restarts.
        doOnStart(isOneTime = true) {
            postIntent(ShipmentCancelReasonComponent.Intent.LoadReasons)
        }
    }

    override fun handleIntent(intent: ShipmentCancelReasonComponent.Intent) {
        when (intent) {
            is ShipmentCancelReasonComponent.Intent.LoadReasons -> launch {
                loadReasons()
            }
            is ShipmentCancelReasonComponent.Intent.SelectReason -> {
                updateState { state -> state.copy(selectedReason = intent.reason, errorMessage = null) }
            }
            is ShipmentCancelReasonComponent.Intent.Apply -> handleApply()
            is ShipmentCancelReasonComponent.Intent.Back -> route(ShipmentCancelReasonComponent.Route.Back)
        }
    }

    private suspend fun loadReasons() {
        showLoading()
        // Failures are turned into Result.failure rather than thrown, so hideLoading at the end
        // still runs.
        val result = try {
            Result.success(shipmentCancelReasonsUseCase.invoke())
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // Cancellation is only propagated if the coroutine itself is no longer active
            if (throwable is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(throwable)
        }
        result.onSuccess { info ->
            updateState { state ->
                state.copy(
                    reasons = info.reasons,
                    isTransportOrderNoteVisible = info.isTransportOrderEnabled,
                )
            }
        }
        // Only Exception subtypes are forwarded. Other throwables are logged above but leave the
        // state unchanged apart from hiding loading.
        result.exceptionOrNull()?.let { error ->
            (error as? Exception)?.let { exception ->
                onException(exception)
            }
        }
        hideLoading()
    }

    private fun handleApply() {
        // Apply does nothing until a reason has been selected.
        val reason = state.value.selectedReason ?: return
        route(ShipmentCancelReasonComponent.Route.Apply(reason))
    }

    private fun showLoading() {
        // Clears any earlier error so a repeated load does not keep showing the old message.
        updateState { it.copy(isLoading = true, errorMessage = null) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { state ->
            state.copy(errorMessage = errorData.errorMessage)
        }
    }

    // Aura errors show their title, while GK errors above show their errorMessage.
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { state ->
            state.copy(errorMessage = errorData.title)
        }
    }
}
