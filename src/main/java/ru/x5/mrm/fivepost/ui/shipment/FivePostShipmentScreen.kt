package ru.x5.mrm.fivepost.ui.shipment

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentRouteEvent
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentUIEvent
import ru.x5.mrm.fivepost.ui.shipment.model.FivePostShipmentUIState
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner

class FivePostShipmentScreen :
    BaseFivePostScreen<FivePostShipmentUIEvent, FivePostShipmentUIState, FivePostShipmentRouteEvent>(
        Screen.Shipment,
    ) {
    @Composable
    override fun getViewModel(): FivePostShipmentViewModel {
        return viewModel<FivePostShipmentViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val scanDescription =
            stringResource(R.string.five_post_enter_parcel_barcode_description)
        val manualEnterDescription =
            stringResource(R.string.five_post_barcode_manual_description)
        val qrCodeOrSmsScanDescription =
            stringResource(R.string.five_post_shipment_enter_sms_code_description)
        val qrCodeOrSmsScanManualEnterDescription =
            stringResource(R.string.five_post_shipment_enter_sms_code_manual_enter_description)

        // Tells which scanner the incoming scan result belongs to
        var isBarcodeScanning by rememberSaveable { mutableStateOf(false) }

        ResultEffect<DefaultScannerScreenResult> {
            // Only the first barcode is used; a null result or an empty list gives null.
            val barcode = it.barcodes.firstOrNull()
            // A shipment scan without a barcode posts nothing, while the SMS/QR path always posts,
            // passing a null code when the result has none.
            if (isBarcodeScanning) {
                barcode?.let { postEvent(FivePostShipmentUIEvent.ShipmentBarcodeEntered(it)) }
            } else {
                postEvent(FivePostShipmentUIEvent.SmsOrQRCodeEntered(barcode))
            }
        }

        RouteEventsEffect { event ->
            when (event) {
                is FivePostShipmentRouteEvent.Back -> {
                    navigator.pop()
                }

                is FivePostShipmentRouteEvent.ScanQRCodeOrEnterSmsCode -> {
                    navigator.pushSingleTop(
                        screenDefaultScanner(
                            DefaultScannerScreenData(
                                isMultiScan = false,
                                availableBarcodeFormats = ScanUseCase.QR_CODE.barcodeFormats,
                                title = qrCodeOrSmsScanDescription,
                                enableManualEnter = true,
                                manualEnterButtonText = qrCodeOrSmsScanManualEnterDescription,
                            )
                        )
                    )
                    // Set when the scanner is opened, so the later result is read as an SMS or QR
                    // code.
                    isBarcodeScanning = false
                }

                is FivePostShipmentRouteEvent.ScanShipmentBarcode -> {
                    navigator.pushSingleTop(
                        screenDefaultScanner(
                            DefaultScannerScreenData(
                                isMultiScan = false,
                                availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                title = scanDescription,
                                enableManualEnter = true,
                                manualEnterButtonText = manualEnterDescription,
                            )
                        )
                    )
                    // Marks the next result as a shipment barcode, scanned in any allowed format.
                    isBarcodeScanning = true
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        FivePostShipmentScreen(getViewModel())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing describes this screen's state, so a single placeholder int is written.
        // createFromParcel must read exactly one int so the parcel position stays in step.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<FivePostShipmentScreen> {
        override fun createFromParcel(parcel: Parcel): FivePostShipmentScreen {
            // The value is read only to consume it; every restore builds a fresh screen.
            parcel.readInt()
            return FivePostShipmentScreen()
        }

        override fun newArray(size: Int): Array<FivePostShipmentScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FivePostShipmentScreen> = Creator()
    }
}
