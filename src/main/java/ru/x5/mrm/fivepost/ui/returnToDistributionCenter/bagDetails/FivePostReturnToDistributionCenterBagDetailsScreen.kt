package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsRouteEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.bagDetails.model.FivePostReturnToDistributionCenterBagDetailsUIState
import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner

/**
 * Screen entry for one return bag's details; it forwards scanner results to the view model and
 * turns route events into stack navigation.
 */
internal class FivePostReturnToDistributionCenterBagDetailsScreen(
    override val screen: Screen.ReturnToDistributionCenter.BagDetails
) : BaseFivePostScreen<
    FivePostReturnToDistributionCenterBagDetailsUIEvent,
    FivePostReturnToDistributionCenterBagDetailsUIState,
    FivePostReturnToDistributionCenterBagDetailsRouteEvent
    >(screen) {

    override val viewModel: FivePostReturnToDistributionCenterBagDetailsViewModel
        @Composable get() = viewModel()

    @Composable
    override fun ScreenContent() {
        FivePostReturnToDistributionCenterBagDetailsScreen(viewModel)
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val scanDescription = stringResource(
            id = R.string.five_post_return_to_distribution_center_prepare_enter_barcode_description
        )
        val manualEnterDescription = stringResource(id = R.string.five_post_barcode_manual_description)
        val resultManager = LocalStackNavigator.currentOrThrow
        val resultData = resultManager.getResult(
            DefaultScannerScreenResult::class.java.canonicalName!!
        ) as? DefaultScannerScreenResult
        val searchKey = null
        // Keyed on the result, so the effect reruns only when a different scanner result arrives.
        LaunchedEffect(resultData) {
            if (resultData != null) {
                // Only the first barcode is forwarded; an empty list posts nothing.
                resultData.barcodes.firstOrNull()?.let { barcode ->
                    viewModel.postEvent(
                        FivePostReturnToDistributionCenterBagDetailsUIEvent.BarcodeScanned(barcode)
                    )
                }
            }
            // Runs even when no result was found, under the same key that was read, so a consumed
            // result is not posted again on a later composition.
            resultManager.clearResult(
                searchKey ?: DefaultScannerScreenResult::class.java.canonicalName!!
            )
        }
        RouteEventsEffect {
            when (it) {
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.Back -> {
                    navigator.pop()
                }
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenParcelsInBagScreen -> {
                    navigator.pushSingleTop(
                        Screen.ReturnToDistributionCenter.BagDetails.Parcels(it.bag.id)
                    )
                }
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenPrepareScreenAndShowBagSealedMessage -> {
                    with(navigator) {
                        // Pops back to the menu before pushing, so the bag details screen is
                        // dropped and back from the next screen lands on the menu.
                        popUntil { navigationNode: NavigationNode ->
                            navigationNode is Screen.Menu
                        }
                        pushSingleTop(Screen.ReturnToDistributionCenter.Prepare(bagId = it.bag.id))
                    }
                }
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.OpenReturnScreenWithOpenedBagInfo -> {
                    with(navigator) {
                        // Same menu reset as for a sealed bag, so this screen does not stay below
                        // the return screen.
                        popUntil { navigationNode: NavigationNode ->
                            navigationNode is Screen.Menu
                        }
                        pushSingleTop(Screen.ReturnToDistributionCenter.Return(bagId = it.bag.id))
                    }
                }
                is FivePostReturnToDistributionCenterBagDetailsRouteEvent.Scan -> {
                    with(navigator) {
                        // The scanner's result comes back through the navigator under the result
                        // class's canonical name, which is read above.
                        pushSingleTop(
                            screenDefaultScanner(
                                screenData = DefaultScannerScreenData(
                                    formats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                    manualMessage = manualEnterDescription,
                                    customTitle = scanDescription,
                                    isFullTitle = true,
                                    isDuplicateFilterEnabled = true,
                                    isOrderChoiceEnabled = false,
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    // Only the wrapped screen is written; createFromParcel must read it back with the same
    // creator, in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        screen.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FivePostReturnToDistributionCenterBagDetailsScreen> =
            object : Parcelable.Creator<FivePostReturnToDistributionCenterBagDetailsScreen> {
                override fun createFromParcel(
                    parcel: Parcel
                ) = FivePostReturnToDistributionCenterBagDetailsScreen(
                    Screen.ReturnToDistributionCenter.BagDetails.CREATOR.createFromParcel(parcel)
                )
                // Array elements start as null and are filled by the caller.
                override fun newArray(size: Int) = arrayOfNulls<FivePostReturnToDistributionCenterBagDetailsScreen?>(size)
            }
    }
}
