/*
 * Adds excise stamps to one alcohol shipment position from scanned barcodes and keeps the
 * refreshed position in screen state. handleIntent is the entry point: a barcode runs in a
 * launched coroutine, while the scan-start and back intents only emit routes. Each scan clears the
 * old messages and sets the loading flag. It then classifies the barcode, saves it as a stamp,
 * reloads the position and routes to success. Failures are logged and passed to onException, and
 * the two error overrides below write an error message into state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_scan_status_success

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.exception.ShipmentExciseStampParseFail
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.ShipmentAlcoholSetScanComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.ShipmentAlcoholSetScanComponent.Route
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.AddShipmentPositionStampUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionByIdUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * The initial state holds the constructor's shipmentId and position, and later scans read both
 * back from state.
 */
internal class DefaultShipmentAlcoholSetScanComponent(
  componentContext: ComponentContext,
  shipmentId: Long,
  position: ShipmentPosition,
  onRoute: (ShipmentAlcoholSetScanComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<ShipmentAlcoholSetScanComponent.Intent, ShipmentAlcoholSetScanComponent.State, ShipmentAlcoholSetScanComponent.Effect, ShipmentAlcoholSetScanComponent.Route>(
    componentContext,
    ShipmentAlcoholSetScanComponent.State(shipmentId = shipmentId, position = position),
    onRoute,
  ),
  ShipmentAlcoholSetScanComponent {

  /**
   * Each use case is taken from scope on first access, and SYNCHRONIZED lets only one thread run
   * that initializer.
   */
  private val resolveBarcodeUseCase: ResolveBarcodeUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get()
  }
  private val addShipmentPositionStampUseCase: AddShipmentPositionStampUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get()
  }
  private val getShipmentPositionByIdUseCase: GetShipmentPositionByIdUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope.get()
  }

  override fun handleIntent(intent: Intent) {
    when (intent) {
      is Intent.HandleBarcode -> launch {
        handleBarcode(intent.barcode)
      }
      is Intent.StartScan -> route(Route.ShowScanner)
      is Intent.Back -> route(Route.Back)
    }
  }

  private suspend fun handleBarcode(barcode: String) {
    // The loading flag set here is cleared at the end on success and after a handled failure.
    // Clearing both messages keeps the previous scan's result from showing.
    showLoading()
    updateState {
      it.copy(
        errorMessage = null,
        successMessage = null,
      )
    }

    try {
      addAlcoholSetStamp(
        shipmentId = state.value.shipmentId,
        positionId = state.value.position.id,
        barcode = barcode,
      )
    } catch (
      @Suppress("TooGenericExceptionCaught")
      th: Throwable
    ) {
      Logger.e("", throwable = th)
      // Rethrow if the coroutine itself was cancelled
      if (th is CancellationException) coroutineContext.ensureActive()
      // Throwables that are not Exceptions, such as Errors, are only logged.
      if (th is Exception) onException(exception = th)
    }

    hideLoading()
  }

  private suspend fun addAlcoholSetStamp(shipmentId: Long, positionId: Long, barcode: String) {
    val typedBarcode = resolveBarcodeUseCase(barcode = barcode)
    // A barcode whose resolved type is neither ALCOHOL_STAMP nor ALCOHOL_BOX fails here, before
    // anything is saved. The raw barcode string, not the resolved value, is what gets stored.
    if (!ALCOHOL_BARCODE_TYPES.contains(typedBarcode.type)) throw ShipmentExciseStampParseFail()

    addShipmentPositionStampUseCase(
      shipmentId = shipmentId,
      positionId = positionId,
      value = barcode,
    )
    // The position is reloaded after saving so that state shows the newly added stamp.
    val updatedPosition = getShipmentPositionByIdUseCase(
      shipmentId = shipmentId,
      positionId = positionId,
    )
    val successMessage = getString(Res.string.shipment_alcohol_scan_status_success)
    updateState {
      it.copy(
        position = updatedPosition,
        successMessage = successMessage,
      )
    }
    // Routing happens only after state holds the refreshed position and the success text.
    route(Route.Success)
  }

  /**
   * GK errors show their errorMessage, and the success text is cleared.
   */
  override suspend fun onGkException(errorData: GkErrorData) {
    updateState {
      it.copy(
        errorMessage = errorData.errorMessage,
        successMessage = null,
      )
    }
  }

  /**
   * Aura errors show their title instead of a message.
   */
  override suspend fun onAuraException(errorData: ErrorData) {
    updateState {
      it.copy(
        errorMessage = errorData.title,
        successMessage = null,
      )
    }
  }

  private fun showLoading() {
    updateState { it.copy(isLoading = true) }
  }

  private fun hideLoading() {
    updateState { it.copy(isLoading = false) }
  }

  private companion object {
    val ALCOHOL_BARCODE_TYPES = setOf(BarcodeType.ALCOHOL_STAMP, BarcodeType.ALCOHOL_BOX)
  }
}
