/*
 * A Decompose screen component for editing the production and expiration dates of one shipment
 * position. It seeds its state from the given position and revalidates the dates on every field
 * edit. On Apply it sends the parsed dates through the update use case. Intents arrive at
 * handleIntent and become synchronous state updates, a route, or a launched coroutine. Use-case
 * failures go to the base onException, and the GK and Aura error hooks here write a message into
 * state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.dates

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.UpdateShipmentPositionDatesUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

class DefaultShipmentPositionDatesComponent(
    componentContext: ComponentContext,
    shipmentId: Long,
    position: ShipmentPosition,
    onRoute: (ShipmentPositionDatesComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<ShipmentPositionDatesComponent.Intent, ShipmentPositionDatesComponent.State, ShipmentPositionDatesComponent.Effect, ShipmentPositionDatesComponent.Route>(
    componentContext = componentContext,
    initialState = ShipmentPositionDatesComponent.State(
        shipmentId = shipmentId,
        position = position,
        productionDate = position.productionDate.toDateFieldState(),
        expirationDate = position.expirationDate.toDateFieldState(),
    ),
    onRoute = onRoute,
), ShipmentPositionDatesComponent {
    /**
     * The use case is resolved from the scope on first access, and synchronized mode makes
     * concurrent first accesses share one instance.
     */
    private val updateShipmentPositionDatesUseCase: UpdateShipmentPositionDatesUseCase by scope.inject(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
    )

    override fun handleIntent(intent: ShipmentPositionDatesComponent.Intent) {
        when (intent) {
            // Only Apply runs in a coroutine, because the use case suspends; the other intents
            // update state or route immediately.
            ShipmentPositionDatesComponent.Intent.Apply -> launch {
                handleApply()
            }

            is ShipmentPositionDatesComponent.Intent.UpdateExpirationDate -> handleUpdateExpirationDate(
                dateState = intent.state
            )

            is ShipmentPositionDatesComponent.Intent.UpdateProductionDate -> handleUpdateProductionDate(
                dateState = intent.state
            )

            ShipmentPositionDatesComponent.Intent.Back -> route(ShipmentPositionDatesComponent.Route.Back)
        }
    }

    /**
     * The new date replaces the old one before withRevalidatedDates runs, so validation sees it
     * alongside the unchanged expiration date.
     */
    private fun handleUpdateProductionDate(dateState: HaloDateTextFieldState) {
        updateState {
            it.copy(
                productionDate = dateState,
                // При вводе даты скрываем предыдущие ошибки
                errorMessage = null,
            ).withRevalidatedDates()
        }
    }


    private fun handleUpdateExpirationDate(dateState: HaloDateTextFieldState) {
        updateState {
            it.copy(
                expirationDate = dateState,
                // При вводе даты скрываем предыдущие ошибки
                errorMessage = null,
            ).withRevalidatedDates()
        }
    }

    private suspend fun handleApply() {
        // The request uses this snapshot, so edits made while it runs do not change the dates that
        // are sent.
        val state = state.value
        // With invalid dates nothing happens: no loading indicator appears and any existing error
        // stays visible.
        if (!state.isDatesCorrect) {
            return
        }
        updateState {
            it.copy(
                errorMessage = null,
            )
        }
        showLoading()

        val result = try {
            updateShipmentPositionDatesUseCase(
                shipmentId = state.shipmentId,
                positionId = state.position.id,
                productionDate = state.parsedProductionDate,
                expirationDate = state.parsedExpirationDate,
            )
            // The route to Applied is reached only if the use case returns without throwing.
            route(ShipmentPositionDatesComponent.Route.Applied)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Logger.e("", throwable)
            // Отмена корутины пробрасывается дальше, если она уже не активна
            if (throwable is CancellationException) {
                // If the coroutine was cancelled, ensureActive rethrows, so onException and
                // hideLoading are skipped. A CancellationException thrown while the coroutine is
                // still active is treated as an ordinary failure.
                currentCoroutineContext().ensureActive()
            }
            Result.failure(throwable)
        }
        (result.exceptionOrNull() as? Exception)?.let { onException(it) }
        // Loading is cleared after both success and ordinary failure, even after routing to
        // Applied.
        hideLoading()
    }

    private fun showLoading() {
        updateState { currentState ->
            currentState.copy(
                isLoading = true,
            )
        }
    }

    private fun hideLoading() {
        updateState { currentState ->
            currentState.copy(
                isLoading = false,
            )
        }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        updateState { currentState ->
            currentState.copy(
                errorMessage = errorData.errorMessage,
            )
        }
    }

    /**
     * Aura errors show their title, while GK errors above show their errorMessage.
     */
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { currentState ->
            currentState.copy(
                errorMessage = errorData.title,
            )
        }
    }
}
