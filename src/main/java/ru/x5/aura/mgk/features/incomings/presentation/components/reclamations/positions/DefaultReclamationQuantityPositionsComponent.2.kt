package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.BottomSheet
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.State
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.addAlcoholStamp.AddExciseAlcoholStampComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.deletestamp.DeleteTobaccoStampComponent

// Dispatches each incoming intent to the matching handler, launching
// suspending work where needed and forwarding barcode results to the open
// bottom sheet.
class DefaultReclamationQuantityPositionsComponent :
    MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(), ReclamationQuantityPositionsComponent {

    /**
     * Slot navigation holds at most one bottom sheet, so dismiss closes whichever one is open.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    override fun handleIntent(intent: Intent) {
        // Branches wrapped in launch run suspending work in a coroutine and return at once. The
        // other branches finish before handleIntent returns.
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.ToggleSelectionState -> handleToggleSelectionState()
            is Intent.GetPositions -> launch { handleGetPositions() }
            is Intent.DeletePositions -> launch { handleDeletePositions(intent.positions) }
            is Intent.DeletePositionsWithoutDiscrepancy -> launch { handleDeletePositionsWithoutDiscrepancy() }
            is Intent.DeleteAllStampsFromPosition -> launch { handleDeleteAllStampsFromPosition(intent.position) }
            is Intent.OpenPosition -> launch { handleOpenPosition(intent.position) }
            is Intent.OpenPositionUpdateWithMessage -> launch { handleOpenPositionUpdateWithMessage(intent.position, intent.message) }
            is Intent.OpenGoodsInfo -> handleOpenGoodsInfo(intent.plu)
            is Intent.ShowIncomingInfo -> launch { handleShowIncomingInfo(intent.incomingId) }
            is Intent.OpenSortDialog -> handleOpenSortDialog()
            is Intent.UpdateSort -> handleUpdateSort(intent.sortType, intent.orderType)
            is Intent.SelectionStateUpdated -> handleSelectionStateUpdated(intent.isSelectionState)
            is Intent.HandleBarcode -> launch { handleBarcode(intent.barcode) }
            is Intent.HandleBarcodeFromDeleteStampScanner -> {
                // The safe cast yields null when no sheet is open or a different sheet is showing.
                // In that case the barcode is dropped without any error.
                val bottomSheetComponent =
                    (getBottomSheetSlot().value.child?.instance as? BottomSheet.DeleteTobaccoStamp)
                        ?.component
                bottomSheetComponent?.postIntent(DeleteTobaccoStampComponent.Intent.HandleBarcode(intent.barcode))
            }
            is Intent.HandleBarcodeFromAddAlcoholStampScanner -> {
                // Same as the tobacco case: the barcode reaches the sheet only while the
                // add-alcohol sheet is the open child, and is ignored otherwise.
                val bottomSheetComponent =
                    (getBottomSheetSlot().value.child?.instance as? BottomSheet.AddExciseAlcohol)
                        ?.component
                bottomSheetComponent?.postIntent(AddExciseAlcoholStampComponent.Intent.HandleBarcode(intent.barcode))
            }
            is Intent.HandleBarcodeFromMarkedPositionScan -> {
                // The barcode is ignored when this returns null, so it is never queued for a sheet
                // opened later.
                getMarkedPositionScanBottomSheetComponent()
                    ?.postIntent(ReclamationMarkedPositionScanBottomSheetComponent.Intent.ScanResult(intent.barcode))
            }

            is Intent.SwitchMarkedPositionByBarcode -> launch {
                // The open sheet is dismissed before the barcode is handled, and both steps run in
                // order in one coroutine. Any sheet opened by the follow-up call therefore
                // replaces it instead of being closed by this dismissal.
                bottomSheetNavigation.dismiss()
                handleBarcodeFromPositionsList(intent.barcode)
            }
            is Intent.OpenMarkedPositionQuantityInput -> launch {
                // Same ordering as above: close the current sheet before opening the quantity
                // input.
                bottomSheetNavigation.dismiss()
                handleOpenMarkedPositionQuantityInput(intent.position, intent.message)
            }
            is Intent.HandleSearchGoodsItem -> launch { handleSearchGoodsItem(intent.goodsItem) }
            is Intent.RemoveDatamatrixFromPosition -> handleRemoveDatamatrixFromPosition(intent.position)
            is Intent.TogglePositionChecked -> handleTogglePositionChecked(intent.position)
            is Intent.ShowScanner -> handleShowScanner()
            is Intent.SelectAll -> handleSelectAll()
            is Intent.DeselectAll -> handleDeselectAll()
        }
    }
}
