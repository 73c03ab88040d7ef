/*
 * Runs a form for adding or editing one bottling date (a date plus a quantity) on a shipment
 * position. UI intents either edit the date and quantity held in state or start apply. Apply reads
 * both fields, turns on the loading flag and calls the update use case when the state holds an
 * existing id, or the add use case otherwise. It routes Applied on success. Failures go to
 * onException, and the overrides below turn them into an error message or a confirmation that
 * retries with the quantity limit overridden.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_excess_quantity_confirmation
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.hasErrorCode
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.common.presentation.extensions.getDateOrNull
import ru.x5.aura.mgk.common.presentation.extensions.toTextFieldState
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.PositionBottlingDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.AddShipmentPositionBottlingDateUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.UpdateShipmentPositionBottlingDateUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * A null bottlingDate leaves bottlingDateId and quantity null, which sends apply down the add
 * path. A non-null one pre-fills the form and makes apply update that entry by its id.
 */
class DefaultShipmentPositionBottlingDateFormComponent(
    componentContext: ComponentContext,
    shipmentId: Long,
    positionId: Long,
    position: ShipmentPosition,
    bottlingDate: PositionBottlingDate?,
    onRoute: (ShipmentPositionBottlingDateFormComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<
    ShipmentPositionBottlingDateFormComponent.Intent,
    ShipmentPositionBottlingDateFormComponent.State,
    ShipmentPositionBottlingDateFormComponent.Effect,
    ShipmentPositionBottlingDateFormComponent.Route
    >(
    componentContext = componentContext,
    initialState = ShipmentPositionBottlingDateFormComponent.State(
        shipmentId = shipmentId,
        positionId = positionId,
        position = position,
        bottlingDateId = bottlingDate?.id,
        date = bottlingDate?.date.toTextFieldState(),
        quantity = bottlingDate?.quantity,
    ),
    onRoute = onRoute
), ShipmentPositionBottlingDateFormComponent {

    private val addShipmentPositionBottlingDateUseCase: AddShipmentPositionBottlingDateUseCase by scope.inject()
    private val updateShipmentPositionBottlingDateUseCase: UpdateShipmentPositionBottlingDateUseCase by scope.inject()

    override fun handleIntent(intent: ShipmentPositionBottlingDateFormComponent.Intent) {
        when (intent) {
            ShipmentPositionBottlingDateFormComponent.Intent.Back -> route(route = ShipmentPositionBottlingDateFormComponent.Route.Back)
            is ShipmentPositionBottlingDateFormComponent.Intent.DateChanged -> updateState { it.copy(date = intent.date) }
            is ShipmentPositionBottlingDateFormComponent.Intent.QuantityChanged -> updateState { it.copy(quantity = intent.quantity) }
            // The first attempt never forces the quantity, so the limit check still applies. Only
            // onGkException's confirmation retries with true.
            ShipmentPositionBottlingDateFormComponent.Intent.Apply -> launch { apply(isForceQuantityUpdate = false) }
        }
    }

    private suspend fun apply(isForceQuantityUpdate: Boolean) {
        // If the date text does not parse or no quantity is set, apply returns before the loading
        // flag is set, and no error message is written.
        val date = state.value.date.getDateOrNull() ?: return
        val quantity = state.value.quantity ?: return
        updateState { it.copy(isLoading = true) }
        runCatching {
            // The id decides the call. For example, an id of 42 updates entry 42, while null
            // creates a new entry for the shipment and position.
            val bottlingDateId = state.value.bottlingDateId
            if (bottlingDateId != null) {
                updateShipmentPositionBottlingDateUseCase(
                    state.value.shipmentId,
                    state.value.positionId,
                    bottlingDateId,
                    date,
                    quantity,
                    isForceQuantityUpdate,
                )
            } else {
                addShipmentPositionBottlingDateUseCase(
                    state.value.shipmentId,
                    state.value.positionId,
                    date,
                    quantity,
                    isForceQuantityUpdate
                )
            }
            // This is reached only when the chosen use case returns without throwing.
            route(ShipmentPositionBottlingDateFormComponent.Route.Applied)
        }.onFailure {
            // Every caught throwable is logged here, including cancellation.
            Logger.e("", it)
            // runCatching also catches CancellationException. ensureActive rethrows when this
            // coroutine really was cancelled, which skips onException and the loading reset. A
            // CancellationException thrown while the coroutine is still active falls through to
            // onException.
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            (it as? Exception)?.let { exception -> onException(exception) }
        }
        // This runs after success and after a handled failure alike, so the loading flag also
        // clears once Applied has been routed.
        updateState { it.copy(isLoading = false) }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // Only an unprocessable-entity error carrying this exact code leads to the confirmation
        // dialog. Any other error data takes the else branch.
        if (errorData.isUnprocessableEntity() && errorData.hasErrorCode("BOTTLING_DATE_QUANTITY_EXCEEDED")) {
            val message = getString(Res.string.shipment_position_bottling_dates_excess_quantity_confirmation)
            // On confirmation, retry with the quantity limit overridden
            showConfirmationDialog(
                message = message,
                onYes = {
                    launch { apply(true) }
                },
            )
        } else {
            // Apply never clears errorMessage, so a message stays in state until something else
            // replaces it.
            updateState { it.copy(errorMessage = errorData.errorMessage) }
        }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // These errors are shown by their title, not by a message field.
        updateState { it.copy(errorMessage = errorData.title) }
    }
}
