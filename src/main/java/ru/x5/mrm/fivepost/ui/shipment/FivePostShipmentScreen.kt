/*
 * Shows one shipment, sends the user's actions to a shared view model, and opens a scanner when
 * the view model asks for one. The screen class turns route events into navigation: each scan
 * request pushes a single-top scanner, set up for QR codes or for all allowed formats, and records
 * which kind of code was requested. When the scanner returns, ResultEffect uses that record to
 * post the matching UI event. The composable renders from uiState, uiMessageState and
 * uiLoadingState and posts UI events for back, scanning and finishing delivery. Parcelling writes
 * one int and rebuilds a fresh screen, so no state travels in the parcel.
 */
package ru.x5.mrm.fivepost.ui.shipment

import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.fivepost.ui.shipment.component.FivePostShipmentBirthDateCheck
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeResources.AppTheme
import androidx.compose.ui.Modifier
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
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

/**
 * Screen bound to Screen.Shipment. The base class is typed with this feature's UI event, UI state
 * and route event, so getViewModel, HandleRouteEvents and ScreenContent all work with one view
 * model type.
 */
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
        // These strings are read here, during composition, because stringResource is composable
        // and cannot be called inside the route event lambda below.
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

        // Receives the scanner's result after it closes. The scanner is opened with isMultiScan =
        // false, so only the first barcode is used and any extra ones are ignored.
        ResultEffect<DefaultScannerScreenResult> {
            val barcode = it.barcodes.firstOrNull()
            // The parcel barcode path posts nothing when the result has no barcode. The SMS/QR
            // path forwards the barcode even when it is null, so the view model gets an event in
            // both cases.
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
                    // The flag is set in the same handler that pushes the scanner, so it is in
                    // place before any result arrives. Because the flag is held in
                    // rememberSaveable, it survives configuration changes while the scanner is on
                    // top.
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
                    // False routes the next scanner result to SmsOrQRCodeEntered. Only QR formats
                    // can be scanned, but a code can also be typed in by hand.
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
                    // True routes the next result to ShipmentBarcodeEntered. All allowed barcode
                    // formats are accepted here.
                    isBarcodeScanning = true
                }
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Hands the same view model the screen uses for route events to the stateless composable,
        // so both sides share its state.
        FivePostShipmentScreen(getViewModel())
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one int and nothing else. A screen restored from the parcel is a new instance,
        // and its state comes from the view model.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<FivePostShipmentScreen> {
        override fun createFromParcel(parcel: Parcel): FivePostShipmentScreen {
            // Reads back the int written by writeToParcel so the parcel position stays in step
            // with the write. The value is discarded.
            parcel.readInt()
            return FivePostShipmentScreen()
        }

        override fun newArray(size: Int): Array<FivePostShipmentScreen?> {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FivePostShipmentScreen> = Creator()
    }
}

/**
 * The shipment found by the customer's code: the store, its order and customer, the store's message and the
 * parcels with their shelves (a multi-parcel shipment marks those already verified and offers to finish the
 * delivery); the scan button asks for the next code. While the shipment needs the customer's age checked,
 * the birth date check is shown instead.
 */
