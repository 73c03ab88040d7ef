package ru.x5.mrm.fivepost.ui.obtainCargoes

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesRouteEvent
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIEvent
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIState
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner

class FivePostObtainCargoesScreen : BaseFivePostScreen<FivePostObtainCargoesUIEvent, FivePostObtainCargoesUIState, FivePostObtainCargoesRouteEvent>(Screen.ObtainCargoes) {
    override fun describeContents(): Int {
        return 0
    }

    @Composable
    override fun getViewModel(): FivePostObtainCargoesViewModel {
        return viewModel<FivePostObtainCargoesViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator: StackNavigator = LocalStackNavigator.currentOrThrow
        val scanDescription = stringResource(R.string.five_post_enter_parcel_barcode_and_parcel_code_description)
        val manualEnterDescription = stringResource(R.string.five_post_barcode_and_parcel_code_manual_description)
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Results are stored under the canonical class name of the result type
        val resultKey = DefaultScannerScreenResult::class.java.canonicalName!!
        val defaultScannerScreenResult: DefaultScannerScreenResult? = resultManager.getResult(resultKey) as? DefaultScannerScreenResult
        // Keyed on the result, so this runs on first composition and again each time a different
        // result is stored.
        LaunchedEffect(defaultScannerScreenResult) {
            // Only the first scanned barcode is used. A missing result or an empty barcode list
            // posts nothing.
            val barcode = defaultScannerScreenResult?.barcodes?.firstOrNull()
            barcode?.let { safeBarcode ->
                viewModel.postEvent(FivePostObtainCargoesUIEvent.BarcodeScanned(safeBarcode))
            }

            // Cleared even when no barcode was found, so a result already handled is not posted
            // again when this screen is composed later.
            resultManager.clearResult(resultKey)
        }

        RouteEventsEffect {
            when (it) {
                FivePostObtainCargoesRouteEvent.Back -> navigator.pop()
                is FivePostObtainCargoesRouteEvent.CheckStatus -> navigator.pushSingleTop(
                    Screen.Status(it.barcode.value)
                )

                FivePostObtainCargoesRouteEvent.Scan -> navigator.pushSingleTop(
                    screenDefaultScanner(
                        data = DefaultScannerScreenData(
                            false,
                            barcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            canSelectFromGallery = true,
                            description = scanDescription,
                            manualEnterDescription = manualEnterDescription,
                        )
                    )
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        FivePostObtainCargoesScreen(viewModel = viewModel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This single int is the whole parcel. createFromParcel reads it back and discards it, so
        // the two sides must change together or reads will shift.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<FivePostObtainCargoesScreen> {
        override fun createFromParcel(parcel: Parcel): FivePostObtainCargoesScreen {
            parcel.readInt()
            // No state is restored: every parcel yields a fresh screen, and the view model
            // supplies the data.
            return FivePostObtainCargoesScreen()
        }

        override fun newArray(size: Int): Array<FivePostObtainCargoesScreen?> {
            return arrayOfNulls<FivePostObtainCargoesScreen>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FivePostObtainCargoesScreen> = Creator()
    }
}
