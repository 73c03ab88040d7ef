package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIState
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner

class FivePostReturnToDistributionCenterPrepareScreen(
    override val screen: Screen.ReturnToDistributionCenter.Prepare
) :
    BaseFivePostScreen<
            FivePostReturnToDistributionCenterPrepareUIEvent,
            FivePostReturnToDistributionCenterPrepareUIState,
            FivePostReturnToDistributionCenterPrepareRouteEvent>(screen) {

    @Composable
    override fun getViewModel(): FivePostReturnToDistributionCenterPrepareViewModel =
        viewModel<FivePostReturnToDistributionCenterPrepareViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow

        // Both strings are resolved during composition, so they are ready when a Scan event
        // arrives in the callback below.
        val enterBarcodeDescription = stringResource(
            R.string.five_post_return_to_distribution_center_prepare_enter_barcode_description
        )
        val manualEnterDescription = stringResource(R.string.five_post_barcode_manual_description)

        // Result для сканирования.
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The scanner result is stored under its class's canonical name; the safe cast yields null
        // when nothing is stored or the stored value is another type.
        val result = (resultManager.getResult(DefaultScannerScreenResult::class.java.canonicalName!!) as? DefaultScannerScreenResult)
        // This reruns whenever the stored result changes, and not on every recomposition.
        LaunchedEffect(key1 = result) {
            // Only the first scanned barcode is forwarded; an empty or null list posts no event.
            result?.barcodes?.firstOrNull()?.let {
                getViewModel().postEvent(FivePostReturnToDistributionCenterPrepareUIEvent.BarcodeScanned(barcode = it))
            }
            // The result is cleared even when it was null, so a scan already handled is not
            // delivered again when this screen is composed later.
            resultManager.clearResult(DefaultScannerScreenResult::class.java.canonicalName!!)
        }

        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is FivePostReturnToDistributionCenterPrepareRouteEvent.Back ->
                    navigator.pop()

                is FivePostReturnToDistributionCenterPrepareRouteEvent.OpenReturnScreenAndHighlightBag -> {
                    // The stack is unwound to the menu first, so the Return screen sits directly
                    // above it and Back does not lead to this screen.
                    navigator.popUntil { it is Screen.Menu }
                    navigator.pushSingleTop(
                        Screen.ReturnToDistributionCenter.Return(
                            bagId = routeEvent.bagId
                        )
                    )
                }

                is FivePostReturnToDistributionCenterPrepareRouteEvent.Scan -> navigator.pushSingleTop(
                    screenDefaultScanner(
                        screenData = DefaultScannerScreenData(
                            false,
                            ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            description = enterBarcodeDescription,
                            enableManualBarcodeEntry = true,
                            manualEntryDescription = manualEnterDescription
                        )
                    )
                )

                is FivePostReturnToDistributionCenterPrepareRouteEvent.OpenBagDetails ->
                    navigator.pushSingleTop(
                        Screen.ReturnToDistributionCenter.BagDetails(
                            bagId = routeEvent.bag.id
                        )
                    )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        FivePostReturnToDistributionCenterPrepareScreen(getViewModel())
    }

    /**
     * Only the screen descriptor is written; createFromParcel must read back exactly this layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        screen.writeToParcel(parcel, flags)
    }

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FivePostReturnToDistributionCenterPrepareScreen> {
        override fun createFromParcel(parcel: Parcel): FivePostReturnToDistributionCenterPrepareScreen {
            return FivePostReturnToDistributionCenterPrepareScreen(
                Screen.ReturnToDistributionCenter.Prepare.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FivePostReturnToDistributionCenterPrepareScreen?> {
            return arrayOfNulls(size)
        }
    }
}
