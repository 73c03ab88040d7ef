/*
 * Builds the child components that can occupy the overview screen's bottom sheet and turns each
 * child's route into an action on this screen. A route either dismisses the sheet through
 * bottomSheetNavigation, routes the parent screen, or starts a coroutine that runs one of the
 * suspend callbacks passed to the constructor. Barcodes reaching the screen are handed to
 * whichever scan child currently sits in the slot, and a Boolean tells the caller whether one took
 * it. Children that need a shipment id read it from the current state at the moment they are
 * built. After printing, a companion helper picks the next screen from the shipment's
 * waitingDriverSign flag.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.launch
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.DefaultShipmentAlcoholScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.DefaultShipmentAlcoholSetScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.ShipmentAlcoholScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.alcohol.ShipmentAlcoholSetScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel.DefaultShipmentCancelReasonComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cancel.ShipmentCancelReasonComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.DefaultShipmentPositionCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.cis.ShipmentPositionCisComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity.DefaultShipmentPositionClearQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearquantity.ShipmentPositionClearQuantityComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.clearscan.ShipmentPositionClearScanComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.print.ShipmentPrintComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.DefaultShipmentVehicleNumberComponent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.vehicle.ShipmentVehicleNumberComponent

// This file shows part 10 of 12 of the overview component class. This part holds the
// child-component factories for the bottom sheet (vehicle number, cancel reason, CIS,
// alcohol scan, alcohol set scan, clear quantity), the print route handler and the
// helpers that find the active scan child and forward barcodes to it.
// Used here, declared in other parts:
//   val bottomSheetSlot: Value<ChildSlot<*, ShipmentPositionOverviewComponent.BottomSheetChild>>
//   private fun requestCertificates(vehicleNumber: String)
//   private fun cancelShipment(reason: Shipment.ShipmentCancelReason)
//   fun handleClearQuantityRoute(owner: DefaultShipmentPositionOverviewComponent, childRoute: ShipmentPositionClearQuantityComponent.Route)
//   interface BottomSheetConfig
//   class CisScan : BottomSheetConfig
//   class VehicleNumber : BottomSheetConfig
class DefaultShipmentPositionOverviewComponent(
    componentContext: ComponentContext,
    private val shipmentId: String,
    private val markCisAdded: suspend (DefaultShipmentPositionOverviewComponent) -> Unit,
    private val switchCisToBarcode: suspend (DefaultShipmentPositionOverviewComponent, ShipmentPositionCisComponent.Route.SwitchToBarcode) -> Unit,
    private val alcoholScanSucceeded: suspend (DefaultShipmentPositionOverviewComponent) -> Unit,
    private val alcoholSetScanSucceeded: suspend (DefaultShipmentPositionOverviewComponent) -> Unit,
) : MgkDefaultBaseScreenComponent<ShipmentPositionOverviewComponent.Intent, ShipmentPositionOverviewComponent.State, ShipmentPositionOverviewComponent.Effect, ShipmentPositionOverviewComponent.Route>(
    componentContext = componentContext,
    initialState = ShipmentPositionOverviewComponent.State.Companion.Loading(shipmentId = shipmentId),
), ShipmentPositionOverviewComponent {
    /**
     * Single-slot navigator behind bottomSheetSlot, so at most one sheet child exists at a time.
     * Every route handler below closes the sheet by calling dismiss on it.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    /**
     * The error text from the config is passed to the child as vehicleRequestError, so the same
     * sheet can be reopened showing a failed request.
     */
    private fun createVehicleNumberComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.VehicleNumber,
    ): ShipmentVehicleNumberComponent =
        DefaultShipmentVehicleNumberComponent(
            componentContext = componentContext,
            vehicleRequestError = config.errorMessage,
            routeHandler = { childRoute ->
                when (childRoute) {
                    ShipmentVehicleNumberComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    is ShipmentVehicleNumberComponent.Route.Apply -> {
                        // Dismiss runs before the request starts. If it ran afterwards, it would
                        // also close any sheet that requestCertificates opened synchronously, such
                        // as a VehicleNumber config carrying an error.
                        bottomSheetNavigation.dismiss()
                        // The vehicle number entered in the child is forwarded unchanged.
                        requestCertificates(childRoute.vehicleNumber)
                    }
                }
            },
        )

    /**
     * Takes no config because the cancel sheet needs no input from the parent.
     */
    private fun createCancelReasonComponent(
        componentContext: ComponentContext,
    ): ShipmentCancelReasonComponent =
        DefaultShipmentCancelReasonComponent(
            componentContext = componentContext,
            routeHandler = { childRoute ->
                when (childRoute) {
                    ShipmentCancelReasonComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    is ShipmentCancelReasonComponent.Route.Apply -> {
                        // The sheet is dismissed before cancelShipment, in the same order as the
                        // vehicle-number Apply route.
                        bottomSheetNavigation.dismiss()
                        cancelShipment(childRoute.reason)
                    }
                }
            },
        )

    /**
     * The shipment id is read from state.value when the child is built, so the child keeps the id
     * the state held at that moment.
     */
    private fun createCisComponent(
        componentContext: ComponentContext,
        config: BottomSheetConfig.CisScan,
    ): ShipmentPositionCisComponent =
        DefaultShipmentPositionCisComponent(
            componentContext = componentContext,
            shipmentId = state.value.shipment.id,
            position = config.position,
            initialBarcode = config.barcode,
            routeHandler = { childRoute ->
                when (childRoute) {
                    ShipmentPositionCisComponent.Route.Close -> bottomSheetNavigation.dismiss()
                    // MarkAdded leaves the sheet open; only the callback runs.
                    ShipmentPositionCisComponent.Route.MarkAdded -> {
                        // launch runs the suspend callback in a coroutine, because the route
                        // handler itself is not a suspend function.
                        launch {
                            // The outer component is passed explicitly, since `this` inside launch
                            // refers to the coroutine scope.
                            markCisAdded(this@DefaultShipmentPositionOverviewComponent)
                        }
                    }

                    // The sheet stays in the slot while the scanner is shown, so barcodes scanned
                    // afterwards can reach this child through forwardBarcodeToActiveScanDialog.
                    ShipmentPositionCisComponent.Route.ShowScanner -> {
                        route(ShipmentPositionOverviewComponent.Route.ShowScanner)
                    }

                    is ShipmentPositionCisComponent.Route.SwitchToBarcode -> {
                        // For SwitchToBarcode the sheet is closed first, and then the callback
                        // receives the route with its data.
                        bottomSheetNavigation.dismiss()
                        launch {
                            switchCisToBarcode(this@DefaultShipmentPositionOverviewComponent, childRoute)
                        }
                    }
                }
            },
        )

    /**
     * Returns null when the slot is empty or holds any child other than CisScan. The safe cast
     * filters out those other children instead of throwing.
     */
    private fun activeCisComponent(): ShipmentPositionCisComponent? =
        bottomSheetSlot.value.child?.instance
            ?.let { child -> child as? ShipmentPositionOverviewComponent.BottomSheetChild.CisScan }
            ?.component

    /**
     * The position arrives as a plain argument rather than through a config object. The shipment
     * id is still taken from the current state.
     */
    private fun createAlcoholScanComponent(
        componentContext: ComponentContext,
        position: ShipmentPosition,
    ): ShipmentAlcoholScanComponent =
        DefaultShipmentAlcoholScanComponent(
            componentContext = componentContext,
            shipmentId = state.value.shipment.id,
            position = position,
            routeHandler = { childRoute ->
                when (childRoute) {
                    // Back only closes the sheet; no callback runs.
                    ShipmentAlcoholScanComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    ShipmentAlcoholScanComponent.Route.ShowScanner -> {
                        // The sheet is kept open, as in the CIS ShowScanner route, so the scanned
                        // code can be forwarded to this child.
                        route(ShipmentPositionOverviewComponent.Route.ShowScanner)
                    }
                    ShipmentAlcoholScanComponent.Route.Success -> {
                        // On Success the sheet is not dismissed here; what follows is left to the
                        // alcoholScanSucceeded callback.
                        launch { alcoholScanSucceeded(this@DefaultShipmentPositionOverviewComponent) }
                    }
                }
            },
        )

    /**
     * Mirrors createAlcoholScanComponent, but builds the set-scan child and reports success
     * through alcoholSetScanSucceeded.
     */
    private fun createAlcoholSetScanComponent(
        componentContext: ComponentContext,
        position: ShipmentPosition,
    ): ShipmentAlcoholSetScanComponent =
        DefaultShipmentAlcoholSetScanComponent(
            componentContext = componentContext,
            shipmentId = state.value.shipment.id,
            position = position,
            routeHandler = { childRoute ->
                when (childRoute) {
                    ShipmentAlcoholSetScanComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    ShipmentAlcoholSetScanComponent.Route.ShowScanner -> {
                        route(ShipmentPositionOverviewComponent.Route.ShowScanner)
                    }
                    ShipmentAlcoholSetScanComponent.Route.Success -> {
                        // Any closing or follow-up after a successful set scan is left to the
                        // callback.
                        launch { alcoholSetScanSucceeded(this@DefaultShipmentPositionOverviewComponent) }
                    }
                }
            },
        )

    /**
     * Returns true when the current sheet child is one of four scan types and the barcode was
     * posted to it. Returns false for an empty slot or any other child, leaving the caller to
     * handle the barcode itself. For example, with AlcoholScan open, "123" becomes
     * HandleBarcode("123") and the result is true.
     */
    private fun forwardBarcodeToActiveScanDialog(barcode: String): Boolean =
        when (val child = bottomSheetSlot.value.child?.instance) {
            is ShipmentPositionOverviewComponent.BottomSheetChild.AlcoholScan -> {
                child.component.postIntent(ShipmentAlcoholScanComponent.Intent.HandleBarcode(barcode))
                true
            }
            is ShipmentPositionOverviewComponent.BottomSheetChild.AlcoholSetScan -> {
                child.component.postIntent(ShipmentAlcoholSetScanComponent.Intent.HandleBarcode(barcode))
                true
            }
            is ShipmentPositionOverviewComponent.BottomSheetChild.CisScan -> {
                // The CIS child takes the barcode as a Scan intent, while the other three use
                // HandleBarcode.
                child.component.postIntent(ShipmentPositionCisComponent.Intent.Scan(barcode))
                true
            }
            is ShipmentPositionOverviewComponent.BottomSheetChild.ClearScan -> {
                // ClearScan also takes barcodes, although this group builds no ClearScan child.
                child.component.postIntent(ShipmentPositionClearScanComponent.Intent.HandleBarcode(barcode))
                true
            }
            else -> false
        }

    /**
     * Route handling is delegated to handleClearQuantityRoute, with this component passed as
     * owner.
     */
    private fun createClearQuantityComponent(
        componentContext: ComponentContext,
        position: ShipmentPosition,
    ): ShipmentPositionClearQuantityComponent =
        DefaultShipmentPositionClearQuantityComponent(
            componentContext = componentContext,
            shipmentId = state.value.shipment.id,
            position = position,
            routeHandler = { childRoute -> handleClearQuantityRoute(this, childRoute) },
        )

    /**
     * Its helpers receive the owner explicitly because a companion has no instance. Being inside
     * the class, they can still reach its private members, such as bottomSheetNavigation.
     */
    private companion object {
        private fun handlePrintRoute(
            owner: DefaultShipmentPositionOverviewComponent,
            shipment: Shipment,
            childRoute: ShipmentPrintComponent.Route,
        ) {
            // with(owner) makes dismiss and route act on the given component.
            with(owner) {
                when (childRoute) {
                    ShipmentPrintComponent.Route.Back -> bottomSheetNavigation.dismiss()
                    // The sheet is closed before routing to print settings, so the settings screen
                    // does not open with the print sheet still in the slot.
                    ShipmentPrintComponent.Route.PrintSettings -> {
                        bottomSheetNavigation.dismiss()
                        route(ShipmentPositionOverviewComponent.Route.PrintSettings)
                    }
                    // The sheet is always closed after printing, and then exactly one of two
                    // screens is routed.
                    ShipmentPrintComponent.Route.Printed -> {
                        bottomSheetNavigation.dismiss()
                        // The flag comes from the shipment argument, not from the current state.
                        // If it is true, the route is DriverSign(shipment, autoDismiss = true); if
                        // it is false, the route is PostingCompleted.
                        if (shipment.waitingDriverSign) {
                            route(ShipmentPositionOverviewComponent.Route.DriverSign(shipment, autoDismiss = true))
                        } else {
                            route(ShipmentPositionOverviewComponent.Route.PostingCompleted)
                        }
                    }
                }
            }
        }
    }
}
