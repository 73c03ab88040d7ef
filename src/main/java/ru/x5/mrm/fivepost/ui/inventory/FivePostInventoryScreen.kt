package ru.x5.mrm.fivepost.ui.inventory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryRouteEvent
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner

@Parcelize
class FivePostInventoryScreen :
    BaseFivePostScreen<FivePostInventoryUIEvent, FivePostInventoryUIState, FivePostInventoryRouteEvent>(
        Screen.Inventory
    ) {

    @Composable
    override fun getViewModel(): FivePostInventoryViewModel {
        return viewModel()
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator entry is read here during composition so the route-event handler below can
        // pop and push with it.
        val screenNavigatorEntry = LocalStackNavigator.currentOrThrow

        // stringResource is composable, so the scanner texts are resolved here and captured by the
        // Scan handler.
        val barcodeCheckDescription = stringResource(id = R.string.five_post_enter_parcel_barcode_description)
        val enterManuallyCheckDescription = stringResource(id = R.string.five_post_barcode_manual_description)
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Scanner results are stored under the result class's canonical name, and the same key
        // clears it. A missing result or one of another type gives null.
        val scannedResult = resultManager.getResult(DefaultScannerScreenResult::class.java.canonicalName!!)
                as? DefaultScannerScreenResult
        // Keyed on the result, so the effect reruns whenever a new scan is stored. Clearing it
        // afterwards stops the same barcode from being posted again when the screen recomposes.
        LaunchedEffect(scannedResult) {
            // Only the first scanned barcode is forwarded. An empty barcode list posts no event.
            scannedResult?.let { result ->
                result.barcodes.firstOrNull()?.let {
                    viewModel.postEvent(FivePostInventoryUIEvent.BarcodeScanned(it))
                }
            }
            // The stored scanner result is cleared on every run of the effect
            resultManager.clearResult(DefaultScannerScreenResult::class.java.canonicalName!!)
        }

        RouteEventsEffect { event ->
            when (event) {
                is FivePostInventoryRouteEvent.Back -> screenNavigatorEntry.pop()
                is FivePostInventoryRouteEvent.Scan -> {
                    screenNavigatorEntry.pushSingleTop(
                        screenDefaultScanner(
                            data = DefaultScannerScreenData(
                                bigSquare = false,
                                allowableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                manualEnterDescription = enterManuallyCheckDescription,
                                title = barcodeCheckDescription,
                                flashlight = true
                            )
                        )
                    )
                }

                is FivePostInventoryRouteEvent.CheckStatus -> screenNavigatorEntry.pushSingleTop(
                    Screen.Status(event.barcode.value)
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        FivePostInventoryScreen(viewModel)
    }
}
