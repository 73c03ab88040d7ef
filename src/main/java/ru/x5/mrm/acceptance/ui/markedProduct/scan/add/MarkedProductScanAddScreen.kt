/*
 * Shows a scanner screen for adding marked products and relays everything the user does to a view
 * model as UI events. The view model answers with route events, which this screen turns into
 * navigation. Those are going back, launching the authGk activity, opening the system app
 * settings, opening the production-date bottom sheet, or popping with a quantity result. The
 * production-date result is read from the navigator's result store, forwarded as an event and then
 * cleared. The content picks a hardware-scanner or camera-scanner layout once per composition from
 * the device type. Only the screen data is written to a Parcel.
 */
package ru.x5.mrm.acceptance.ui.markedProduct.scan.add

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheet
import ru.x5.mrm.acceptance.ui.markedProduct.EnterProductionDateBottomSheetResult
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.model.MarkedProductScanAddUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Screen object whose only state is screenData: it is what the Init event carries and what the
 * Parcel holds, so anything the screen needs after being restored must live in it.
 */
class MarkedProductScanAddScreen(
    private val screenData: MarkedProductScanAddScreenData,
) : VMScreen<
        MarkedProductScanAddUIEvent,
        MarkedProductScanAddUIState,
        MarkedProductScanAddRouteEvent>(),
    ResultScreen<MarkedProductScanAddScreenResult> {


    /**
     * Renders the scan UI from the view model's three state holders and turns each user callback
     * into a UI event; scanner errors go to postError rather than becoming an event.
     */
    @Composable
    override fun ScreenContent() {

        // Sends the incoming markedProductScanData to the view model; this is the only point where
        // the screen's input data reaches it.
        InitEffect {
            postEvent(
                MarkedProductScanAddUIEvent.Init(
                    screenData.markedProductScanData
                )
            )
        }

        AppTheme(true) {
            SystemUi(
                statusBarColor = AppTheme.colors.transparent,
            ) {
                // State holders are passed on unread, so the content composable reads .value
                // itself and only the parts that use a value recompose when it changes.
                val uiState = viewModel.uiState
                val uiMessageState = viewModel.uiMessageState
                val uiLoadingState = viewModel.uiLoadingState
                MarkedProductScanAddScreenContent(
                    screenState = uiState,
                    messageState = uiMessageState,
                    loadingState = uiLoadingState,
                    onNewBarcode = { postEvent(MarkedProductScanAddUIEvent.NewBarcode(it)) },
                    onScanError = ::postError,
                    onSettingsClick = { postEvent(MarkedProductScanAddUIEvent.SettingsClick) },
                    onCompleteClick = { postEvent(MarkedProductScanAddUIEvent.CompleteClick) },
                    onCloseClick = { postEvent(MarkedProductScanAddUIEvent.BackClick) },
                )
            }
        }
    }

    /**
     * Connects the view model's route events to the navigator, the router and an activity-result
     * launcher. It also turns system back presses and bottom-sheet results into UI events.
     */
    @Composable
    override fun HandleRouteEvents() {

        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // Launched by the GkAuth route event; GkAuthSuccess is posted only for a true result, so a
        // false or cancelled result produces no event at all.
        val authGk = rememberLauncherForActivityResult(contract = router.contractGKAuth()) {
            if (it) {
                postEvent(MarkedProductScanAddUIEvent.GkAuthSuccess)
            }
        }

        // Needed only by the Settings route event, which opens the system settings page for this
        // app.
        val activity = LocalContext.current.getActivity()

        // System back goes through the view model as BackClick, the same event as the close icon,
        // so the view model decides whether a Back route event follows.
        BackHandler {
            postEvent(MarkedProductScanAddUIEvent.BackClick)
        }

        // Result of the production date bottom sheet: forward it once, then clear it
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // The key is the result class's canonical name; checkNotNull throws if that name is null.
        // The cast with as? treats a value of another type stored under the key as no result.
        val resultKey = checkNotNull(EnterProductionDateBottomSheetResult::class.java.canonicalName)
        val productionDateResult = resultManager.getResult(resultKey) as? EnterProductionDateBottomSheetResult
        // Keyed on the result object, so the effect reruns only when a different result arrives.
        // The destructuring skips the first component and forwards cis, ean and production date.
        LaunchedEffect(productionDateResult) {
            productionDateResult?.also { (_, cis, ean, productionDate) ->
                postEvent(
                    MarkedProductScanAddUIEvent.EnterProductionDateResult(
                        scannedCis = cis,
                        scannedEan = ean,
                        productionDate = productionDate,
                    )
                )
            }
            // Runs even when no result was found, so the store never keeps a stale result under
            // this key for the next time the screen composes.
            resultManager.clearResult(resultKey)
        }

        // Each route event maps to exactly one navigation action.
        RouteEventsEffect {
            when (it) {
                is MarkedProductScanAddRouteEvent.Back -> navigator.pop()
                is MarkedProductScanAddRouteEvent.GkAuth -> authGk.launch(Any())
                is MarkedProductScanAddRouteEvent.Settings -> router.openSystemAppSetting(activity)
                is MarkedProductScanAddRouteEvent.Complete -> pop(
                    navigator,
                    MarkedProductScanAddScreenResult::class.java.canonicalName as String,
                    MarkedProductScanAddScreenResult(
                        quantity = it.quantity,
                        isForced = it.isForced,
                    ),
                )

                is MarkedProductScanAddRouteEvent.EnterProductionDate -> navigator.showBottomSheet(
                    EnterProductionDateBottomSheet(
                        data = it.enterProductionDateData,
                    )
                )
            }
        }
    }

    /**
     * Obtains MarkedProductScanAddViewModel from the current ViewModelStoreOwner through
     * viewModel(), so the same instance is returned across recompositions.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            MarkedProductScanAddUIEvent,
            MarkedProductScanAddUIState,
            MarkedProductScanAddRouteEvent,
            *> {
        return viewModel<MarkedProductScanAddViewModel>()
    }

    /**
     * Zero because the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Writes only screenData; createFromParcel must read it back with the same CREATOR so both
        // sides stay in step.
        screenData.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkedProductScanAddScreen> =
            object : Parcelable.Creator<MarkedProductScanAddScreen> {
                // Rebuilds the screen by reading screenData from the parcel, the exact mirror of
                // writeToParcel.
                override fun createFromParcel(parcel: Parcel) = MarkedProductScanAddScreen(
                    screenData = MarkedProductScanAddScreenData.CREATOR.createFromParcel(parcel)
                )

                // Required by Parcelable.Creator; produces an array with every slot null.
                override fun newArray(size: Int) = arrayOfNulls<MarkedProductScanAddScreen>(size)
            }
    }
}

/**
 * Stateless content for the scan screen: everything comes in as state holders or callbacks, so the
 * same layout serves both scanner kinds.
 */
@Composable
fun MarkedProductScanAddScreenContent(
    screenState: State<MarkedProductScanAddUIState>,
    messageState: MutableState<UiMessage?>,
    loadingState: State<Boolean>,
    onNewBarcode: (UiBarcode) -> Unit,
    onScanError: (Throwable) -> Unit,
    onSettingsClick: () -> Unit,
    onCompleteClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Dismissing a message sets messageState to null, which re-enables the scanner through
    // buttonScannerEnabled below.
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = { messageState.value = null })
    // Keyed on the message value, so each new message is shown once; a null value shows nothing.
    LaunchedEffect(messageState.value) {
        if (messageState.value != null) {
            uiMessageHostState.show(messageState.value!!)
        }
    }

    // The device type is read once and remembered, so the scanner kind cannot switch while this
    // screen stays composed.
    val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }

    // Shared close icon for both scanner views; it posts the same close event as the navigation
    // button callbacks.
    val navIcon: @Composable () -> Unit = {
        IconButton(onClick = onCloseClick) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "",
                tint = AppTheme.colors.textPrimary
            )
        }
    }

    // сканер неактивен во время загрузки и пока показано сообщение
    val buttonScannerEnabled = !loadingState.value && messageState.value == null

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background5),
    ) {
        // The loader wraps the whole scanner area and is driven by the same loading flag that
        // disables scanning.
        LoaderV2(loadingState.value) {
            // On a portable terminal the hardware scanner is used; on any other device the camera
            // is used.
            if (isPortableTerminal) {
                // Hardware branch: each barcode arrives singly and is forwarded as is.
                // systemBarsPadding is applied only here, and there is no system-settings
                // callback, so SettingsClick can only come from the camera branch.
                HardwareScannerView(
                    footerBar = {
                        FooterBar(onComplete = onCompleteClick)
                    },
                    topArea = {
                        TopAreaContent(
                            productName = screenState.value.productName,
                            plu = screenState.value.plu,
                            isPortableTerminal = true
                        )
                    },
                    bottomArea = {
                        BottomAreaContent(
                            quantity = screenState.value.quantity,
                            isPortableTerminal = true
                        )
                    },
                    onNewBarcode = onNewBarcode,
                    onError = onScanError,
                    onNavigationButtonClick = onCloseClick,
                    modifier = Modifier
                        .fillMaxSize()
                        .systemBarsPadding(),
                    topBarTitle = null,
                    messageHost = {
                        AppTheme {
                            // The message host is given its own default AppTheme inside the
                            // scanner view.
                            UiMessageHost(uiMessageHostState)
                        }
                    },
                    navigationIcon = navIcon,
                    enabled = buttonScannerEnabled,
                )
            } else {
                // Camera branch: barcodes arrive as a collection, only the first one is forwarded,
                // and the rest of that batch is dropped.
                CameraScannerView(
                    footerBar = {
                        FooterBar(onComplete = onCompleteClick)
                    },
                    topArea = {
                        TopAreaContent(
                            productName = screenState.value.productName,
                            plu = screenState.value.plu,
                            isPortableTerminal = false
                        )
                    },
                    bottomArea = {
                        BottomAreaContent(
                            quantity = screenState.value.quantity,
                            isPortableTerminal = false
                        )
                    },
                    onNewBarcodes = { displayedBarcode -> onNewBarcode(displayedBarcode.first()) },
                    onError = onScanError,
                    onNavigationButtonClick = onCloseClick,
                    onSystemSettingsClick = onSettingsClick,
                    modifier = Modifier
                        .fillMaxSize(),
                    topBarTitle = null,
                    messageHost = {
                        AppTheme {
                            // Same message host state as the hardware branch, so dismissal behaves
                            // identically in both.
                            UiMessageHost(uiMessageHostState)
                        }
                    },
                    navigationIcon = navIcon,
                    scannerEnabled = buttonScannerEnabled,
                )
            }
        }
    }
}

