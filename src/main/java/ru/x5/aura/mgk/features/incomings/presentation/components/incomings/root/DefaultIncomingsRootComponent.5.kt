package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPrintDoc
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.CountingRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.DefaultCountingRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.Result
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.DefaultExternalIncomingsAddExciseBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.ExternalIncomingsAddExciseBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.PositionSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.DefaultInternalIncomingsPalletsSearchComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

// Coordinates the incomings root screen: opens bottom sheets, builds their child components
// and routes their results back.
class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
) : IncomingsRootComponent, ComponentContext by componentContext {
    private val navigation = StackNavigation<Config>()
    /**
     * A slot holds at most one child, so each activate below replaces whatever sheet is open with
     * the new one.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The receipt, position and box are captured here so the add-excise-box sheet can be rebuilt
     * after scanning without the scanner holding any sheet state.
     */
    private fun createExternalExternalIncomingsAddExciseBoxScannerComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        position: IncomingsPalletPosition,
        box: IncomingsPalletPositionBox,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext,
            {
                // Back from the scanner only leaves the scanner screen. The bottom sheet slot is
                // left as it is.
                navigation.pop()
            },
            alcoholBoxScannerSettings(),
            { barcodes ->
                // Leave the scanner first, then hand the scanned code back to the add-excise-box sheet
                navigation.pop {
                    // Only the first scanned code is passed on. An empty scan reopens the sheet
                    // with no barcode, and any extra codes are dropped.
                    openAddExciseBoxBottomSheet(receiptId, position, box, barcodes.firstOrNull())
                }
            },
        )
    }

    private fun openViolationSelectBottomSheet(positionId: String, selectedViolationName: String?) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.ViolationSelect(
                positionId = positionId,
                selectedViolationName = selectedViolationName,
            ),
        )
    }

    private fun openPrintDocsSelectBottomSheet(initialDocs: List<ReceiptPrintDoc>, receiptId: Long) {
        bottomSheetNavigation.activate(BottomSheetConfig.PrintDocsSelect(initialDocs, receiptId))
    }

    private fun openSearchSelectBottomSheet(receiptId: Long, initialQuery: String?) {
        bottomSheetNavigation.activate(BottomSheetConfig.SearchSelect(receiptId, initialQuery))
    }

    private fun handleShowSearchScreenFromPallets(receiptId: Long, unknownPalletNumber: String) {
        // The unknown pallet number is used as the initial search query so the user does not have
        // to type it again.
        openSearchSelectBottomSheet(receiptId, unknownPalletNumber)
    }

    private fun openCountingBottomSheet(
        receiptId: Long,
        position: IncomingsPalletPosition,
        scannedQuantity: Double?,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.Counting(
                receiptId = receiptId,
                position = position,
                scannedQuantity = scannedQuantity,
            ),
        )
    }

    private fun openExternalIncomingsPositionsSortBottomSheet(
        sortType: PositionSortType,
        orderType: OrderType = OrderType.ASC,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.ExternalIncomingsPositionsSort(
                sortType = sortType,
                orderType = orderType,
            ),
        )
    }

    private fun openPackingUnitsCountBottomSheet(
        receipt: Receipt,
        enterPoint: ExternalIncomingsPackingUnitsComponent.State.EnterPoint,
    ) {
        bottomSheetNavigation.activate(
            BottomSheetConfig.PackingUnitsCountUpdate(
                receipt = receipt,
                enterPoint = enterPoint,
            ),
        )
    }

    private fun openAddExciseBoxBottomSheet(
        receiptId: Long,
        position: IncomingsPalletPosition,
        box: IncomingsPalletPositionBox,
        scannedBarcode: String? = null,
    ) {
        // Activating with a different scannedBarcode gives a new config, so the sheet is recreated
        // with the scanned code filled in.
        bottomSheetNavigation.activate(
            BottomSheetConfig.ExternalIncomingsAddExciseBox(
                receiptId = receiptId,
                position = position,
                box = box,
                scannedBarcode = scannedBarcode,
            ),
        )
    }

    private fun openEnterTnBottomSheet() {
        bottomSheetNavigation.activate(BottomSheetConfig.EnterTn)
    }

    private fun openCisCountingBottomSheet(
        receiptId: Long,
        position: IncomingsPalletPosition,
        scannedBarcode: String? = null,
    ) {
        // The CIS counting sheet is hosted by the positions component, not by this root's slot. If
        // no positions component is available, the safe call makes this do nothing.
        getExternalIncomingsPositionsComponent()?.bottomSheetHost?.show(
            ExternalIncomingsPositionsBSHostComponent.SheetConfig.CisCounting(
                receiptId = receiptId,
                position = position,
                scannedBarcode = scannedBarcode,
            ),
        )
    }

    private fun createSearchBottomSheetComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        initialQuery: String?,
    ): InternalIncomingsPalletsSearchComponent {
        return DefaultInternalIncomingsPalletsSearchComponent(
            componentContext = componentContext,
            onRouteRequest = { route ->
                when (route) {
                    is InternalIncomingsPalletsSearchComponent.Route.Back -> {
                        bottomSheetNavigation.dismiss()
                    }
                    is InternalIncomingsPalletsSearchComponent.Route.PalletSelectedAndBack -> {
                        bottomSheetNavigation.dismiss()
                        // The sheet is closed first, then the chosen pallet is sent to the pallets
                        // list. If no pallets component is available, the selection is dropped.
                        getInternalIncomingsPalletsComponent()?.postIntent(
                            InternalIncomingsPalletsComponent.Intent.SetTopItem(route.palletNumber),
                        )
                    }
                    is InternalIncomingsPalletsSearchComponent.Route.OpenScanner -> {
                        // The slot holds one sheet, so the search sheet is closed before the
                        // scanner screen is pushed on the stack.
                        bottomSheetNavigation.dismiss()
                        navigation.push(Config.IncomingsPalletsSearchScanner(receiptId = receiptId))
                    }
                }
            },
            receiptId = receiptId,
            initialQuery = initialQuery,
        )
    }

    private fun createCountingBottomSheetComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        position: IncomingsPalletPosition,
        scannedQuantity: Double?,
    ): CountingRootComponent {
        // Any output from counting simply closes the sheet. Results are handled separately by
        // resultHandler.
        return DefaultCountingRootComponent(
            componentContext = componentContext,
            receiptId = receiptId,
            lastTickedPosition = position,
            scannedCount = scannedQuantity,
            outputHandler = {
                bottomSheetNavigation.dismiss()
            },
            resultHandler = { result ->
                when (result) {
                    is Result.PositionUpdated -> {
                        // When the result does not allow closing, the sheet stays open, but
                        // positions are reloaded in both cases.
                        if (result.canCloseDialog) {
                            bottomSheetNavigation.dismiss()
                        }
                        // The positions list is refreshed so it shows the updated counts. Nothing
                        // happens if no positions component is available.
                        getExternalIncomingsPositionsComponent()?.postIntent(
                            ExternalIncomingsPositionsComponent.Intent.LoadPositions,
                        )
                    }
                }
            },
        )
    }

    private fun createExternalIncomingsAddExciseBoxBottomSheetComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        position: IncomingsPalletPosition,
        box: IncomingsPalletPositionBox,
        scannedBarcode: String?,
    ): ExternalIncomingsAddExciseBoxComponent {
        // pushNew does not push when the top of the stack already equals this config, so repeated
        // taps open only one scanner.
        return DefaultExternalIncomingsAddExciseBoxComponent(
            componentContext = componentContext,
            receiptId = receiptId,
            position = position,
            box = box,
            scannedBarcode = scannedBarcode,
            openScanner = {
                navigation.pushNew(
                    Config.ExternalIncomingsPositionAlcoholBoxScanner(
                        receiptId = receiptId,
                        position = position,
                        box = box,
                    ),
                )
            },
        )
    }
}
