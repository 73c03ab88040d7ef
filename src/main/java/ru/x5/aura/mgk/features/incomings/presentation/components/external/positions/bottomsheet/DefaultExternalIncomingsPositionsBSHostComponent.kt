/*
 * Hosts one bottom-sheet slot for the external incomings positions screen. Each serializable sheet
 * config is turned into one of four sheet components, and each child's routes become dismissals of
 * the slot, routes sent up through onRoute, or both. show and hide drive the shared
 * SlotNavigation. postIntent either sends a scanned barcode to the sheet being shown or opens the
 * CIS counting sheet for a barcode. Scanner routes leave the sheet open, so the later scan result
 * can reach that same child instance.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent.SheetChild
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.bottomsheet.ExternalIncomingsPositionsBSHostComponent.SheetConfig
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise.AddExciseAlcoholIncomingsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addexcise.DefaultAddExciseAlcoholIncomingsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.AdditionalRequest
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.DefaultMarkableAlcoholPositionBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.addmarkable.MarkableAlcoholPositionBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.CisCountingBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.cis.DefaultCisCountingBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps.DefaultOneStampClearComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.clearstamps.OneStampClearComponent

/**
 * Every route it sends upward goes through the single onRoute callback. The parent therefore has
 * to handle both the sheet results and the scanner requests, and for scanner requests it must call
 * postIntent with OnScanResult once a barcode is read.
 */
