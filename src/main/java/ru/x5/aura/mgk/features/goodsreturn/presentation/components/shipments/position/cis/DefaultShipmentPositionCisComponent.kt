/*
 * Drives the screen for marking one shipment position with codes: scanned barcodes either send the
 * user to another goods, or feed a scan controller that collects DataMatrix or EAN codes. Intents
 * arrive through handleIntent, and scans and date-based additions run inside handleEvent, which
 * shows the loading flag and passes failures to the error hooks. The controller keeps its progress
 * in the cisState part of this component's state. When that status becomes final, the position is
 * reloaded, a success message is set and the MarkAdded route is raised.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_mark_added
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_status_scan_dm
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_cis_status_scan_or_goods

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.isDataMatrix
import ru.x5.aura.mgk.common.domain.barcode.isEan
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.usecase.GetGoodsUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.IncorrectScanDatamatrixException
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.IncorrectScanException
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionByIdUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.MarkCisShipmentPositionUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

internal class DefaultShipmentPositionCisComponent(
    componentContext: ComponentContext,
    private val shipmentId: Long,
    position: ShipmentPosition,
    initialBarcode: String?,
    onRoute: (ShipmentPositionCisComponent.Route) -> Unit
) : ShipmentPositionCisComponent,
    MgkDefaultBaseScreenComponent<
            ShipmentPositionCisComponent.Intent,
            ShipmentPositionCisComponent.State,
            ShipmentPositionCisComponent.Effect,
            ShipmentPositionCisComponent.Route
            >(
        componentContext = componentContext,
        initialState = ShipmentPositionCisComponent.State(position = position),
        onRoute = onRoute
    ) {

    // The use cases are taken from the component's scope by property delegation, before the
    // controller below is built with markCisUseCase.
    private val markCisUseCase: MarkCisShipmentPositionUseCase by scope.inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
    private val getGoodsUseCase: GetGoodsUseCase by scope.inject()
    private val getShipmentPositionByIdUseCase: GetShipmentPositionByIdUseCase by scope.inject()

    // The controller has no state of its own: it reads and writes cisState through these lambdas,
    // so every change it makes goes through updateState and reaches the UI.
    private val controller = ShipmentPositionCisScanController(
        shipmentId = shipmentId,
        positionId = position.id,
        markCisUseCase = markCisUseCase,
        getState = { state.value.cisState },
        setState = { cisState -> updateState { it.copy(cisState = cisState) } },
    )

    init {
        // Process the barcode passed at creation once, on the first start
        lifecycle.doOnStart(true) {
            // The barcode is posted as an intent rather than handled directly, so it goes through
            // the same isLoading guard and error handling as a scan from the scanner.
            initialBarcode?.let { postIntent(ShipmentPositionCisComponent.Intent.Scan(it)) }
        }
    }

    override fun handleIntent(intent: ShipmentPositionCisComponent.Intent) {
        when (intent) {
            is ShipmentPositionCisComponent.Intent.CloseClick -> route(ShipmentPositionCisComponent.Route.Close)
            is ShipmentPositionCisComponent.Intent.ScanClick -> route(ShipmentPositionCisComponent.Route.ShowScanner)
            is ShipmentPositionCisComponent.Intent.Scan -> launch { handleScan(intent.barcode) }
            is ShipmentPositionCisComponent.Intent.UpdateProductionDate -> handleUpdateProductionDate(intent.state)
            is ShipmentPositionCisComponent.Intent.UpdateQuantity -> handleUpdateQuantity(intent.quantity)
            is ShipmentPositionCisComponent.Intent.AddViaDateClick -> launch { handleAddViaDateInternal() }
        }
    }

    // Clearing errorMessage hides a previous failure as soon as the user edits the field.
    private fun handleUpdateProductionDate(dateState: HaloDateTextFieldState) {
        controller.setProductionDate(dateState)
        updateState { it.copy(errorMessage = null) }
    }

    private fun handleUpdateQuantity(quantity: Int?) {
        controller.setQuantity(quantity)
        updateState { it.copy(errorMessage = null) }
    }

    private suspend fun handleScan(barcode: String) {
        // While an earlier scan or save is still running, a new barcode is dropped rather than
        // queued.
        if (state.value.isLoading) return

        handleEvent {
            // A barcode of another article switches to that goods instead of marking this position
            val goodsArticle = getGoodsUseCase(barcode)?.getOrNull()?.article
            val currentPlu = state.value.position.plu

            // For example, a barcode of goods with article 111 scanned on a position whose plu is
            // 222 routes to that barcode and marks nothing here.
            if (goodsArticle != null && goodsArticle != currentPlu) {
                route(ShipmentPositionCisComponent.Route.SwitchToBarcode(barcode))
                return@handleEvent
            }

            val typedBarcode = resolveBarcodeUseCase(barcode)
            val status = state.value.cisState.status

            // A DataMatrix is accepted in any status, while an EAN is accepted only when
            // status.canScanEan. Any other code raises one of two exceptions, and the status picks
            // which: if canScanEan is true, the message asks for a code or goods; otherwise it
            // asks for a DataMatrix.
            when {
                typedBarcode.type.isDataMatrix -> {
                    controller.addCis(barcode)
                }

                typedBarcode.type.isEan && status.canScanEan -> {
                    controller.addEan(barcode)
                }

                status.canScanEan -> throw IncorrectScanException(
                    getString(Res.string.shipment_position_cis_status_scan_or_goods)
                )

                else -> throw IncorrectScanDatamatrixException(
                    getString(Res.string.shipment_position_cis_status_scan_dm)
                )
            }

            // It is reached only when the add did not throw, so a rejected scan never completes
            // the mark.
            handleMarkAddedIfFinal()
        }
    }

    private suspend fun handleAddViaDateInternal() {
        handleEvent {
            controller.saveEanBlock()
            handleMarkAddedIfFinal()
        }
    }

    private suspend fun handleMarkAddedIfFinal() {
        // Until the controller reports a final status, each scan only extends the current block
        // and the screen stays open.
        if (!state.value.cisState.status.isFinal) return

        // The controller is reset first, so the next scan starts a new block; the position is then
        // reloaded to show the saved quantities.
        controller.reset()
        val updatedPosition =
            getShipmentPositionByIdUseCase(shipmentId, state.value.position.id)
        val message = getString(Res.string.shipment_position_cis_mark_added)

        updateState {
            it.copy(
                position = updatedPosition,
                successMessage = message
            )
        }

        route(ShipmentPositionCisComponent.Route.MarkAdded)
    }

    // Runs the block with the loading indicator shown; failures are logged and passed to onException
    private suspend fun handleEvent(block: suspend () -> Unit) {
        showLoading()
        try {
            block()
        } catch (t: Throwable) {
            Logger.e("", t)
            // ensureActive throws again if this coroutine itself was cancelled. A cancellation
            // that came from a callee, with this coroutine still active, is passed on below like
            // any other Exception.
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
            if (t is Exception) onException(t)
        }
        hideLoading()
    }

    private fun showLoading() {
        updateState { it.copy(isLoading = true, errorMessage = null, successMessage = null) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    // The controller gets the first chance at a GK error; only errors it does not take are shown
    // as errorMessage.
    override suspend fun onGkException(errorData: GkErrorData) {
        if (!controller.handleError(errorData)) {
            updateState { it.copy(errorMessage = errorData.errorMessage) }
        }
    }

    // Aura errors always end up in errorMessage, using their title.
    override suspend fun onAuraException(errorData: ErrorData) {
        updateState { it.copy(errorMessage = errorData.title) }
    }
}
