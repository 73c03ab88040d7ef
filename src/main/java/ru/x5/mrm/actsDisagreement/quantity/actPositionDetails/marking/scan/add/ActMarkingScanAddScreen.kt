/*
 * Lets the user scan CIS codes for one marked act position, and on Complete it pops with the
 * quantity the Complete route event carries. The screen shows one scanner view, chosen by device:
 * the hardware scanner on a portable terminal, the camera otherwise. Both views pass each barcode
 * to the ViewModel as a NewBarcode event, and the header (product name and PLU) and the added
 * quantity are read from the ViewModel's state. User actions leave only as UI events; the
 * ViewModel answers with route events that HandleRouteEvents turns into a pop, an app-settings
 * call, a GK authorisation launch or a pop with the result. The screen is parcelled by hand,
 * writing and reading only its screen data, so both sides must stay in step.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.parcelableCreator
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model.ActMarkingScanAddRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model.ActMarkingScanAddUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model.ActMarkingScanAddUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Scanning of the CISes to add to a marked position of an act on quantity (the hardware scanner on a
 * terminal, else the camera); Complete hands the position's new quantity back.
 */
class ActMarkingScanAddScreen(
    private val screenData: ActMarkingScanAddScreenData
) : VMScreen<ActMarkingScanAddUIEvent, ActMarkingScanAddUIState, ActMarkingScanAddRouteEvent>(),
    ResultScreen<ActMarkingScanAddScreenResult> {

    /**
     * The lifecycle viewModel() helper returns the same instance for the current
     * ViewModelStoreOwner on every recomposition, so state survives recomposition.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ActMarkingScanAddUIEvent, ActMarkingScanAddUIState, ActMarkingScanAddRouteEvent, *> {
        return viewModel<ActMarkingScanAddViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Passes the position data to the ViewModel. The header text and the added quantity shown
        // below come from the state it builds.
        InitEffect { postEvent(ActMarkingScanAddUIEvent.Init(screenData.positionScanData)) }
        AppTheme(true) {
            SystemUi(
                statusBarColor = AppTheme.colors.transparent,
            ) {
                // Dismissing a message sets uiMessage back to null, which restarts the effect
                // below and leaves room for the next message.
                val uiMessageState = rememberUiMessageHostState(onDismiss = { uiMessage = null })

                // Keyed on uiMessage, so showUiMessage runs again each time the message changes,
                // including the reset to null on dismissal.
                LaunchedEffect(uiMessage) {
                    showUiMessage(this@ActMarkingScanAddScreen, uiMessageState)
                }

                // Device detection is remembered, so it runs once while the screen stays in
                // composition and the choice between the hardware and camera branch cannot flip on
                // recomposition.
                val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }

                // The close icon posts BackClick instead of popping, so it takes the same path as
                // the system back button and the scanners' navigation callback, and the ViewModel
                // decides whether a Back route event follows.
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(onClick = { postEvent(ActMarkingScanAddUIEvent.BackClick) }) {
                        ActMarkingScanAddCloseIcon()
                    }
                }

                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(color = AppTheme.colors.background5)) {
                    LoaderV2(
                        isLoading,
                    ) {
                        // These handlers are built once and shared by both scanner branches, so
                        // either device sends the same events.
                        val onComplete: () -> Unit = { postEvent(ActMarkingScanAddUIEvent.Complete) }
                        val onBack: () -> Unit = { postEvent(ActMarkingScanAddUIEvent.BackClick) }
                        val onError: (Throwable) -> Unit = { e -> postError(e) }

                        // Despite its name, this flag turns scanning itself on and off: while a
                        // load runs or a message is on screen, neither scanner view is enabled, so
                        // no barcode is taken until the load ends and the message is dismissed.
                        val canPlaySound = !isLoading && uiMessage == null
                        if (isPortableTerminal) {
                            // The hardware scanner reports one detected barcode per callback, and
                            // it is forwarded unchanged.
                            HardwareScannerView(
                                footerBar = { FooterBar(uiMessageState, onComplete) },
                                topArea = { TopAreaContent(isPortableTerminal = true) },
                                bottomArea = { BottomAreaContent(isPortableTerminal = true) },
                                onNewBarcode = { barcode: UiDetectedBarcode ->
                                    postEvent(ActMarkingScanAddUIEvent.NewBarcode(barcode))
                                },
                                onError = onError,
                                onNavigationButtonClick = onBack,
                                enabled = canPlaySound,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .systemBarsPadding(),
                                navigationIcon = navigationIcon
                            )
                        } else {
                            // The camera reports a list of barcodes per detection; only the first
                            // is sent and the rest of that batch is dropped. This branch also
                            // offers a system-settings action, which goes to the ViewModel as
                            // SettingsClick and comes back as a Settings route event.
                            CameraScannerView(
                                footerBar = { FooterBar(uiMessageState, onComplete) },
                                topArea = { TopAreaContent(isPortableTerminal = false) },
                                bottomArea = { BottomAreaContent(isPortableTerminal = false) },
                                onNewBarcodes = { barcodeList: List<UiBarcode> ->
                                    postEvent(ActMarkingScanAddUIEvent.NewBarcode(barcodeList.first()))
                                },
                                onError = onError,
                                onNavigationButtonClick = onBack,
                                onSystemSettingsClick = { postEvent(ActMarkingScanAddUIEvent.SettingsClick) },
                                scannerEnabled = canPlaySound,
                                modifier = Modifier.fillMaxSize(),
                                navigationIcon = navigationIcon
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow fails during composition if no router or stack navigator has been
        // provided above this screen.
        val router: AppRouter = LocalRouter.currentOrThrow
        val navigator: StackNavigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity
        // System back goes through the same BackClick event as the close icon rather than popping
        // directly.
        BackHandler {
            postEvent(ActMarkingScanAddUIEvent.BackClick)
        }
        // The launcher has to be registered during composition, before a GkAuth route event can
        // call launch; only a true result posts GkAuthSuccess, and false is ignored.
        val gkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
            if (it) {
                postEvent(ActMarkingScanAddUIEvent.GkAuthSuccess)
            }
        }
        // Back pops with no result, so the caller only gets a quantity through Complete, which
        // pops with an ActMarkingScanAddScreenResult keyed by that class's canonical name; the
        // receiving side must listen under the same key.
        RouteEventsEffect { event ->
            when (event) {
                is ActMarkingScanAddRouteEvent.Back ->
                    navigator.pop()

                is ActMarkingScanAddRouteEvent.Settings ->
                    router.openSystemAppSetting(activity = activity)

                is ActMarkingScanAddRouteEvent.GkAuth ->
                    gkAuth.launch(Any())

                is ActMarkingScanAddRouteEvent.Complete ->
                    pop(
                        navigator = navigator,
                        key = ActMarkingScanAddScreenResult::class.java.canonicalName!!,
                        result = ActMarkingScanAddScreenResult(event.quantity)
                    )
            }
        }
    }

    /**
     * The message host and the footer form one column pinned to the bottom of the enclosing Box,
     * so a message appears just above the Complete button instead of covering it.
     */
    @Composable
    private fun BoxScope.FooterBar(uiMessageState: UiMessageHostState, onComplete: () -> Unit) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppTheme { UiMessageHost(uiMessageState) }
            AppFooterBar(
                {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weighted spacer takes all free width and pushes the Complete button
                        // to the right edge, inset by the side offset.
                        Spacer(modifier = Modifier.weight(1f))
                        AppPrimaryButton(
                            modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                            text = stringResource(R.string.complete),
                            onClick = { onComplete() }
                        )
                    }
                },
                backgroundColor = AppTheme.colors.transparent,
                elevation = 0.dp
            )
        }
    }

    /**
     * The instruction line uses the attention colour on a terminal and the primary text colour
     * with the camera.
     */
    @Composable
    private fun BoxScope.TopAreaContent(isPortableTerminal: Boolean) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.to_scan_cis),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
            // Name and PLU go on two lines: a product named Milk with PLU 123 shows "Milk" and
            // then "PLU 123".
            Text(
                text = uiState.productName + "\nPLU ${uiState.productPlu}",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1Medium
            )
        }
    }

    /**
     * Sits at the bottom-right of the scanner area, and its bottom inset depends on the device:
     * the dp40 offset on a terminal, otherwise dp32 on a tablet and dp16 on a phone.
     */
    @Composable
    private fun BoxScope.BottomAreaContent(isPortableTerminal: Boolean) {
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = AppTheme.dimens.offset.side,
                    bottom = if (isPortableTerminal) AppTheme.dimens.offset.dp40 else {
                        if (AppTheme.dimens.isTablet) AppTheme.dimens.offset.dp32 else AppTheme.dimens.offset.dp16
                    }
                ),
            horizontalAlignment = Alignment.End
        ) {
            // The quantity added so far comes from the ViewModel's state and is run through the
            // app's quantity formatter.
            Text(
                text = quantityFormatter().format(uiState.currentQuantity),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.h4
            )
            Text(
                text = stringResource(R.string.write_off_product_added),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.body1
            )
        }
    }

    /**
     * Only screenData is written, and createFromParcel reads it back with the Parcelize creator of
     * ActMarkingScanAddScreenData; a new constructor field must be added on both sides or it is
     * lost when the screen is restored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        screenData.writeToParcel(parcel, flags)
    }

    /**
     * Zero, because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * contract looks up to rebuild the screen.
     */
    companion object CREATOR : Parcelable.Creator<ActMarkingScanAddScreen> {
        override fun createFromParcel(parcel: Parcel): ActMarkingScanAddScreen {
            return ActMarkingScanAddScreen(
                screenData = parcelableCreator<ActMarkingScanAddScreenData>().createFromParcel(parcel)
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<ActMarkingScanAddScreen?> {
            return arrayOfNulls(size)
        }
    }
}
