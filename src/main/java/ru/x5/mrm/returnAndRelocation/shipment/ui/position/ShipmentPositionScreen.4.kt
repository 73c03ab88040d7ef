/*
 * Compose screen for one shipment position, backed by ShipmentPositionViewModel through VMScreen.
 * Results from the scan screens, the bottom sheets and two activity launchers are turned into UI
 * events and posted to the view model. Route events coming back from the view model are turned
 * into navigation: popping, pushing a scan screen, showing a bottom sheet, or launching the
 * scanner or GK auth activity. The launchers are created during composition so that the
 * route-event handler can call them later.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate.BottlingDateBottomSheet
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate.BottlingDateBottomSheetResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit.EditQuantityBottomSheet
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit.EditQuantityBottomSheetResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.model.ShipmentPositionUIState
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.ShipmentPositionScanAddScreen
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.ShipmentPositionScanAddScreenData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.ShipmentPositionScanAddScreenResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.ShipmentPositionScanDeleteScreen
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.ShipmentPositionScanDeleteScreenData
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.ShipmentPositionScanDeleteScreenResult
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack.VeterinaryRiskPositionStackBottomSheet
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack.VeterinaryRiskPositionStackBottomSheetResult
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase

/**
 * The screen parameters are held in data, and the view model class given to VMScreen decides which
 * view model serves this screen.
 */
data class ShipmentPositionScreen(
    private val data: ShipmentPositionScreenData
) : VMScreen<ShipmentPositionUIEvent, ShipmentPositionUIState, ShipmentPositionRouteEvent>(
    ShipmentPositionViewModel::class
) {

    // Sets up the activity launchers and result listeners, then maps route events to navigation.
    @Composable
    override fun HandleRouteEvents() {
        // The navigator and router are read here and then captured by the launchers and by the
        // route-event handler below.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // Only a true result posts GkAuthSuccess, so a false result sends the view model no event
        // at all.
        val launcherGKAuth = rememberLauncherForActivityResult(
            router.contractGKAuth()
        ) { resultOk: Boolean ->
            if (resultOk) {
                postEvent(ShipmentPositionUIEvent.GkAuthSuccess)
            }
        }

        // Finishing either the add scan screen or the delete scan screen posts the same
        // ScanAddDeleteComplete event, and only itemsScanned is passed on.
        ResultEffect<ShipmentPositionScanAddScreenResult> { result ->
            postEvent(uiEvent = ShipmentPositionUIEvent.ScanAddDeleteComplete(itemsScanned = result.itemsScanned))
        }

        ResultEffect<ShipmentPositionScanDeleteScreenResult> { result ->
            postEvent(uiEvent = ShipmentPositionUIEvent.ScanAddDeleteComplete(itemsScanned = result.itemsScanned))
        }

        // The sheet's result value is ignored, and closing the sheet always posts toExpireExpand =
        // false.
        ResultEffect<VeterinaryRiskPositionStackBottomSheetResult> { _ ->
            postEvent(ShipmentPositionUIEvent.VeterinaryBottomSheetResult(toExpireExpand = false))
        }

        ResultEffect<BottlingDateBottomSheetResult> { result ->
            postEvent(ShipmentPositionUIEvent.BottlingDateResult(result))
        }

        // The activity is needed only to resolve the scanner title string in the SimpleScan
        // branch.
        val activity = LocalContext.current.activity
        // Only the first barcode in the returned list is used, so a null or empty result posts
        // nothing.
        val launcherScan = rememberLauncherForActivityResult(
            router.contractScan()
        ){ result ->
            result?.firstOrNull()?.let {
                postEvent(ShipmentPositionUIEvent.NewBarcode(barcode = it))
            }
        }

        // This receives the quantity picked in the sheet opened by the EditQuantityBottomSheet
        // route event.
        ResultEffect<EditQuantityBottomSheetResult> { result ->
            postEvent(ShipmentPositionUIEvent.EditQuantityResult(newQuantity = result.newQuantity))
        }

        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is ShipmentPositionRouteEvent.Back -> {
                    navigator.pop()
                }

                is ShipmentPositionRouteEvent.AuthGk -> {
                    // The launch call takes an input value, and a plain Any() instance is passed
                    // here.
                    launcherGKAuth.launch(Any())
                }

                is ShipmentPositionRouteEvent.Scan -> {
                    // isDeletion picks the delete or the add scan screen, and both get the same
                    // positionScanData and slide up from the bottom; their results come back
                    // through the ResultEffects above.
                    navigator.push(
                        withTransition(
                            screen = if (routeEvent.isDeletion) {
                                ShipmentPositionScanDeleteScreen(data = ShipmentPositionScanDeleteScreenData(scanData = routeEvent.positionScanData))
                            } else {
                                ShipmentPositionScanAddScreen(data = ShipmentPositionScanAddScreenData(scanData = routeEvent.positionScanData))
                            },
                            transition = NodeTransition.SlideFromDownToUp
                        )
                    )
                }

                is ShipmentPositionRouteEvent.VeterinaryRiskPositionBottomSheet -> {
                    // When this sheet closes, its result reaches the
                    // VeterinaryRiskPositionStackBottomSheetResult effect above.
                    navigator.showBottomSheet(
                        bottomSheet = VeterinaryRiskPositionStackBottomSheet(data = routeEvent.data)
                    )
                }

                is ShipmentPositionRouteEvent.BottlingDateBottomSheet -> {
                    // The bottling date chosen here is forwarded unchanged as BottlingDateResult.
                    navigator.showBottomSheet(
                        bottomSheet = BottlingDateBottomSheet(data = routeEvent.data)
                    )
                }

                is ShipmentPositionRouteEvent.SimpleScan -> {
                    // The scanner is limited to product or price-tag barcode formats and manual
                    // input is turned off. For example, productName "Milk" and plu "123" give the
                    // subtitle "Milk" on one line and "PLU 123" on the next. The first scanned
                    // barcode comes back as a NewBarcode event.
                    launcherScan.launch(
                        input = DefaultScannerActivityParameters(
                            false,
                            ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                            title = activity.getString(R.string.scan_product_barcode),
                            subtitle = buildString {
                                append(routeEvent.productName)
                                append("\n")
                                append("PLU ")
                                append(routeEvent.plu)
                            },
                            showManualInput = false
                        )
                    )
                }

                is ShipmentPositionRouteEvent.EditQuantityBottomSheet -> {
                    // The sheet gets the route event's data unchanged.
                    navigator.showBottomSheet(
                        bottomSheet = EditQuantityBottomSheet(data = routeEvent.data)
                    )
                }
            }
        }
    }

}
