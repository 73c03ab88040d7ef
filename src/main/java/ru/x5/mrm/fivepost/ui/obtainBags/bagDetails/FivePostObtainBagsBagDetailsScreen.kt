package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsRouteEvent
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIState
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
class FivePostObtainBagsBagDetailsScreen(override val screen: Screen.ObtainBags.BagDetails) : BaseFivePostScreen<FivePostObtainBagsBagDetailsUIEvent, FivePostObtainBagsBagDetailsUIState, FivePostObtainBagsBagDetailsRouteEvent>(screen) {

    @Composable
    override fun getViewModel(): FivePostObtainBagsBagDetailsViewModel = viewModel()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        // stringResource must be called during composition, so both scanner texts are read here
        // before the route-event handling uses them.
        val scanDescription = stringResource(R.string.five_post_enter_parcel_barcode_and_parcel_code_description)
        val manualEnterDescription = stringResource(R.string.five_post_barcode_and_parcel_code_manual_description)
        // The same stack navigator also acts as the result store that the scanner screen's result
        // is read from.
        val scannerResultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Scanner results are stored under the result class's canonical name
        val resultKey = DefaultScannerScreenResult::class.java.canonicalName!!
        // Null when no result is stored or the stored value is of another type.
        val scannedBarcode = scannerResultManager.getResult(resultKey) as? DefaultScannerScreenResult
        // Keyed on the result, so it reruns only when a different result appears. Only the first
        // barcode is posted. The result is cleared afterwards, even when null, so the same barcode
        // is not posted twice.
        LaunchedEffect(scannedBarcode) {
            scannedBarcode?.barcodes?.firstOrNull()?.let { barcode -> viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.BarcodeScanned(barcode)) }
            scannerResultManager.clearResult(resultKey)
        }
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is FivePostObtainBagsBagDetailsRouteEvent.Back -> navigator.pop()
                is FivePostObtainBagsBagDetailsRouteEvent.Scan -> navigator.pushSingleTop(
                    screenDefaultScanner(
                        DefaultScannerScreenData(
                            false,
                            formats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            title = scanDescription,
                            processMultipleBarcodes = true,
                            addEnteredManually = manualEnterDescription
                        )
                    )
                )
                is FivePostObtainBagsBagDetailsRouteEvent.CheckStatus -> navigator.pushSingleTop(Screen.Status(routeEvent.barcode.value))
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        FivePostObtainBagsBagDetailsScreen(viewModel)
    }
}
