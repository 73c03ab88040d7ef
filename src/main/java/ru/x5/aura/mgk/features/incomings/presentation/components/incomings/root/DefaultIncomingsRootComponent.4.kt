package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPositionInfo
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.SearchEvsdResult
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.DefaultEvsdSearchRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.EvsdSearchRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.ExternalIncomingsPositionInfoAlcoholSetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.DefaultExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.ExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.DefaultExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.PositionSortType
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions.DefaultInternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions.InternalIncomingsPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * Root of the incomings flow: every child screen is created here and navigates only through this
 * component's single stack, so results travel back by popping and then looking up the new top
 * child.
 */
class DefaultIncomingsRootComponent(
    componentContext: ComponentContext,
) : IncomingsRootComponent, ComponentContext by componentContext {

    /**
     * Sole owner of the child stack; every push and pop below goes through it.
     */
    private val navigation = StackNavigation<Config>()

    private fun createCommonScannerComponent(
        componentContext: ComponentContext,
        config: Config.CommonScanner,
    ): ScannerComponent {
        // Shared scanner for several callers. The config variant, not the scanner, decides where
        // the result goes.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = { navigation.pop() },
            settings = palletsScannerSettings(),
            onResult = { barcodes ->
                // Close the scanner, then hand the barcodes to the screen that opened it
                navigation.pop { isSuccess ->
                    if (isSuccess && config is Config.CommonScanner.ExternalPositionsChildScanner) {
                        // This runs only after the scanner's pop succeeds, so the positions screen
                        // is the active child again. Other CommonScanner variants just close and
                        // drop the barcodes. If the lookup gives null, the barcodes are dropped
                        // too.
                        getExternalIncomingsPositionsComponent()?.onChildScannerResult(config.childRoute, barcodes)
                    }
                }
            },
        )
    }

    private fun createExternalIncomingPositionsSearchEvsdFilterComponent(
        componentContext: ComponentContext,
        incomingId: Long,
        position: IncomingsPalletPosition,
    ): EvsdSearchRootComponent {
        return DefaultEvsdSearchRootComponent(
            componentContext = componentContext,
            incomingId = incomingId,
            position = position,
            onBack = ::onBackClicked,
            onSelect = { result: SearchEvsdResult ->
                navigation.pop { isSuccess ->
                    if (isSuccess) {
                        // The search result is delivered only when popping the search screen
                        // succeeded, so it reaches the positions screen that opened it.
                        getExternalIncomingsPositionsComponent()?.onEvsdSearchResult(result)
                    }
                }
            },
        )
    }

    private fun createInternalIncomingsPositionsComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        pallet: ReceiptPosition,
        barcode: String? = null,
    ): InternalIncomingsPositionsComponent {
        // barcode is optional and defaults to null when the screen is opened without a scanned
        // code.
        return DefaultInternalIncomingsPositionsComponent(
            componentContext = componentContext,
            route = { route ->
                when (route) {
                    InternalIncomingsPositionsComponent.Route.Back -> onBackClicked()
                }
            },
            receipt = receipt,
            pallet = pallet,
            barcode = barcode,
        )
    }

    private fun createExternalIncomingsPositionsComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        isArchive: Boolean,
    ): ExternalIncomingsPositionsComponent {
        return DefaultExternalIncomingsPositionsComponent(
            componentContext = componentContext,
            route = { route ->
                when (route) {
                    ExternalIncomingsPositionsComponent.Route.Back -> onBackClicked()

                    is ExternalIncomingsPositionsComponent.Route.OpenExternalIncomingsViolations -> {
                        val config: Config = Config.ExternalIncomingsViolations(
                            incomingId = route.incomingId,
                            violations = route.violations,
                        )
                        navigation.push(config)
                    }

                    is ExternalIncomingsPositionsComponent.Route.PrintDocsSelect -> {
                        openPrintDocsSelectBottomSheet(route.initialDocs, route.receiptId)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenCountingBottomSheet -> {
                        openCountingBottomSheet(route.receiptId, route.position, route.scannedQuantity)
                    }

                    ExternalIncomingsPositionsComponent.Route.ShowScanner -> {
                        // Plain positions scanner, separate from the CommonScanner variant used
                        // for child routes.
                        navigation.push(Config.ExternalIncomingsPositionsScanner)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenSort -> {
                        // The sort sheet always opens with a value: BY_COMPLETENESS when the
                        // positions screen or its state cannot be read.
                        val currentSortType = getExternalIncomingsPositionsComponent()?.state?.value?.sortType
                            ?: PositionSortType.BY_COMPLETENESS

                        // Read separately from the sort type, so each field falls back on its own.
                        // ASC is used when unavailable.
                        val currentOrderType = getExternalIncomingsPositionsComponent()?.state?.value?.orderType
                            ?: OrderType.ASC

                        openExternalIncomingsPositionsSortBottomSheet(
                            sortType = currentSortType,
                            orderType = currentOrderType,
                        )
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenPackingUnitsCountingBottomSheet -> {
                        // Passes the receipt this positions screen was built with, not a value
                        // from the route.
                        openPackingUnitsCountBottomSheet(receipt, route.enterPoint)
                    }

                    is ExternalIncomingsPositionsComponent.Route.EnterTn -> {
                        openEnterTnBottomSheet()
                    }

                    is ExternalIncomingsPositionsComponent.Route.ShowChildScanner -> {
                        // The child route is kept in the config so the result can be handed back
                        // with it once the scanner closes.
                        navigation.push(
                            Config.CommonScanner.ExternalPositionsChildScanner(route.childRoute)
                        )
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenAlcoholSetPositions -> {
                        val config: Config = Config.ExternalIncomingsAlcoholSetPositions(
                            incomingId = route.incomingId,
                            position = route.position,
                        )
                        navigation.push(config)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenAlcoholBoxPositions -> {
                        val config: Config = Config.ExternalIncomingsPositionAlcoholBox(
                            receipt = route.receipt,
                            position = route.position,
                        )
                        navigation.push(config)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenSearchEvsd -> {
                        val config: Config = Config.ExternalIncomingPositionsSearchEvsdFilter(
                            incomingId = route.receiptId,
                            position = route.position,
                        )
                        navigation.push(config)
                    }

                    is ExternalIncomingsPositionsComponent.Route.OpenCisCountingBottomSheet -> {
                        openCisCountingBottomSheet(route.receiptId, route.position, route.scannedBarcode)
                    }
                }
            },
            receipt = receipt,
            isArchive = isArchive,
        )
    }

    fun getExternalIncomingsPositionInfoAlcoholSetComponent(): ExternalIncomingsPositionInfoAlcoholSetComponent? {
        // Returns null whenever any other child is on top, including this screen's own scanner
        // before it is popped.
        return (stack.active.instance as? IncomingsRootComponent.Child.ExternalIncomingsAlcoholSetPositions)
            ?.component
    }

    private fun createExternalIncomingsAlcoholSetPositionsScannerComponent(
        componentContext: ComponentContext,
    ): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = palletsScannerSettings(),
            onResult = { barcodes ->
                navigation.pop { isSuccess ->
                    if (isSuccess) {
                        // Called after the pop, because before it the scanner is the active child
                        // and the cast above yields null.
                        getExternalIncomingsPositionInfoAlcoholSetComponent()?.onBarcodesScanned(barcodes)
                    }
                }
            },
        )
    }

    private fun createExternalIncomingsPositionAlcoholBoxComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        position: IncomingsPalletPosition,
        positionInfo: IncomingsPositionInfo,
    ): ExternalIncomingsPositionAlcoholBoxComponent {
        return DefaultExternalIncomingsPositionAlcoholBoxComponent(
            componentContext = componentContext,
            receipt = receipt,
            position = position,
            positionInfo = positionInfo,
            route = { route ->
                when (route) {
                    ExternalIncomingsPositionAlcoholBoxComponent.Route.Back -> onBackClicked()

                    ExternalIncomingsPositionAlcoholBoxComponent.Route.ShowScanner -> {
                        navigation.push(Config.ExternalIncomingsPositionAlcoholBoxScanner)
                    }

                    is ExternalIncomingsPositionAlcoholBoxComponent.Route.OpenAddExciseBoxBottomSheet -> {
                        // The receipt id and position come from this box screen's own arguments;
                        // only the box comes from the route.
                        openAddExciseBoxBottomSheet(receipt.id, position, route.box)
                    }
                }
            },
        )
    }

    private fun createExternalIncomingsPositionAlcoholBoxScannerComponent(
        componentContext: ComponentContext,
    ): ScannerComponent {
        // The only scanner here built with the alcohol box settings; the others use the pallet
        // settings.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = alcoholBoxScannerSettings(),
            onResult = { barcodes ->
                navigation.pop { isSuccess ->
                    if (isSuccess) {
                        (stack.active.instance as? IncomingsRootComponent.Child.ExternalIncomingsPositionAlcoholBox)
                            ?.component
                            ?.onBarcodesScanned(barcodes)
                    }
                }
            },
        )
    }

}
