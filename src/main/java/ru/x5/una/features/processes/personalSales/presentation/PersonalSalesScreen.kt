package ru.x5.una.features.processes.personalsales.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.InitEffect
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.ScreenMVI
import ru.x5.una.features.processes.personalSales.presentation.R
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesEffect
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesEvent
import ru.x5.una.features.processes.personalsales.presentation.model.PersonalSalesState
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

class PersonalSalesScreen: ScreenMVI() {

    @Composable
    override fun getViewModel() = koinViewModel<PersonalSalesViewModel>()

    @Composable
    override fun Content(uiState: State<PersonalSalesState>) {
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()

        InitEffect { postUiEvent(PersonalSalesEvent.Init) }

        // Hardware scans and the default scanner screen both end in the same BarcodeScan event.
        HardwareBarcodeScanner(
            onUiBarcodeScanned = { barcode ->
                postUiEvent(PersonalSalesEvent.BarcodeScan(barcode))
            },
            onError = ::postError,
            isOneScreenOpened = true,
        )

        // Barcode returned by the default scanner screen
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Results are keyed by the canonical class name. The cast gives null when nothing is
        // stored or the stored value has another type.
        val result = resultManager.getResult(DefaultScannerScreenResult::class.java.canonicalName!!) as? DefaultScannerScreenResult
        LaunchedEffect(result ) {
            // Only the first barcode is used. A null or empty list posts nothing.
            result?.barcodes?.firstOrNull()?.let {
                postUiEvent(PersonalSalesEvent.BarcodeScan(it))
            }
            // Clear the result once it has been read, so the same barcode is not posted again the
            // next time this screen reads it. This runs even when no barcode was found.
            resultManager.clearResult( DefaultScannerScreenResult::class.java.canonicalName!! )
        }

        UiEffect(effectHandler = { effect ->
            when (effect) {
                PersonalSalesEffect.Back -> navigator.pop()

                PersonalSalesEffect.Scan -> {
                    navigator.push(
                        screenDefaultScanner(
                            DefaultScannerScreenData(
                                additionalTitle = activity.getString(R.string.personsal_sales__scan_product_or_price_tag)
                            )
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }
            }
        })

        PersonalSalesScreenContent(
            state = uiState,
            onSaleDeleteClick = { id -> postUiEvent(PersonalSalesEvent.SaleDeleteClick(id)) },
            onHighlightEnd = { postUiEvent(PersonalSalesEvent.HighlightEnd) },
            onRetry = { postUiEvent(PersonalSalesEvent.RetryClick) },
            onScan = { postUiEvent(PersonalSalesEvent.ScanClick) },
            onBack = { postUiEvent(PersonalSalesEvent.BackClick) },
        )
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This int carries no data but must stay paired with the readInt in createFromParcel. The
        // screen holds no state, so a fresh instance stands in after restore.
        dest.writeInt(1)
    }
    companion object CREATOR : Parcelable.Creator<PersonalSalesScreen>  {
        override fun createFromParcel(parcel: Parcel): PersonalSalesScreen {
            parcel.readInt()
            return PersonalSalesScreen()
        }

        override fun newArray(size: Int): Array<out PersonalSalesScreen?>? {
            // A size of 0 gives an empty array. Any other size gives an array of nulls.
            return when (size) {
                0 -> emptyArray()
                else -> arrayOfNulls(size)
            }
        }
    }
}