@Composable
internal fun FivePostShipmentScreen(
    viewModel: BaseScreenViewModelInterface<FivePostShipmentUIEvent, FivePostShipmentUIState>,
) {
    val state by viewModel.uiState
    val verification = state.verificationStatus
    // While verification is pending, only the birth date check is rendered. The early return skips
    // the scaffold, the loader and the message host, so the loading state and messages are passed
    // to the check instead.
    if (verification is FivePostShipmentUIState.VerificationStatus.NeedToVerify) {
        FivePostShipmentBirthDateCheck(
            verificationInfo = verification.verificationInfo,
            uiMessage = viewModel.uiMessageState,
            onDismissRequest = { viewModel.postEvent(FivePostShipmentUIEvent.VerifyShipmentCanceled) },
            onDateSelected = { viewModel.postEvent(FivePostShipmentUIEvent.DateOfBirthEntered(it)) },
            isShowLoading = viewModel.uiLoadingState.value,
        )
        return
    }
    // Dismissing a message clears the shared state, so an equal message posted later shows again.
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = { viewModel.uiMessageState.value = null })
    // Keyed on the current message, so the effect restarts whenever the message changes. A null
    // message shows nothing.
    LaunchedEffect(viewModel.uiMessageState.value) {
        viewModel.uiMessageState.value?.let { uiMessageHostState.show(it) }
    }
    // The loader wraps the whole scaffold and follows the view model's loading flag.
    LoaderV2(viewModel.uiLoadingState.value) {
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = {
                AppTopBar(
                    title = stringResource(R.string.five_post_shipment_title),
                    subtitle = state.storeNumber,
                    navigationIcon = {
                        IconButton(onClick = { viewModel.postEvent(FivePostShipmentUIEvent.BackButtonPressed(confirmed = false)) }) {
                            // Back sends confirmed = false, so the view model decides whether to
                            // confirm before a Back route event leads to navigator.pop.
                            Icon(icon = AppTheme.icons.x24.arrowBack, tint = AppTheme.colors.iconPrimary)
                        }
                    },
                )
            },
            bottomBar = {
                if (state.isMultipleParcelsView) {
                    // The finish-delivery button is shown only in the multi-parcel view. Otherwise
                    // the bottom bar stays empty.
                    AppPrimaryButton(
                        onClick = { viewModel.postEvent(FivePostShipmentUIEvent.MultipleParcelsButtonPressed) },
                        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
                        text = stringResource(R.string.five_post_shipment_finish_delivery),
                    )
                }
            },
            floatingActionButton = {
                IconButton(onClick = { viewModel.postEvent(FivePostShipmentUIEvent.UserWantToEnterShipmentBarcode) }) {
                    // Posts the request only. The view model answers with ScanShipmentBarcode,
                    // which opens the scanner and sets the barcode flag.
                    Icon(icon = AppTheme.icons.x24.scanBarcodeRay, tint = AppTheme.colors.positive)
                }
            },
        ) { paddingValues ->
            val shipment = state.shipment
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            ) {
                // With no shipment loaded, the list is empty but the top bar, scan button and
                // bottom bar are still shown.
                if (shipment != null) {
                    item {
                        // A missing order id is shown as an empty value under the title.
                        ShipmentValue(stringResource(R.string.five_post_shipment_order_title), shipment.clientOrderId.orEmpty())
                    }
                    item {
                        Text(text = "${shipment.clientName} ${shipment.clientPhone}", style = AppTheme.typography.body1)
                    }
                    // The store's message row is added only when a message is present.
                    state.message?.let { message ->
                        item { Text(text = message, color = AppTheme.colors.textSecondary, style = AppTheme.typography.body2) }
                    }
                    // Adds one row per shelf entry, in the order of shelfInfo.
                    items(shipment.shelfInfo) { shelf ->
                        val isVerified = shelf in state.verifiedParcels
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                        ) {
                            // Equal weights give the barcode and shelf number columns the same
                            // width. The check mark takes only the space it needs.
                            ShipmentValue(stringResource(R.string.five_post_shipment_barcode_title), shelf.barcode.orEmpty(), Modifier.weight(1f))
                            ShipmentValue(stringResource(R.string.five_post_shipment_shelf_number_title), shelf.shelfNum.orEmpty(), Modifier.weight(1f))
                            if (isVerified) {
                                // Shown only for parcels already in verifiedParcels. Unverified
                                // rows have no marker.
                                Text(text = "✓", color = AppTheme.colors.positive, style = AppTheme.typography.body1)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ShipmentValue(title: String, value: String, modifier: Modifier = Modifier) {
    // Puts a secondary caption above its value. The modifier lets callers set the weight inside a
    // Row.
    Column(modifier = modifier) {
        Text(text = title, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)
        Text(text = value, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body1)
    }
}
