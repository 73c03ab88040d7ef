/*
 * Holds the screen that removes a quantity from one position of a shipment, turning view intents
 * into state updates and a single delete call. UpdateQuantity stores the entered value, and Delete
 * launches deleteQuantity, which reads that value from state, sets isLoading, calls the use case
 * and routes Applied when the call returns. A failure is logged and passed to onException, and the
 * two overrides below put an error text into errorMessage. In both outcomes isLoading is set back
 * to false.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.DeleteShipmentPositionQuantityUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

internal class DefaultShipmentPositionClearQuantityComponent(
  componentContext: ComponentContext,
  shipmentId: Long,
  position: ShipmentPosition,
  onRoute: (ShipmentPositionClearQuantityComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<ShipmentPositionClearQuantityComponent.Intent, ShipmentPositionClearQuantityComponent.State, ShipmentPositionClearQuantityComponent.Effect, ShipmentPositionClearQuantityComponent.Route>(
  componentContext = componentContext,
  initialState = ShipmentPositionClearQuantityComponent.State(
    shipmentId = shipmentId,
    position = position,
  ),
  onRoute = onRoute,
),
  ShipmentPositionClearQuantityComponent {
  /**
   * Resolved from the component's scope through a property delegate, not passed in by the
   * constructor.
   */
  private val deleteShipmentPositionQuantityUseCase: DeleteShipmentPositionQuantityUseCase by scope.inject()

  override fun handleIntent(intent: ShipmentPositionClearQuantityComponent.Intent) {
    when (intent) {
      ShipmentPositionClearQuantityComponent.Intent.Back -> route(ShipmentPositionClearQuantityComponent.Route.Back)
      is ShipmentPositionClearQuantityComponent.Intent.UpdateQuantity -> {
        // Clearing errorMessage here hides an old failure text as soon as the user edits the
        // value.
        updateState { it.copy(quantity = intent.quantity, errorMessage = null) }
      }

      ShipmentPositionClearQuantityComponent.Intent.Delete -> launch { deleteQuantity() }
    }
  }

  private suspend fun deleteQuantity() {
    // A null or non-positive quantity returns before isLoading is set, so nothing is sent. This
    // check mirrors isDeleteEnabled and also returns while a delete is already loading.
    val quantity = state.value.quantity ?: return
    if (quantity <= 0 || state.value.isLoading) return

    updateState { it.copy(isLoading = true, errorMessage = null) }

    // Failures are logged and passed to the common exception handling
    val result = try {
      deleteShipmentPositionQuantityUseCase(
        shipmentId = state.value.shipmentId,
        positionId = state.value.position.id,
        quantity = quantity,
      )
      // Reached only if the use case returned without throwing, and an exception thrown by route
      // is caught below like a failed delete.
      route(ShipmentPositionClearQuantityComponent.Route.Applied)
      Result.success(Unit)
    } catch (e: Throwable) {
      Logger.e("", e)
      // If the coroutine itself was cancelled, ensureActive rethrows, so error reporting and the
      // isLoading reset are skipped; a CancellationException raised while the coroutine is still
      // active is handled as an ordinary failure.
      if (e is CancellationException) {
        currentCoroutineContext().ensureActive()
      }
      Result.failure(e)
    }
    // Only Exception subclasses reach onException; any other Throwable is only logged.
    result.exceptionOrNull()?.let { error ->
      (error as? Exception)?.let { onException(it) }
    }

    // Runs after success and after a handled failure alike, so isDeleteEnabled turns true again
    // for a positive quantity.
    updateState { it.copy(isLoading = false) }
  }

  override suspend fun onGkException(errorData: GkErrorData) {
    // Errors carrying GkErrorData show their errorMessage.
    updateState { it.copy(errorMessage = errorData.errorMessage) }
  }

  override suspend fun onAuraException(errorData: ErrorData) {
    // Errors carrying ErrorData show their title instead.
    updateState { it.copy(errorMessage = errorData.title) }
  }
}
