package ru.x5.mrm.acceptance.ui.markedProduct

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceScreen
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIState
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanAddScreen
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanAddScreenData
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanAddScreenResult
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult

/**
 * Both constructor values are parcelized with the screen, so Init can be reposted with the same
 * values after the screen is restored.
 */
@Parcelize
class MarkedProductScreen(private val positionId: String, private val scannedCis: String?) :
    VMScreen<MarkedProductUIEvent, MarkedProductUIState, MarkedProductRouteEvent>() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkedProductUIEvent, MarkedProductUIState, MarkedProductRouteEvent, *> {
        return viewModel<MarkedProductViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // scannedCis may be null; the view model gets it unchanged together with positionId.
        InitEffect {
            postEvent(MarkedProductUIEvent.Init(positionId, scannedCis))
        }
        AppTheme {
            SystemUi {
                val uiState = viewModel.uiState
                val isLoading = viewModel.uiLoadingState
                val messageState = viewModel.uiMessageState

                MarkedProductScreenContent(
                    uiState = uiState,
                    uiMessageState = messageState,
                    isLoading = isLoading,
                    onBarcodeEnter = { barcode -> this@MarkedProductScreen.postEvent(MarkedProductUIEvent.NewBarcode(barcode)) },
                    onScanClick = { postEvent(MarkedProductUIEvent.ScanClick) },
                    onClearClick = { postEvent(MarkedProductUIEvent.ClearClick) },
                    onReadyClick = { postEvent(MarkedProductUIEvent.ReadyClick) },
                    onBackClick = { postEvent(MarkedProductUIEvent.BackClick) },
                    onMessageActionClick = { screenMessageAction -> postError(screenMessageAction) }
                )
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // Both locals throw if no navigator or router is provided to this composition.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // Only a true result posts GkAuthSuccess; a refused or cancelled auth posts nothing.
        val launcher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isAuthorized ->
                if (isAuthorized) {
                    postEvent(MarkedProductUIEvent.GkAuthSuccess)
                }
            }
        )

        // Each result is forwarded once and then cleared under its class name key.
        val scannerResultKey = DefaultScannerScreenResult::class.java.canonicalName!!
        val scannerResult = navigator.getResult(scannerResultKey) as? DefaultScannerScreenResult
        // Keyed on the result, so a new result restarts the effect; once cleared, the next read
        // gives null and the restarted effect posts nothing and only clears again.
        LaunchedEffect(scannerResult) {
            // Only the first barcode is forwarded; an empty or null list posts no event.
            scannerResult?.barcodes?.firstOrNull()?.let { barcode ->
                postEvent(MarkedProductUIEvent.NewBarcode(barcode = barcode))
            }
            // Clearing runs even when nothing was read, so a result is never replayed on later
            // recompositions.
            navigator.clearResult(scannerResultKey)
        }

        val enterProductionDateResultKey = EnterProductionDateBottomSheetResult::class.java.canonicalName!!
        val enterProductionDateResult =
            navigator.getResult(enterProductionDateResultKey) as? EnterProductionDateBottomSheetResult
        LaunchedEffect(enterProductionDateResult) {
            enterProductionDateResult?.let {
                postEvent(
                    MarkedProductUIEvent.EnterProductionDateResult(
                        cis = it.cis,
                        productionDate = it.productionDate
                    )
                )
            }
            navigator.clearResult(enterProductionDateResultKey)
        }

        val scanAddScreenResultKey = MarkedProductScanAddScreenResult::class.java.canonicalName!!
        val scanAddScreenResult = navigator.getResult(scanAddScreenResultKey) as? MarkedProductScanAddScreenResult
        LaunchedEffect(scanAddScreenResult) {
            scanAddScreenResult?.let {
                postEvent(
                    MarkedProductUIEvent.ScanAddResult(
                        scannedQuantity = it.quantity,
                        forced = it.forced
                    )
                )
            }
            navigator.clearResult(scanAddScreenResultKey)
        }

        RouteEventsEffect { event ->
            when (event) {
                is MarkedProductRouteEvent.Scan -> {
                    navigator.push(MarkedProductScanAddScreen(MarkedProductScanAddScreenData(event.positionScanData)))
                }

                is MarkedProductRouteEvent.EnterProductionDate -> {
                    navigator.showBottomSheet(
                        screen = EnterProductionDateBottomSheet(
                            enterProductionDateData = event.enterProductionDateData
                        )
                    )
                }

                is MarkedProductRouteEvent.OpenAcceptance -> {
                    // Replacing instead of pushing keeps this screen out of the back stack, so
                    // back from AcceptanceScreen does not return here.
                    navigator.replace(AcceptanceScreen(event.id))
                }

                // The launch input is Any(); only the contract result is used.
                MarkedProductRouteEvent.GkAuth -> launcher.launch(Any())
                MarkedProductRouteEvent.Back -> navigator.pop()
            }
        }
    }
}