class DefaultExternalIncomingsPositionsBSHostComponent(
    componentContext: ComponentContext,
    private val onRoute: (ExternalIncomingsPositionsBSHostComponent.Route) -> Unit,
) : ExternalIncomingsPositionsBSHostComponent,
    ComponentContext by componentContext {

    /**
     * Only one config can be active at a time. show, hide and the child route handlers all act on
     * this one navigation object.
     */
    private val bottomSheetNavigation = SlotNavigation<SheetConfig>()

    /**
     * The serializer lets the active SheetConfig be saved with the component state and rebuilt
     * after a restore. handleBackButton set to true means the system back press dismisses the open
     * sheet before it reaches the parent. The key must stay unique among this component's
     * children.
     */
    override val bottomSheetSlot: Value<ChildSlot<*, SheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            serializer = SheetConfig.serializer(),
            key = "BOTTOM_SHEET_SLOT_KEY",
            handleBackButton = true,
            childFactory = ::bottomSheet,
        )

    /**
     * Activating a config replaces whatever sheet is currently in the slot. The child is then
     * built by bottomSheet from the config's fields.
     */
    override fun show(
        config: SheetConfig,
    ) {
        bottomSheetNavigation.activate(config)
    }

    /**
     * If no sheet is shown, this leaves the slot empty and has no other effect.
     */
    override fun hide() {
        bottomSheetNavigation.dismiss()
    }

    /**
     * OnScanResult carries the Route.Scanner that asked for the scan, and handleScanResult uses it
     * to pick the target sheet. OnScanFromExternalCis opens a new CIS counting sheet instead of
     * reusing the current one.
     */
    override fun postIntent(intent: Intent) {
        when (intent) {
            is Intent.OnScanResult -> handleScanResult(intent.barcode, intent.initialRoute)
            is Intent.OnScanFromExternalCis -> handleExternalCisScan(intent.barcode, intent.receiptId, intent.position)
        }
    }

    /**
     * Passed to childSlot as its factory. It is called with the child's own ComponentContext, so
     * each created sheet has its lifecycle tied to the slot entry. Adding a SheetConfig subtype
     * needs a branch here, because the when is exhaustive over the sealed configs.
     */
    private fun bottomSheet(
        bottomSheetConfig: SheetConfig,
        componentContext: ComponentContext,
    ): SheetChild {
        return when (bottomSheetConfig) {
            is SheetConfig.OneStampClear -> SheetChild.OneStampClear(
                createOneStampClearComponent(
                    componentContext = componentContext,
                    receipt = bottomSheetConfig.receipt,
                    position = bottomSheetConfig.position,
                ),
            )
            is SheetConfig.AddExciseAlcohol -> SheetChild.AddExciseAlcohol(
                createAddExciseAlcoholComponent(
                    componentContext = componentContext,
                    receipt = bottomSheetConfig.receipt,
                    position = bottomSheetConfig.position,
                    exciseSetSize = bottomSheetConfig.exciseSetSize,
                ),
            )
            is SheetConfig.CisCounting -> SheetChild.CisCounting(
                createCisCountingComponent(
                    componentContext = componentContext,
                    receiptId = bottomSheetConfig.receiptId,
                    position = bottomSheetConfig.position,
                    scannedBarcode = bottomSheetConfig.scannedBarcode,
                ),
            )
            is SheetConfig.MarkableAlcohol -> SheetChild.MarkableAlcohol(
                createMarkableAlcoholComponent(
                    componentContext = componentContext,
                    receiptId = bottomSheetConfig.receiptId,
                    position = bottomSheetConfig.position,
                    barcode = bottomSheetConfig.barcode,
                    additionalRequest = bottomSheetConfig.additionalRequest,
                ),
            )
        }
    }

    private fun createOneStampClearComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        position: IncomingsPalletPosition,
    ): OneStampClearComponent {
        return with(componentContext) {
            DefaultOneStampClearComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    when (route) {
                        // Back only closes the sheet and reports nothing upward, so the parent
                        // keeps its current data.
                        OneStampClearComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }
                        is OneStampClearComponent.Route.Success -> {
                            // The sheet is dismissed before the parent is told about the update.
                            // The parent gets the receipt and position that come with the Success
                            // route, not the ones the sheet was opened with.
                            bottomSheetNavigation.dismiss()
                            onRoute(Route.PositionUpdated(route.receipt, route.position))
                        }
                        // The sheet stays open, so the barcode can be sent back to it later
                        // through handleScanResult with the OnStampClear route.
                        OneStampClearComponent.Route.ShowScanner -> {
                            onRoute(Route.Scanner.OnStampClear)
                        }
                    }
                },
                initialReceipt = receipt,
                initialPosition = position,
            )
        }
    }

    private fun createAddExciseAlcoholComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        position: IncomingsPalletPosition,
        exciseSetSize: Int,
    ): AddExciseAlcoholIncomingsComponent {
        return with(componentContext) {
            DefaultAddExciseAlcoholIncomingsComponent(
                componentContext = componentContext,
                receiptId = receipt.id,
                position = position,
                exciseSetSize = exciseSetSize,
                onRoute = { route ->
                    when (route) {
                        // Closes the sheet with no upward notification.
                        AddExciseAlcoholIncomingsComponent.Route.Back -> {
                            bottomSheetNavigation.dismiss()
                        }
                        is AddExciseAlcoholIncomingsComponent.Route.Success -> {
                            // The sheet is not dismissed here, so it stays open after reporting.
                            // The PositionUpdated route uses the receipt and position captured
                            // when the sheet was created, and ignores any contents of the Success
                            // route.
                            onRoute(Route.PositionUpdated(receipt, position))
                        }
                        AddExciseAlcoholIncomingsComponent.Route.ShowScanner -> {
                            // Like the other scanner routes, the sheet stays active, so a later
                            // OnScanResult with OnAddExciseAlcohol can be delivered to it as a
                            // Scan intent.
                            onRoute(Route.Scanner.OnAddExciseAlcohol)
                        }
                    }
                },
            )
        }
    }

    private fun createCisCountingComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        position: IncomingsPalletPosition,
        scannedBarcode: String?,
    ): CisCountingBottomSheetComponent {
        return with(componentContext) {
            DefaultCisCountingBottomSheetComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    when (route) {
                        // Closing always asks the parent to refresh the CIS positions, because
                        // counting may have changed them.
                        CisCountingBottomSheetComponent.Route.Close -> {
                            bottomSheetNavigation.dismiss()
                            onRoute(Route.CisPositionsRefresh)
                        }
                        CisCountingBottomSheetComponent.Route.ShowScanner -> {
                            // The route carries the receiptId, position and barcode this sheet was
                            // first built with, not any later scan. That lets the parent echo the
                            // route back unchanged.
                            onRoute(Route.Scanner.OnCisCounting(receiptId, position, scannedBarcode))
                        }
                        is CisCountingBottomSheetComponent.Route.SwitchToPosition -> {
                            // The sheet is dismissed first, so that the parent can open the other
                            // position. The parent receives only the target position id and the
                            // barcode that caused the switch.
                            bottomSheetNavigation.dismiss()
                            onRoute(
                                Route.CisSwitchToPosition(
                                    positionId = route.positionId,
                                    scannedBarcode = route.scannedBarcode,
                                ),
                            )
                        }
                        is CisCountingBottomSheetComponent.Route.ControlSuccessMoveToManualEdit -> {
                            // Dismisses the sheet, then hands the position id and scanned quantity
                            // to the parent for manual editing.
                            bottomSheetNavigation.dismiss()
                            onRoute(
                                Route.CisControlSuccessMoveToManualEdit(
                                    positionId = route.positionId,
                                    scannedQuantity = route.scannedQuantity,
                                ),
                            )
                        }
                    }
                },
                receiptId = receiptId,
                initialPosition = position,
                initialScannedBarcode = scannedBarcode,
            )
        }
    }

    private fun createMarkableAlcoholComponent(
        componentContext: ComponentContext,
        receiptId: Long,
        position: IncomingsPalletPosition,
        barcode: String?,
        additionalRequest: AdditionalRequest?,
    ): MarkableAlcoholPositionBottomSheetComponent {
        return with(componentContext) {
            DefaultMarkableAlcoholPositionBottomSheetComponent(
                componentContext = componentContext,
                onRoute = { route ->
                    when (route) {
                        // Close both dismisses the sheet and tells the parent through
                        // MarkableAlcoholClosed.
                        MarkableAlcoholPositionBottomSheetComponent.Route.Close -> {
                            bottomSheetNavigation.dismiss()
                            onRoute(Route.MarkableAlcoholClosed)
                        }
                        MarkableAlcoholPositionBottomSheetComponent.Route.Scan -> {
                            // Requests the scanner without dismissing, so the result can return as
                            // a HandleBarcode intent through handleScanResult.
                            onRoute(Route.Scanner.MarkableAlcohol)
                        }
                        is MarkableAlcoholPositionBottomSheetComponent.Route.SwitchToOtherPosition -> {
                            // Dismisses first, then gives the parent the barcode so it can find
                            // and open the other position.
                            bottomSheetNavigation.dismiss()
                            onRoute(Route.MarkableAlcoholSwitchToOtherPosition(route.barcode))
                        }
                    }
                },
                receiptId = receiptId,
                initialPosition = position,
                initialBarcode = barcode,
                initialAdditionalRequest = additionalRequest,
            )
        }
    }

    private fun handleScanResult(
        barcode: String,
        initialRoute: Route.Scanner,
    ) {
        // Each branch safe-casts the current child to the sheet type matching initialRoute. If no
        // sheet is shown, for example after back dismissed it while scanning, or if a different
        // sheet is active, the cast gives null and the barcode is dropped without error.
        when (initialRoute) {
            Route.Scanner.OnStampClear -> {
                (bottomSheetSlot.value.child?.instance as? SheetChild.OneStampClear)
                    ?.component
                    ?.postIntent(OneStampClearComponent.Intent.HandleBarcode(barcode))
            }
            is Route.Scanner.OnCisCounting -> {
                (bottomSheetSlot.value.child?.instance as? SheetChild.CisCounting)
                    ?.component
                    ?.postIntent(CisCountingBottomSheetComponent.Intent.ScanResult(barcode))
            }
            Route.Scanner.OnAddExciseAlcohol -> {
                (bottomSheetSlot.value.child?.instance as? SheetChild.AddExciseAlcohol)
                    ?.component
                    ?.postIntent(AddExciseAlcoholIncomingsComponent.Intent.Scan(barcode))
            }
            is Route.Scanner.MarkableAlcohol -> {
                (bottomSheetSlot.value.child?.instance as? SheetChild.MarkableAlcohol)
                    ?.component
                    ?.postIntent(MarkableAlcoholPositionBottomSheetComponent.Intent.HandleBarcode(barcode))
            }
        }
    }

    /**
     * This reuses show, so any sheet already in the slot is replaced by a CIS counting sheet. That
     * sheet starts with this barcode as its initial scan.
     */
    private fun handleExternalCisScan(
        barcode: String,
        receiptId: Long,
        position: IncomingsPalletPosition,
    ) {
        // Показываем bottom sheet с CIS-сканированием
        show(SheetConfig.CisCounting(receiptId, position, barcode))
    }
}
