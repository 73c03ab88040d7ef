package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_show_incoming_confirmation_dialog
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.BottomSheet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.AddExciseAlcoholStampComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.DeleteTobaccoStampComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

class DefaultReclamationQuantityPositionsComponent(
    componentContext: AuraComponentContext,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
), ReclamationQuantityPositionsComponent {

    /**
     * The tag is the runtime class's simple name.
     */
    private val logger = Logger.withTag(javaClass.simpleName)

    private fun handleSelectionStateUpdated(isSelectionState: Boolean) {
        reduce { it.copy(isSelectionState = isSelectionState) }
    }

    private fun handleOpenGoodsInfo(plu: String?) {
        route(Route.OpenGoodsInfo(plu = plu))
    }

    private suspend fun handleShowIncomingInfo(incomingId: Long) {
        // The dialog text takes the TTN number from the state at the moment the dialog is built.
        val confirmationText = getString(
            Res.string.reclamation_show_incoming_confirmation_dialog,
            state.value.reclamation.ttnNumber,
        )
        // The confirm callback is not suspending, so the confirmed action starts its own coroutine
        // on this component's scope.
        showConfirmationDialog(
            textToConfirm = confirmationText,
            actionToConfirm = { launch { handleShowIncomingInfoConfirmed(incomingId) } },
        )
    }

    private suspend fun handleShowIncomingInfoConfirmed(incomingId: Long) {
        // hideLoading below runs after both success and a non-cancellation failure, because
        // runCatching catches the error.
        showLoading()
        runCatching {
            val incomingInfo = getReceiptUseCase.invoke(incomingId)
            route(Route.AcceptanceDocument(incomingInfo = incomingInfo))
        }.onFailure {
            Logger.e("", it)

            // A cancelled coroutine must stop here instead of reporting the cancellation
            if (it is CancellationException) currentCoroutineContext().ensureActive()
            (it as? Exception)?.let(::onException)
        }
        hideLoading()
    }

    private fun handleScanHardwareComponentOutcomingEvent(
        outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent,
    ) {
        launch {
            // Scans are dropped while loading or in selection mode, so a barcode never acts on a
            // list that is busy or being multi-selected.
            if (state.value.isLoading || state.value.isSelectionState) return@launch
            logger.d("scanHardwareComponent.outcomingEvent[$outcomingEvent]")

            when (outcomingEvent) {
                is ScanHardwareComponentEvents.OutcomingEvent.DetectedBarcode -> {
                    val deleteTobaccoStampComponent = (
                        bottomSheetSlot.value.child?.instance as? BottomSheet.DeleteTobaccoStamp
                        )?.component
                    val addAlcoholStampComponent = (
                        bottomSheetSlot.value.child?.instance as? BottomSheet.AddExciseAlcohol
                        )?.component
                    val markedPositionScanBottomSheetComponent = getMarkedPositionScanBottomSheetComponent()
                    // Only the first matching branch gets the barcode: alcohol sheet, then tobacco
                    // sheet, then marked-position sheet, then this screen itself. If no sheet
                    // matches and the reclamation cannot search and add, the barcode is ignored.
                    when {
                        addAlcoholStampComponent != null -> {
                            addAlcoholStampComponent.postIntent(
                                AddExciseAlcoholStampComponent.Intent.HandleBarcode(
                                    barcode = outcomingEvent.barcode.value,
                                ),
                            )
                        }

                        deleteTobaccoStampComponent != null -> {
                            deleteTobaccoStampComponent.postIntent(
                                DeleteTobaccoStampComponent.Intent.HandleBarcode(
                                    barcode = outcomingEvent.barcode.value,
                                ),
                            )
                        }

                        markedPositionScanBottomSheetComponent != null -> {
                            markedPositionScanBottomSheetComponent.postIntent(
                                ReclamationMarkedPositionScanBottomSheetComponent.Intent.ScanResult(
                                    barcode = outcomingEvent.barcode.value,
                                ),
                            )
                        }

                        state.value.reclamation.canSearchAndAdd -> {
                            postIntent(Intent.HandleBarcode(barcode = outcomingEvent.barcode.value))
                        }
                    }
                }

                is ScanHardwareComponentEvents.OutcomingEvent.Error -> {
                    (outcomingEvent.exception as? Exception)?.let(::onException)
                }

                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStarted,
                is ScanHardwareComponentEvents.OutcomingEvent.ReaderStopped -> Unit
            }
        }
    }

    private suspend fun handleBarcode(barcode: String) {
        // An open marked-position sheet takes the barcode first; the positions list sees it only
        // when no such sheet is shown.
        if (dispatchBarcodeToOpenedBottomSheet(barcode)) return
        handleBarcodeFromPositionsList(barcode)
    }

    /**
     * Returns true when the barcode was handed to the marked-position sheet, meaning the caller
     * must not handle it again.
     */
    private fun dispatchBarcodeToOpenedBottomSheet(barcode: String): Boolean {
        val markedPositionScanBottomSheetComponent = getMarkedPositionScanBottomSheetComponent()
        markedPositionScanBottomSheetComponent?.postIntent(
            ReclamationMarkedPositionScanBottomSheetComponent.Intent.ScanResult(
                barcode = barcode,
            ),
        )
        return markedPositionScanBottomSheetComponent != null
    }

    /**
     * Null when the bottom-sheet slot is empty or holds a different sheet type.
     */
    private fun getMarkedPositionScanBottomSheetComponent() =
        (bottomSheetSlot.value.child?.instance as? BottomSheet.MarkedPositionScan)
            ?.component

}
