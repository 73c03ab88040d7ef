/*
 * Shows the pallets of one arrival on a screen that sends UI events to its view model and reacts
 * to the route events the view model emits. ScreenContent applies the app theme and system UI,
 * shows pending messages through a message host, starts the screen once, and draws the content
 * through loaderContent inside a loader driven by isLoading. While the arrival is not locked, a
 * hardware scanner posts each detected barcode back as a ScanResult event. handleRouteEvent turns
 * each route event into navigation: pushing detail, search, gallery or camera screens, popping,
 * launching login or the camera scanner, or popping with a photo-count result.
 */
package ru.x5.mrm.acceptance.ui.palletsOverview

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.koin.compose.koinInject
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreen
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewRouteEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIEvent
import ru.x5.mrm.acceptance.ui.palletsOverview.model.PalletsOverviewUIState
import ru.x5.mrm.acceptance.ui.searchPallet.SearchPalletScreen
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.AcceptanceConfig
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.takePhoto.ui.TakePhotoScreen
import ru.x5.mrm.takePhoto.ui.model.TakePhotoScreenParameters
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * arrivalId picks the arrival whose pallets are shown and is passed on to the pallet search
 * screen. The screen returns a PalletOverviewScreenResult to its caller.
 */
class PalletsOverviewScreen(
    val arrivalId: Long,
) : VMScreen<PalletsOverviewUIEvent, PalletsOverviewUIState, PalletsOverviewRouteEvent>(),
    ResultScreen<PalletOverviewScreenResult> {

    /**
     * screen is passed in explicitly and supplies arrivalId and the pop with a result, instead of
     * relying on the enclosing instance.
     */
    private fun handleRouteEvent(
        navigator: StackNavigator,
        openGkAuth: ManagedActivityResultLauncher<Any, String?>,
        openScan: ManagedActivityResultLauncher<DefaultScannerActivityParameters, UiBarcode?>,
        activity: Activity,
        screen: PalletsOverviewScreen,
        event: PalletsOverviewRouteEvent
    ) {
        when (event) {
            is PalletsOverviewRouteEvent.Back -> {
                navigator.pop()
            }

            is PalletsOverviewRouteEvent.Login -> {
                // The login launcher needs no real input, so a fresh placeholder object is passed.
                // Its String? result arrives at the launcher's own callback.
                openGkAuth.launch(Any())
            }

            is PalletsOverviewRouteEvent.OpenPallet -> {
                navigator.push(PalletDetailsScreen(event.palletId))
            }

            is PalletsOverviewRouteEvent.OpenScan -> {
                // Strings are read from the activity at launch time. Only GS1-128 EAN and Code 128
                // barcodes are accepted, invalid scans show the pallet alert, and switching the
                // camera stays allowed.
                openScan.launch(
                    DefaultScannerActivityParameters(
                        title = activity.getString(R.string.scan_pallet_barcode),
                        barcodeFormats = listOf(
                            UiBarcodeFormat.EAN_GS1_128, UiBarcodeFormat.CODE_128
                        ),
                        invalidScannerDataAlert = activity.getString(R.string.invalid_barcode_pallet),
                        inputHint = activity.getString(R.string.enter_barcode_manually),
                        showErrorOnInvalidData = true,
                        switchCameraProhibited = false
                    )
                )
            }

            is PalletsOverviewRouteEvent.SearchPallets -> {
                navigator.push(SearchPalletScreen(arrivalId = screen.arrivalId))
            }

            is PalletsOverviewRouteEvent.Gallery -> {
                // Gallery and camera screens slide up from the bottom, while the other pushes use
                // the navigator's default transition. event.photos and event.photoIndex are passed
                // through unchanged.
                navigator.push(
                    GalleryScreen(
                        event.photos,
                        event.photoIndex,
                    ).withTransition(NodeTransition.SlideFromDownToUp)
                )
            }

            is PalletsOverviewRouteEvent.TakePhoto -> {
                // The camera opens with video capture allowed as well as photos.
                navigator.push(
                    TakePhotoScreen(TakePhotoScreenParameters(supportVideo = true)).withTransition(
                        NodeTransition.SlideFromDownToUp
                    )
                )
            }

            is PalletsOverviewRouteEvent.BackWithResult -> {
                // The result is delivered under the canonical name of its class
                screen.pop(
                    navigator,
                    PalletOverviewScreenResult::class.java.canonicalName as String,
                    PalletOverviewScreenResult(event.sentPhotosCount)
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // The host's dispose callback resets uiMessage to null, so a later message, even
                // an equal one, changes the key and reruns the effect below.
                val materialHostState =
                    rememberUiMessageHostState(onDispose = { uiMessage = null })
                // Null messages are skipped, and each new non-null value is shown through the
                // host.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { materialHostState.showMessage(it) }
                }
                // Keyed on the state flag, so a new lock value from the view model replaces this
                // local copy. The MutableState is also given to loaderContent as a writable state.
                val isNotLockedArrival = remember(uiState.isArrivalNotLocked) {
                    mutableStateOf(uiState.isArrivalNotLocked)
                }

                // A constant key runs screenStartEffect once when this composable enters
                // composition, not on every recomposition.
                LaunchedEffect(true) {
                    screenStartEffect()
                }

                val retailConfigProvider = koinInject<RetailConfigProvider>()
                // Remembered without keys, so the acceptance config is read once for as long as
                // this composition lives, and later config changes are not picked up here.
                val isVisibleOnlyInternal = remember {
                    (retailConfigProvider.getConfig(AcceptanceConfig::class)).isVisibleOnlyInternal()
                }
                // The scanner is composed only while the arrival is not locked. During loading it
                // stays composed but gets isEnabled = false.
                if (isNotLockedArrival.value) {
                    HardwareBarcodeScanner(
                        onDetect = {
                            postEvent(PalletsOverviewUIEvent.ScanResult(it))
                        }, onError = { throwable ->
                            postError(throwable)
                        },
                        isEnabled = !isLoading
                    )
                }
                val collapsingAppTopBarState =
                    rememberCollapsingAppTopBarState()
                // The scroll behaviour is built on the remembered collapsing bar's TopAppBarState,
                // so the bar keeps its offset across recompositions. The exit-until-collapsed
                // behaviour shrinks the bar while content scrolls until only its collapsed height
                // remains.
                val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                    state = collapsingAppTopBarState.appTopBarState.topAppBarState
                )
                LoaderV2(
                    isLoading = isLoading
                ) {
                    // Inside the LoaderV2 lambda, this is the loader's receiver scope and is
                    // passed last. The screen is named explicitly because this no longer refers to
                    // it here.
                    loaderContent(
                        isVisibleOnlyInternal,
                        materialHostState,
                        scrollBehavior,
                        screen = this@PalletsOverviewScreen,
                        isNotLockedArrival,
                        collapsingAppTopBarState,
                        this
                    )
                }
            }
        }
    }
}