/**
 * Transparent footer with no elevation holding a single end-aligned Complete button.
 */
@Composable
private fun FooterBar(onComplete: () -> Unit) {
    AppFooterBar(
        collapsedContent = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = AppTheme.dimens.offset.side),
                contentAlignment = Alignment.CenterEnd
            ) {
                AppPrimaryButton(
                    text = stringResource(R.string.complete),
                    onClick = onComplete,
                )
            }
        },
        backgroundColor = AppTheme.colors.transparent,
        elevation = AppTheme.elevations.none
    )
}

/**
 * Shows the scan instruction above a two-line title; for example, productName "Milk" and plu "123"
 * produce "Milk" on the first line and "PLU 123" on the second.
 */
@Composable
private fun BoxScope.TopAreaContent(productName: String, plu: String, isPortableTerminal: Boolean) {
    val title = "$productName" + "\nPLU $plu"
    Column(
        modifier = Modifier
            .align(Alignment.Center)
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.offset.side),
    ) {
        // The instruction uses the attention colour on portable terminals and the primary text
        // colour elsewhere.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = stringResource(R.string.scan_product_datamatrix),
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Center,
            color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary
        )
        Spacer(
            modifier = Modifier
                .height(height = AppTheme.dimens.offset.dp4)
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            text = title,
            style = AppTheme.typography.body1Medium,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * Anchors the running quantity and its caption at the bottom-end corner of the scanner area.
 */
@Composable
private fun BoxScope.BottomAreaContent(quantity: Float, isPortableTerminal: Boolean) {
    // The formatter is created once per composition rather than on every quantity change.
    val formatter = remember { quantityFormatter() }
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(
                end = AppTheme.dimens.offset.side,
                bottom = if (isPortableTerminal) {
                    // Portable terminals get the largest bottom offset; otherwise tablets get dp32
                    // and phones dp16.
                    AppTheme.dimens.offset.dp40
                } else {
                    if (AppTheme.dimens.isTablet) AppTheme.dimens.offset.dp32 else AppTheme.dimens.offset.dp16
                }
            ),
        horizontalAlignment = Alignment.End
    ) {
        // The quantity is a Float and is shown through quantityFormatter rather than its raw
        // toString form.
        Text(
            text = formatter.format(quantity),
            style = AppTheme.typography.h4,
            textAlign = TextAlign.End,
            color = AppTheme.colors.textPrimary
        )
        Text(
            text = stringResource(id = R.string.write_off_product_added),
            style = AppTheme.typography.body1,
            textAlign = TextAlign.End,
            color = AppTheme.colors.textPrimary
        )
    }
}

/**
 * Preview with an empty body, so it renders only the theme and none of the screen content.
 */
@Preview
@Composable
private fun MarkedProductScanAddScreenPreview() {
    AppTheme {
    }
}
