/*
 * Attaches a scanned alcohol excise stamp to one shipment position and keeps the screen state in
 * step. A barcode intent runs in a coroutine with the loading flag raised. The barcode is resolved
 * to a type and rejected unless it is an alcohol type; otherwise it is stored against the
 * position, the position is reloaded into state, and the Success route is sent. Failures are
 * logged and handed to the base class's onException, and the two overrides below write an error
 * text into state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_alcohol_scan_status_success

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.exception.ShipmentExciseStampParseFail
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.AddShipmentPositionStampUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionByIdUseCase
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * The initial state holds only the given shipment id and position; the loading flag and messages
 * take the State defaults.
 */
class DefaultShipmentAlcoholScanComponent(
    componentContext: ComponentContext,
    shipmentId: Long,
    position: ShipmentPosition,
    onRoute: (ShipmentAlcoholScanComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<ShipmentAlcoholScanComponent.Intent, ShipmentAlcoholScanComponent.State, ShipmentAlcoholScanComponent.Effect, ShipmentAlcoholScanComponent.Route>(
    componentContext,
    ShipmentAlcoholScanComponent.State(
        shipmentId = shipmentId,
        position = position,
    ),
    onRoute,
), ShipmentAlcoholScanComponent {
    /**
     * The use cases are resolved lazily from the component's scope on first access.
     */
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by scope.inject()
    private val addShipmentPositionStampUseCase: AddShipmentPositionStampUseCase by scope.inject()
    private val getShipmentPositionByIdUseCase: GetShipmentPositionByIdUseCase by scope.inject()

    override fun handleIntent(intent: ShipmentAlcoholScanComponent.Intent) {
        when (intent) {
            is ShipmentAlcoholScanComponent.Intent.HandleBarcode -> launch {
                handleBarcode(barcode = intent.barcode)
            }

            is ShipmentAlcoholScanComponent.Intent.StartScan -> route(ShipmentAlcoholScanComponent.Route.ShowScanner)
            is ShipmentAlcoholScanComponent.Intent.Back -> route(ShipmentAlcoholScanComponent.Route.Back)
        }
    }

    /**
     * Old error and success messages are cleared first, so a failed retry never keeps showing an
     * earlier success.
     */
    private suspend fun handleBarcode(barcode: String) {
        showLoading()

        updateState {
            it.copy(
                errorMessage = null,
                successMessage = null,
            )
        }

        try {
            addAlcoholStamp(
                shipmentId = state.value.shipmentId,
                positionId = state.value.position.id,
                barcode = barcode,
            )
        } catch (e: Throwable) {
            Logger.e("", e)

            // Propagate cancellation only if this coroutine itself was cancelled
            if (e is CancellationException) {
                // ensureActive rethrows only if this coroutine's own job was cancelled, and then
                // hideLoading is skipped. A CancellationException thrown inside a use case while
                // the job is still active falls through and is handled like any other exception.
                coroutineContext.ensureActive()
            }

            // Only Exception subtypes reach onException; an Error is logged and then dropped, and
            // loading is still hidden.
            when (e) {
                is Exception -> onException(e)
            }
        }

        hideLoading()
    }

    @Throws(ShipmentExciseStampParseFail::class)
    private suspend fun addAlcoholStamp(
        shipmentId: Long,
        positionId: Long,
        barcode: String,
    ) {
        val typedBarcode = resolveBarcodeUseCase(barcode)

        // A barcode of any type other than ALCOHOL_STAMP or ALCOHOL_BOX throws here, before
        // anything is stored.
        if (typedBarcode.type !in ALCOHOL_BARCODE_TYPES) {
            throw ShipmentExciseStampParseFail()
        }

        // The raw scanned string is stored, not the resolved barcode.
        addShipmentPositionStampUseCase(
            shipmentId = shipmentId,
            positionId = positionId,
            value = barcode,
        )

        // The position is fetched again after the stamp is added, so the state shows it as it is
        // now stored.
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

        // The route is sent only after the updated position and success text are in state.
        route(ShipmentAlcoholScanComponent.Route.Success)
    }

    /**
     * The error text comes from errorMessage, while onAuraException below uses title. Both clear
     * any success text.
     */
    override suspend fun onGkException(errorData: GkErrorData) {
        updateState {
            it.copy(
                errorMessage = errorData.errorMessage,
                successMessage = null,
            )
        }
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        updateState {
            it.copy(
                errorMessage = errorData.title,
                successMessage = null,
            )
        }
    }

    private fun showLoading() {
        updateState {
            it.copy(isLoading = true)
        }
    }

    private fun hideLoading() {
        updateState {
            it.copy(isLoading = false)
        }
    }

    private companion object {
        val ALCOHOL_BARCODE_TYPES = setOf(
            BarcodeType.ALCOHOL_STAMP,
            BarcodeType.ALCOHOL_BOX,
        )
    }
}
