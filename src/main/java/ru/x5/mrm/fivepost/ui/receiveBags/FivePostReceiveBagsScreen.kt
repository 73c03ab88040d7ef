package ru.x5.mrm.fivepost.ui.receiveBags

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsRouteEvent
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIEvent
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIState
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner

@Parcelize
class FivePostReceiveBagsScreen : BaseFivePostScreen<FivePostReceiveBagsUIEvent, FivePostReceiveBagsUIState, FivePostReceiveBagsRouteEvent>(screen = Screen.ReceiveBags) {
    override val viewModel: FivePostReceiveBagsViewModel
        @Composable get() = viewModel<FivePostReceiveBagsViewModel>()

    @Composable
    override fun ScreenContent() {
        FivePostReceiveBagsScreen(viewModel)
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val generalSaleScanDescription = stringResource(id = R.string.five_post_receive_bags_scan_description)
        val generalSaleManualEnterDescription = stringResource(id = R.string.five_post_receive_bags_manual_enter_description)

        val resultManager = LocalStackNavigator.currentOrThrow

        // The scanner result is stored and looked up under this class's canonical name; the `!!`
        // holds because a named top-level class always has one.
        val scanCanonicalName = DefaultScannerScreenResult::class.java.canonicalName!!
        val scanResult: DefaultScannerScreenResult? = resultManager.getResult(
            resultID = scanCanonicalName
        ) as? DefaultScannerScreenResult
        // The viewModel getter is composable and cannot be called inside the effect's coroutine,
        // so it is read once here.
        val screenViewModel = viewModel
        // Runs again whenever a different result arrives. Only the first barcode is forwarded. The
        // result is then cleared so coming back to this screen does not deliver the same scan
        // twice.
        LaunchedEffect(scanResult) {
            scanResult?.barcodes?.firstOrNull()?.let {
                screenViewModel.postEvent(FivePostReceiveBagsUIEvent.BarcodeScanned(it))
            }
            resultManager.clearResult(resultID = scanCanonicalName)
        }

        // Keyed on the navigator and both strings, so the handler is rebuilt if any of them
        // changes, for example after a locale switch.
        val handleRouteEvents = remember(navigator, generalSaleScanDescription, generalSaleManualEnterDescription) {
            { event: FivePostReceiveBagsRouteEvent ->
                when (event) {
                    is FivePostReceiveBagsRouteEvent.Back -> navigator.pop()
                    is FivePostReceiveBagsRouteEvent.Scan -> {
                        navigator.pushSingleTop(
                            screenDefaultScanner(
                                scannerScreenData = DefaultScannerScreenData(
                                    false,
                                    barcodeTypes = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                    scanDescription = generalSaleScanDescription,
                                    translucentBox = true,
                                    manualEnterDescription = generalSaleManualEnterDescription,
                                )
                            )
                        )
                    }
                }
            }
        }
        RouteEventsEffect(handleRouteEvents)
    }
}
