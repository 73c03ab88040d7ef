package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import aura.features.fivepost.inventory.presentation.generated.resources.*
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.features.fivePost.common.asHandledException
import ru.x5.dalnetra.features.fivePost.common.model.Shelf
import ru.x5.dalnetra.features.fivePost.common.presentation.component.BaseFivePostMviComponent
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.presentation.mapper.toUi
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.InventoryDialog
import ru.x5.dalnetra.features.fivePost.inventory.presentation.model.UiManualReason

internal class DefaultInventoryComponent(
) : BaseFivePostMviComponent<UnaMigrationInventoryComponent.State, UnaMigrationInventoryComponent.Route, UnaMigrationInventoryComponent.Intent>(),
    UnaMigrationInventoryComponent {

    private suspend fun handleStartLocalInventory() {
        try {
            getStartLocalInventoryUseCase().invoke()
            // Data is refreshed only after the start succeeds; on failure the state is left as it
            // was.
            updateData()
        } catch (e: Throwable) {
            Logger.e(e) { "" }
            // Rethrow only if the failure came from cancellation of this coroutine
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            handleFivePostError(e.asHandledException())
        }
    }

    private suspend fun handleStartPlanedInventory() {
        showDialog(
            InventoryDialog.StartPlannedMessage(
                Res.string.inventory__five_post_inventory_start_planned_message,
                Res.string.inventory__confirm,
            )
        )
    }

    private suspend fun handleBackButtonPressed() {
        val currentState = state.value
        // With no active inventory the screen closes at once; otherwise only a warning is shown
        // and no route is taken here.
        if (currentState.activeInventory == null) {
            route(UnaMigrationInventoryComponent.Route.Back)
            return
        }

        showDialog(
            InventoryDialog.UnfinishedWarning(
                Res.string.inventory__five_post_inventory_unfinished_title,
                Res.string.inventory__five_post_inventory_unfinished_message,
                Res.string.inventory__confirm,
            )
        )
    }

    private suspend fun handleBarcodeScanned(barcode: String, isManuallyEntered: Boolean) {
        if (!isManuallyEntered) {
            // Scanned codes go straight to addParcel with no reason; retry re-posts the scan
            // intent instead of calling this handler directly.
            addParcel(barcode, manualReason = null, retry = {
                postIntent(UnaMigrationInventoryComponent.Intent.BarcodeScanned(barcode))
            })
            return
        }

        // Manually entered codes need a reason, so the reasons are loaded and the barcode is kept
        // in EnterManual mode until one is chosen.
        try {
            val reasons = getGetInventoryManualReasonsUseCase().invoke()

            updateState {
                it.copy(
                    mode = UnaMigrationInventoryComponent.State.Mode.EnterManual(
                        barcode = barcode,
                        reasons = reasons.map { reason -> reason.toUi() }
                    )
                )
            }
        } catch (e: Throwable) {
            Logger.e(e) { "" }
            // Rethrow only if the failure came from cancellation of this coroutine
            if (e is CancellationException) currentCoroutineContext().ensureActive()
            // Retry re-posts the scan intent with true as its second argument rather than reusing
            // the failed call.
            handleFivePostError(e.asHandledException(), { postIntent(UnaMigrationInventoryComponent.Intent.BarcodeScanned(barcode, true)) })
        }
    }

    private suspend fun handleManualReasonSet(barcode: String, manualReason: UiManualReason) {
        addParcel(
            barcode = barcode,
            manualReason = InventoryManualReason(manualReason.id, manualReason.localized),
            retry = {
                postIntent(UnaMigrationInventoryComponent.Intent.ManualReasonSet(barcode, manualReason))
            }
        )
    }

    private suspend fun handleShelfSelected(shelf: Shelf) {
        val currentMode = state.value.mode
        // Shelf selection only acts while the mode is ChooseShelf, which supplies the barcode; in
        // any other mode it returns with no effect.
        val barcode = (currentMode as? UnaMigrationInventoryComponent.State.Mode.ChooseShelf)?.barcode ?: return
        // The mode is reset before obtain, so a later ShelfSelected finds no barcode and returns
        // early.
        updateState { it.copy(mode = UnaMigrationInventoryComponent.State.Mode.View) }
        obtain(barcode, shelf.shelfNo)
        updateData()
    }

    private suspend fun handleCancelButtonPressed() {
        showDialog(InventoryDialog.ConfirmCancel(
            Res.string.inventory__five_post_inventory_cancel_title,
            Res.string.inventory__five_post_inventory_cancel_message,
            Res.string.inventory__cancel,
            Res.string.inventory__confirm,
        ))
    }

    private companion object

}
