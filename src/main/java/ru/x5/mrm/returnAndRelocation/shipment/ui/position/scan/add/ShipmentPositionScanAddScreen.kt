/*
 * Runs the screen for scanning marks into one shipment position. The screen sends user actions and
 * barcodes to its view model as UI events, and carries out the route events that come back: going
 * back, authorisation, system settings and completion. It reads isLoading, uiMessage and uiState,
 * which it does not declare here. The same values both draw the screen and switch the scanner off.
 * The position is sent to the view model once, through Init. Until uiState holds a position, the
 * top area stays empty.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPosition
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model.ShipmentPositionScanAddRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model.ShipmentPositionScanAddUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.add.model.ShipmentPositionScanAddUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Scanning of the marks (CISes or alcohol stamps) to add to one shipment position (the hardware
 * scanner on a terminal, else the camera); Complete hands the position's new quantity back.
 */
@Parcelize
class ShipmentPositionScanAddScreen(
    private val screenData: ShipmentPositionScanAddScreenData,
) : VMScreen<
    ShipmentPositionScanAddUIEvent,
    ShipmentPositionScanAddUIState,
    ShipmentPositionScanAddRouteEvent,
    >(), ResultScreen<ShipmentPositionScanAddScreenResult> {

    /**
     * Compose's viewModel() gives the same instance on every recomposition for as long as its
     * store owner lives, so events posted from any part of the screen reach one view model.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
        ShipmentPositionScanAddUIEvent,
        ShipmentPositionScanAddUIState,
        ShipmentPositionScanAddRouteEvent,
        *,
        > = viewModel<ShipmentPositionScanAddViewModel>()

    @Composable
    override fun ScreenContent() {
        // The view model starts from the position's scan data that comes with the screen's
        // parcelled arguments.
        InitEffect { postEvent(ShipmentPositionScanAddUIEvent.Init(screenData.positionScanData)) }

        AppTheme(true) {
            SystemUi(statusBarColor = AppTheme.colors.transparent) {
                // Clearing uiMessage on dismiss does two things: it turns the scanner back on
                // through scannerEnabled, and it restarts the effect below with no message.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // The effect is keyed on uiMessage, so each new message cancels the coroutine that
                // was showing the previous one and starts a new one.
                LaunchedEffect(uiMessage) { showUiMessage(uiMessageHostState) }

                // remember runs the device check once while this composable stays in composition,
                // not on every recomposition.
                val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }

                // Both scanner views share this icon, so tapping it posts the same BackClick as
                // the system back and the view model decides what happens.
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(onClick = { postEvent(ShipmentPositionScanAddUIEvent.BackClick) }) {
                        Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconWhite)
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5)
                ) {
                    // The loader gets the whole scanner view as its content, drawn together with
                    // the isLoading state.
                    LoaderV2(isLoading) {
                        val onComplete: () -> Unit = { postEvent(ShipmentPositionScanAddUIEvent.Complete) }
                        val onBack: () -> Unit = { postEvent(ShipmentPositionScanAddUIEvent.BackClick) }
                        // No barcode is taken while a request runs or a message is on screen.
                        val scannerEnabled = !isLoading && uiMessage == null
                        // A portable terminal uses its built-in scanner. Any other device uses the
                        // camera, and only the camera view has a button that sends the user to the
                        // system settings.
                        if (isPortableTerminal) {
                            // The hardware view reports one detected barcode per callback, and it
                            // is posted as is.
                            HardwareScannerView(
                                footerBar = { FooterBar(uiMessageHostState, onComplete) },
                                topArea = { uiState.position?.let { TopAreaContent(it, isPortableTerminal = true) } },
                                bottomArea = { BottomAreaContent(isPortableTerminal = true) },
                                onNewBarcode = { barcode: UiDetectedBarcode ->
                                    postEvent(ShipmentPositionScanAddUIEvent.NewBarcode(barcode))
                                },
                                onError = { postError(it) },
                                onNavigationButtonClick = onBack,
                                enabled = scannerEnabled,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .systemBarsPadding(),
                                navigationIcon = navigationIcon
                            )
                        } else {
                            // The camera can report several barcodes in one callback. Only the
                            // first one in the list is posted, and the rest are dropped.
                            CameraScannerView(
                                footerBar = { FooterBar(uiMessageHostState, onComplete) },
                                topArea = { uiState.position?.let { TopAreaContent(it, isPortableTerminal = false) } },
                                bottomArea = { BottomAreaContent(isPortableTerminal = false) },
                                onNewBarcodes = { barcodes: List<UiBarcode> ->
                                    postEvent(ShipmentPositionScanAddUIEvent.NewBarcode(barcodes.first()))
                                },
                                onError = { postError(it) },
                                onNavigationButtonClick = onBack,
                                onSystemSettingsClick = { postEvent(ShipmentPositionScanAddUIEvent.SettingsClick) },
                                scannerEnabled = scannerEnabled,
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
        // currentOrThrow throws if no navigator or router is provided above this screen in the
        // composition.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val activity = LocalContext.current.activity
        // The launcher is registered during composition. Only a successful authorisation posts an
        // event; a failed or cancelled one posts nothing.
        val authGk = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) postEvent(ShipmentPositionScanAddUIEvent.GkAuthSuccess)
        }
        // System back is sent to the view model like the close icon, so both go through the same
        // check instead of popping the stack directly.
        BackHandler { postEvent(ShipmentPositionScanAddUIEvent.BackClick) }
        // Each route event from the view model is handled here. Complete stores its result under
        // the canonical name of the result class, so the screen that waits for it must read it
        // with that same key.
        RouteEventsEffect { event ->
            when (event) {
                is ShipmentPositionScanAddRouteEvent.Back -> navigator.pop()
                is ShipmentPositionScanAddRouteEvent.AuthGk -> authGk.launch(Any())
                is ShipmentPositionScanAddRouteEvent.Settings -> router.openSystemAppSetting(activity = activity)
                is ShipmentPositionScanAddRouteEvent.Complete -> pop(
                    navigator = navigator,
                    key = ShipmentPositionScanAddScreenResult::class.java.canonicalName!!,
                    result = ShipmentPositionScanAddScreenResult(event.quantity),
                )
            }
        }
    }

    /**
     * The message host sits right above the footer. Both are pinned to the bottom of the box and
     * kept inside the system bar insets.
     */
    @Composable
    private fun BoxScope.FooterBar(uiMessageHostState: UiMessageHostState, onComplete: () -> Unit) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding()
        ) {
            // This AppTheme call passes no argument, unlike the screen's AppTheme(true), so
            // messages are drawn in the theme's default look.
            AppTheme { UiMessageHost(uiMessageHostState) }
            AppFooterBar(
                {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weighted spacer takes up all the free width, which pushes the button
                        // to the end even though the row is centred.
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

    @Composable
    private fun BoxScope.TopAreaContent(position: UiShipmentPosition, isPortableTerminal: Boolean) {
        // Alcohol positions ask for stamps (a set counts its stamps), marked positions for CISes.
        val warning = when (position) {
            is UiShipmentPosition.UiAlcoholPosition -> stringResource(R.string.to_scan_alcohol_stamps)
            is UiShipmentPosition.UiAlcoholSetPosition -> {
                val current = position.currentScannedStampsSize
                val size = position.sizeOfAlcoholSet
                // The counter appears only when both numbers are known. For example, 2 of 6 stamps
                // scanned fills the counter text with 2 and 6. If either number is null, the plain
                // set hint is shown.
                if (current == null || size == null) {
                    stringResource(R.string.to_scan_alcohol_stamps_from_set)
                } else {
                    stringResource(R.string.to_scan_alcohol_stamps_from_set_counter, current, size)
                }
            }
            else -> stringResource(R.string.to_scan_cis)
        }
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side)
        ) {
            // The hint uses the attention colour on a terminal and the primary text colour over
            // the camera.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = warning,
                color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
            // Prints the product name, then PLU and the product's PLU on the next line, both
            // centred.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = "${position.product.name}\nPLU ${position.product.plu}",
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1Medium,
            )
        }
    }

    @Composable
    private fun BoxScope.BottomAreaContent(isPortableTerminal: Boolean) {
        // The first match wins, so a terminal gets dp40 even if it is also a tablet. Other tablets
        // get dp32, and phones get dp16.
        val padding = when {
            isPortableTerminal -> AppTheme.dimens.offset.dp40
            AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
            else -> AppTheme.dimens.offset.dp16
        }
        // The quantity and its label sit in the bottom end corner, above the footer's area, by the
        // padding chosen above.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = AppTheme.dimens.offset.side, bottom = padding),
            horizontalAlignment = Alignment.End,
        ) {
            // The position's quantity so far: each bound mark (or completed set) adds one.
            Text(
                text = quantityFormatter().format(uiState.position?.quantity ?: 0f),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.h4,
            )
            Text(
                text = stringResource(R.string.scanned),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.body1,
            )
        }
    }
}
