package ru.x5.mrm.fivepost.ui.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusRouteEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIEvent
import ru.x5.mrm.fivepost.ui.status.model.FivePostStatusUIState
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
class FivePostStatusScreen(override val screen: Screen.Status) :
    BaseFivePostScreen<FivePostStatusUIEvent, FivePostStatusUIState, FivePostStatusRouteEvent>(screen) {

    @Composable
    override fun getViewModel(): FivePostStatusViewModel = viewModel()

    @Composable
    override fun ScreenContent() {
        FivePostStatusScreen(viewModel = getViewModel())
    }

    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        // Strings are resolved here, during composition, because stringResource cannot be called
        // inside the route event callback that builds the scanner screen.
        val scanDescription = stringResource(R.string.five_post_enter_parcel_barcode_and_parcel_code_description)
        val manualEnterDescription = stringResource(R.string.five_post_barcode_and_parcel_code_manual_description)
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        val key: String? = null
        // The result is stored under the canonical class name of DefaultScannerScreenResult. The
        // cast gives null when nothing is stored or the stored value is another type.
        val result = resultManager.getResult(DefaultScannerScreenResult::class.java.canonicalName!!)
                as? DefaultScannerScreenResult

        // Hand the scanned barcode to the view model, then clear the result so it is consumed once
        LaunchedEffect(result) {
            if (result != null) {
                // Only the first barcode is forwarded. An empty list posts the event with null.
                val barcodeLine = result.barcodes.firstOrNull()
                getViewModel().postEvent(FivePostStatusUIEvent.BarcodeScanned(barcodeLine))
            }
            // This runs even when no result is present. With key null, it clears the same
            // canonical-name key that was read above.
            resultManager.clearResult(key ?: DefaultScannerScreenResult::class.java.canonicalName!!)
        }
        RouteEventsEffect {
            when (it) {
                is FivePostStatusRouteEvent.Back -> stackNavigator.pop()
                is FivePostStatusRouteEvent.OpenScan -> stackNavigator.pushSingleTop(
                    screenDefaultScanner(
                        DefaultScannerScreenData(
                            isFullScreen = false,
                            formats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            scanDescription = scanDescription,
                            allowManual = true,
                            manualEnterDescription = manualEnterDescription
                        )
                    )
                )
            }
        }
    }
}
