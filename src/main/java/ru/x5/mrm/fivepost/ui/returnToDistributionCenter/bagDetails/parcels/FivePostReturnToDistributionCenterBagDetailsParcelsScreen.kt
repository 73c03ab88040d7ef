package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import kotlinx.parcelize.Parcelize

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.popUntilInclusive
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.parcels.model.FivePostReturnToDistributionCenterBagDetailsParcelsUIState
import ru.x5.mrm.navigation.result.ResultEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner

@Parcelize
class FivePostReturnToDistributionCenterBagDetailsParcelsScreen(
    override val screen: Screen.ReturnToDistributionCenter.BagDetails.Parcels
) : BaseFivePostScreen<
        FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent,
        FivePostReturnToDistributionCenterBagDetailsParcelsUIState,
        FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent>(
    screen
) {

    @Composable
    override fun getViewModel(): FivePostReturnToDistributionCenterBagDetailsParcelsViewModel =
        viewModel()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        // Strings are resolved here during composition because stringResource cannot be called
        // from inside the route callback below.
        val scanDescription =
            stringResource(R.string.five_post_return_to_distribution_center_prepare_enter_barcode_description)
        val manualEnterDescription =
            stringResource(R.string.five_post_barcode_manual_description)

        // Only the first scanned barcode is forwarded. A result with an empty barcode list posts
        // no event.
        navigator.ResultEffect<DefaultScannerScreenResult> {
            it.barcodes.firstOrNull()?.let { barcode ->
                viewModel.postEvent(
                    FivePostReturnToDistributionCenterBagDetailsParcelsUIEvent.BarcodeScanned(
                        barcode
                    )
                )
            }
        }

        val onRouteEvent: (FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent) -> Unit =
            remember(navigator, scanDescription, manualEnterDescription) {
                {
                    when (it) {
                        is FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.Back -> {
                            navigator.pop()
                        }

                        is FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.Scan -> {
                            navigator.pushSingleTop(
                                screenDefaultScanner(
                                    data = DefaultScannerScreenData(
                                        false,
                                        barcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                        description = scanDescription,
                                        manualEnterButtonTitle = manualEnterDescription,
                                        useExternalScanners = true
                                    )
                                )
                            )
                        }

                        is FivePostReturnToDistributionCenterBagDetailsParcelsRouteEvent.BackFromDetails -> {
                            val entries = navigator.entries
                            // indexOf gives -1 when the current entry is missing, and -2 makes
                            // getOrNull return null. At index 0 the result is also null. In both
                            // cases the current entry is popped. With entries [A, B, C] and C
                            // current, B and everything above it are popped, leaving A.
                            val currentScreenIndex = entries.indexOf(navigator.currentEntry)
                            // Pop through the entry below the current one, or the current one if there is none
                            val screenToPop =
                                entries.getOrNull(currentScreenIndex - 1) ?: navigator.currentEntry
                            val node = screenToPop?.node
                            navigator.popUntilInclusive { navigationNode ->
                                navigationNode == node
                            }
                        }
                    }
                }
            }

        RouteEventsEffect(onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {
        FivePostReturnToDistributionCenterBagDetailsParcelsScreen(viewModel = getViewModel())
    }
}
