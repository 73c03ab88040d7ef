package ru.x5.aura.mgk.features.goodsreturn.presentation.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.DefaultShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.ShipmentListComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.DefaultShipmentDriverSignComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.driversign.ShipmentDriverSignComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.DefaultShipmentPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.DefaultShipmentPositionBottlingDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.DefaultShipmentSubPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition.ShipmentSubPositionOverviewComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.DefaultShipmentTransportInfoComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.transportinfo.ShipmentTransportInfoComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

// Root component of the goods return flow: turns child routes into stack pushes, pops and
// returns, and builds the child components.
internal class DefaultGoodsReturnRootComponent(
    componentContext: ComponentContext,
) : GoodsReturnRootComponent,
    ComponentContext by componentContext {

    private val navigation: StackNavigation<Config> = StackNavigation()

    private fun createShipmentListComponent(componentContext: ComponentContext): ShipmentListComponent =
        DefaultShipmentListComponent(
            componentContext = componentContext
        ) { route ->
            when (route) {
                is ShipmentListComponent.Route.ShipmentPositionOverview -> {
                    // Each opened shipment pushes its own overview on top of the list. The list
                    // stays underneath, so the flow can return to it.
                    navigation.push(Config.ShipmentPositionOverview(shipment = route.shipment))
                }
                ShipmentListComponent.Route.Back -> onBackClicked()
                ShipmentListComponent.Route.CreateShipment -> navigation.push(Config.ShipmentCreate)
                // This pushes another list screen on top, with unprocessed = true. It does not
                // replace the current list.
                ShipmentListComponent.Route.Archive -> navigation.push(Config.Shipments(unprocessed = true))
            }
        }

    private fun createShipmentTransportInfoComponent(
        componentContext: ComponentContext,
        shipmentId: Long
    ): ShipmentTransportInfoComponent = DefaultShipmentTransportInfoComponent(
        componentContext = componentContext,
        shipmentId = shipmentId,
    ) { route ->
        when (route) {
            // A plain pop with no result, unlike Released, which also notifies the overview.
            ShipmentTransportInfoComponent.Route.Back -> navigation.pop()
            is ShipmentTransportInfoComponent.Route.Released -> navigation.pop { isSuccess ->
                if (isSuccess) shipmentPositionOverviewComponent?.onShipmentReleased(route)
            }
            // Archiving leaves the whole nested flow, not just this screen.
            ShipmentTransportInfoComponent.Route.Archived -> returnToShipmentList()
            is ShipmentTransportInfoComponent.Route.LinkToReceipt -> {
                navigation.push(Config.ShipmentLinkIncoming(shipment = route.shipment))
            }
        }
    }

    private fun createShipmentPositionOverviewComponent(
        componentContext: ComponentContext,
        shipment: Shipment,
    ): ShipmentPositionOverviewComponent = DefaultShipmentPositionOverviewComponent(
        componentContext = componentContext,
        shipment = shipment
    ) { route ->
        when (route) {
            ShipmentPositionOverviewComponent.Route.Back -> onBackClicked()
            ShipmentPositionOverviewComponent.Route.PostingCompleted -> {
                // The callback receives the list component or null, hence the safe call. If it is
                // null, the print-success message is not shown.
                returnToShipmentList {
                    it?.postIntent(ShipmentListComponent.Intent.ShowPrintSuccessMessage)
                }
            }
            ShipmentPositionOverviewComponent.Route.Archived -> returnToShipmentList()
            is ShipmentPositionOverviewComponent.Route.SubPositions -> {
                navigation.push(
                    Config.ShipmentSubPositionOverview(
                        shipment = route.shipment,
                        plu = route.plu,
                        positionName = route.positionName,
                        sortField = route.sortField,
                        orderType = route.orderType
                    )
                )
            }
            ShipmentPositionOverviewComponent.Route.ShowScanner -> {
                navigation.push(Config.ShipmentPositionsScanner)
            }
            is ShipmentPositionOverviewComponent.Route.TransportInfo -> {
                navigation.push(Config.ShipmentTransportInfo(shipmentId = route.shipmentId))
            }
            is ShipmentPositionOverviewComponent.Route.BottlingDates -> {
                // Bottling dates are keyed by ids only, not by the full Shipment, unlike the
                // sub-position and driver-sign configs.
                navigation.push(
                    Config.ShipmentPositionBottlingDates(
                        shipmentId = route.shipmentId,
                        positionId = route.positionId
                    )
                )
            }
            is ShipmentPositionOverviewComponent.Route.DriverSign -> {
                // showPrintSuccess is carried in the config, so the driver-sign screen decides on
                // the message itself when posting.
                navigation.push(
                    Config.ShipmentDriverSign(
                        shipment = route.shipment,
                        showPrintSuccess = route.showPrintSuccess
                    )
                )
            }
            ShipmentPositionOverviewComponent.Route.PrintSettings -> {
                // The driver-sign screen pushes this same PrintSettings config, so both open the
                // same print settings screen.
                navigation.push(Config.PrintSettings)
            }
        }
    }

    private fun createShipmentPositionBottlingDatesComponent(
        componentContext: ComponentContext,
        shipmentId: Long,
        positionId: Long
    ): ShipmentPositionBottlingDatesComponent = DefaultShipmentPositionBottlingDatesComponent(
        componentContext = componentContext,
        shipmentId = shipmentId,
        positionId = positionId
    ) { route ->
        when (route) {
            ShipmentPositionBottlingDatesComponent.Route.Back -> navigation.pop()
        }
    }

    private fun createShipmentSubPositionOverviewComponent(
        componentContext: ComponentContext,
        config: Config.ShipmentSubPositionOverview
    ): ShipmentSubPositionOverviewComponent = DefaultShipmentSubPositionOverviewComponent(
        componentContext = componentContext,
        shipment = config.shipment,
        plu = config.plu,
        positionName = config.positionName,
        sortField = config.sortField,
        order = config.orderType
    ) { subPositionRoute ->
        when (subPositionRoute) {
            ShipmentSubPositionOverviewComponent.Route.Back -> onBackClicked()
        }
    }

    /**
     * Manual input is off and multi-scan is on, so the result callback receives scanned barcodes
     * only, gathered in one batch.
     */
    private fun createShipmentPositionsScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onClose = { navigation.pop() },
        settings = ScannerSettings(isManualInputAvailable = false, isMultiScanEnabled = true)
    ) { barcodes ->
        navigation.pop { isSuccess ->
            if (isSuccess) shipmentPositionOverviewComponent?.onBarcodeScanned(barcodes)
        }
    }

    /**
     * Looked up at call time, not cached: it is the overview only while that screen is the active
     * child, and null otherwise. Callers use it just after a pop, so a result reaches the overview
     * only when the overview was directly beneath the popped screen.
     */
    private val shipmentPositionOverviewComponent: ShipmentPositionOverviewComponent?
        get() = (stack.value.active.instance as? GoodsReturnRootComponent.Child.ShipmentPositionOverview)?.component

    private fun createShipmentDriverSignComponent(
        componentContext: ComponentContext,
        shipment: Shipment,
        showPrintSuccess: Boolean
    ): ShipmentDriverSignComponent = DefaultShipmentDriverSignComponent(
        componentContext = componentContext,
        shipment = shipment,
        showPrintSuccessOnPosting = showPrintSuccess
    ) { route ->
        when (route) {
            ShipmentDriverSignComponent.Route.Back -> navigation.pop()
            // Completed and Archived both unwind to the list without the print-success message
            // that PostingCompleted posts.
            ShipmentDriverSignComponent.Route.Completed -> returnToShipmentList()
            ShipmentDriverSignComponent.Route.Archived -> returnToShipmentList()
            ShipmentDriverSignComponent.Route.ShowScanner -> {
                navigation.push(Config.ShipmentDriverScanner)
            }
            ShipmentDriverSignComponent.Route.PrintSettings -> {
                navigation.push(Config.PrintSettings)
            }
        }
    }

    private fun createShipmentDriverScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onClose = { navigation.pop() },
        settings = ScannerSettings(isManualInputAvailable = false, isMultiScanEnabled = true)
    ) { barcodes ->
        navigation.pop { isSuccess ->
            if (isSuccess) {
                (stack.value.active.instance as? GoodsReturnRootComponent.Child.ShipmentDriverSign)
                    ?.component?.onBarcodeScanned(barcodes)
            }
        }
    }
}
