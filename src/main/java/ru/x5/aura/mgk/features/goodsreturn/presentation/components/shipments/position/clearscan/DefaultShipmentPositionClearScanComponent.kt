/*
 * Removes one scanned alcohol stamp or tobacco CIS code from a shipment position, and the scan
 * type fixed in the initial state decides which kind. Back and StartScan intents route away, while
 * HandleBarcode launches handleBarcode. handleBarcode sets the loading flag, dispatches to
 * clearAlcoholStamp or clearCis, and passes failures to onException. Two fields carry state
 * between calls: hasChanges picks the back route, and pendingCis keeps a CIS code whose clear
 * failed so that onGkException can replay it through retryCisDeletion with the user's dialog
 * answer. Other errors drop pendingCis and show their text as an error state.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_alcohol_stamp_success
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_cis_delete_pack_confirm
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_cis_delete_pack_message
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_cis_delete_pack_neglect
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_incorrect_alcohol_barcode
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_clear_incorrect_cis_barcode

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.usecase.ResolveBarcodeUseCase
import ru.x5.aura.mgk.common.domain.exception.GkErrorData
import ru.x5.aura.mgk.common.domain.exception.hasErrorCode
import ru.x5.aura.mgk.common.domain.exception.isUnprocessableEntity
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionAlcoholStampUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.ClearShipmentPositionCisUseCase
import ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments.GetShipmentPositionByIdUseCase
import ru.x5.dalnetra.aura.common.errors.handler.errorData.ErrorData

/**
 * The initial state is built from the constructor arguments, and scanType is never changed
 * afterwards in this class.
 */
class DefaultShipmentPositionClearScanComponent(
    componentContext: ComponentContext,
    shipmentId: Long,
    position: ShipmentPosition,
    scanType: ShipmentPositionClearScanComponent.ScanType,
    onRoute: (ShipmentPositionClearScanComponent.Route) -> Unit,
) : MgkDefaultBaseScreenComponent<ShipmentPositionClearScanComponent.Intent, ShipmentPositionClearScanComponent.State, ShipmentPositionClearScanComponent.Effect, ShipmentPositionClearScanComponent.Route>(
    componentContext = componentContext,
    initialState = ShipmentPositionClearScanComponent.State(shipmentId, position, scanType),
    onRoute = onRoute
),
    ShipmentPositionClearScanComponent {
    /**
     * Resolved lazily through Koin's inject delegate, so each use case is looked up on first
     * access rather than at construction.
     */
    private val getShipmentPositionByIdUseCase: GetShipmentPositionByIdUseCase by inject()
    private val clearShipmentPositionAlcoholStampUseCase: ClearShipmentPositionAlcoholStampUseCase by inject()
    private val clearShipmentPositionCisUseCase: ClearShipmentPositionCisUseCase by inject()
    private val resolveBarcodeUseCase: ResolveBarcodeUseCase by inject()

    // Были ли изменения позиции — определяет маршрут при возврате назад
    private var hasChanges = false

    // Код табачной продукции, удаление которого можно повторить после
    // подтверждения удаления упаковки в диалоге
    private var pendingCis: String? = null

    override fun handleIntent(intent: ShipmentPositionClearScanComponent.Intent) {
        when (intent) {
            is ShipmentPositionClearScanComponent.Intent.Back -> {
                // Any successful alcohol stamp clear makes Back report BackWithChanges. A CIS
                // clear routes Applied instead and never sets hasChanges.
                route(
                    if (hasChanges) {
                        ShipmentPositionClearScanComponent.Route.BackWithChanges
                    } else {
                        ShipmentPositionClearScanComponent.Route.Back
                    }
                )
            }

            is ShipmentPositionClearScanComponent.Intent.StartScan -> {
                route(ShipmentPositionClearScanComponent.Route.ShowScanner)
            }

            is ShipmentPositionClearScanComponent.Intent.HandleBarcode -> {
                launch { handleBarcode(intent.barcode) }
            }
        }
    }

    private suspend fun handleBarcode(barcode: String) {
        // A scan that arrives while a previous one is still loading is dropped, not queued.
        if (state.value.isLoading) return

        updateState { currentState ->
            currentState.copy(
                isLoading = true,
                message = null,
                isError = false
            )
        }

        try {
            when (state.value.scanType) {
                ShipmentPositionClearScanComponent.ScanType.ALCOHOL_STAMP -> clearAlcoholStamp(
                    barcode
                )

                ShipmentPositionClearScanComponent.ScanType.CIS -> clearCis(barcode, null)
            }
        } catch (e: Throwable) {
            Logger.e("", e)
            // If the coroutine was cancelled, ensureActive rethrows so the cancellation
            // propagates. A CancellationException raised while the coroutine is still active falls
            // through to onException like any other Exception. Throwables that are not Exceptions
            // are only logged.
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            if (e is Exception) onException(e)
        }

        // Runs after success, after a rejected barcode and after a handled failure, but not after
        // a cancellation rethrown above.
        updateState { currentState ->
            currentState.copy(isLoading = false)
        }
    }

    private suspend fun clearAlcoholStamp(barcode: String) {
        val typedBarcode = resolveBarcodeUseCase.invoke(barcode)
        // A code that resolves to any other type is rejected with a message, and the clear use
        // case is not called.
        if (typedBarcode.type != BarcodeType.ALCOHOL_STAMP) {
            showError(getString(Res.string.shipment_position_clear_incorrect_alcohol_barcode))
            return
        }

        clearShipmentPositionAlcoholStampUseCase.invoke(
            state.value.shipmentId,
            state.value.position.id,
            barcode
        )
        // Set before the position is re-read, so the back route still reports changes even if that
        // read fails.
        hasChanges = true

        val updatedPosition = getShipmentPositionByIdUseCase.invoke(
            state.value.shipmentId,
            state.value.position.id
        )

        // Если позиция полностью очищена — закрываем компонент
        if (updatedPosition.quantity == 0.0) {
            route(ShipmentPositionClearScanComponent.Route.Applied)
            return
        }

        // This is reached only when the remaining quantity is not zero, for example 3.0 down to
        // 2.0. The screen then stays open for further scans and shows the refreshed position.
        val successMessage =
            getString(Res.string.shipment_position_clear_alcohol_stamp_success)

        updateState { currentState ->
            currentState.copy(
                position = updatedPosition,
                message = successMessage,
                isError = false
            )
        }
    }

    /**
     * deletePackConfirmed is null on a first scan, and true or false when replaying after the pack
     * dialog. It is passed straight to the use case.
     */
    private suspend fun clearCis(cis: String, deletePackConfirmed: Boolean?) {
        // Тип штрихкода проверяется только при первом сканировании, не при повторе
        if (deletePackConfirmed == null) {
            val typedBarcode = resolveBarcodeUseCase.invoke(cis)
            if (typedBarcode.type != BarcodeType.TOBACCO_CIS) {
                showError(getString(Res.string.shipment_position_clear_incorrect_cis_barcode))
                return
            }
        }

        // The code is stored before the call and cleared only after it returns. If the use case
        // throws, the code is still held when onGkException decides whether to offer the pack
        // dialog.
        pendingCis = cis
        clearShipmentPositionCisUseCase.invoke(
            state.value.shipmentId,
            state.value.position.id,
            cis,
            deletePackConfirmed
        )
        pendingCis = null
        // Unlike the alcohol path, a successful CIS clear closes the screen without re-reading the
        // position.
        route(ShipmentPositionClearScanComponent.Route.Applied)
    }

    private fun retryCisDeletion(deletePackConfirmed: Boolean) {
        // Does nothing once an error handler has cleared the pending code. Otherwise it repeats
        // handleBarcode's loading and catch steps without the isLoading guard. The barcode type
        // check is skipped because deletePackConfirmed is non-null here.
        val cis = pendingCis ?: return
        launch {
            updateState { currentState ->
                currentState.copy(
                    isLoading = true,
                    message = null,
                    isError = false
                )
            }
            try {
                clearCis(cis, deletePackConfirmed)
            } catch (e: Throwable) {
                Logger.e("", e)
                if (e is CancellationException) currentCoroutineContext().ensureActive()
                if (e is Exception) onException(e)
            }
            updateState { currentState ->
                currentState.copy(isLoading = false)
            }
        }
    }

    private fun showError(message: String) {
        updateState { currentState ->
            currentState.copy(
                message = message,
                isError = true
            )
        }
    }

    override suspend fun onGkException(errorData: GkErrorData) {
        // The dialog appears only for an unprocessable-entity error carrying
        // DELETE_BLOCK_FOR_PACK_ITEM while a CIS code is pending. An alcohol stamp clear never
        // sets pendingCis, so its errors always take the plain path below.
        if (errorData.isUnprocessableEntity() && errorData.hasErrorCode("DELETE_BLOCK_FOR_PACK_ITEM") && pendingCis != null) {
            showConfirmationDialog(
                message = getString(Res.string.shipment_position_clear_cis_delete_pack_message),
                yesText = getString(Res.string.shipment_position_clear_cis_delete_pack_confirm),
                noText = getString(Res.string.shipment_position_clear_cis_delete_pack_neglect),
                onYes = { retryCisDeletion(deletePackConfirmed = true) },
                onNo = { retryCisDeletion(deletePackConfirmed = false) }
            )
            // pendingCis is kept here so that either dialog answer replays the same code.
            return
        }

        // Dropping the pending code turns any later retry into a no-op.
        pendingCis = null
        showError(errorData.errorMessage)
    }

    override suspend fun onAuraException(errorData: ErrorData) {
        // Errors of this kind show their title and also drop any pending code.
        pendingCis = null
        showError(errorData.title)
    }
}
