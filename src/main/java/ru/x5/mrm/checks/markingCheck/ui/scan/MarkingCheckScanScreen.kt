/*
 * Shows a scanning screen for marking codes and stamps and hands every scan, manual entry and
 * button press to a view model as a UI event. The view model answers with route events, and this
 * screen turns them into navigation. On a portable terminal it shows the hardware-scanner view; on
 * other devices it shows the camera view. Both get the same top prompt and footer. The
 * isInitScreen flag decides two things: whether back closes the activity or pops the stack, and
 * whether a result opens the product screen or goes back to the caller. While loading or while a
 * message is shown, scanning is switched off.
 */
package ru.x5.mrm.checks.markingCheck.ui.scan

import androidx.activity.compose.rememberLauncherForActivityResult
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.Icon as MaterialIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.checks.markingCheck.ui.product.MarkingCheckProductScreen
import ru.x5.mrm.checks.markingCheck.ui.product.MarkingCheckProductScreenData
import ru.x5.mrm.checks.markingCheck.ui.scan.model.MarkingCheckScanRouteEvent
import ru.x5.mrm.checks.markingCheck.ui.scan.model.MarkingCheckScanUIEvent
import ru.x5.mrm.checks.markingCheck.ui.scan.model.MarkingCheckScanUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheet
import ru.x5.una.features.scan.manualEnter.ManualEnterBottomSheetResult
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelable screen, so both constructor values are kept when the screen is saved and restored. As
 * a ResultScreen, it can send MarkingCheckProductScreenData back to the screen below it on the
 * stack.
 */
@Parcelize
internal class MarkingCheckScanScreen(private val isInitScreen: Boolean,
                                      private val data: MarkingCheckScanScreenData = MarkingCheckScanScreenData())
    : VMScreen<MarkingCheckScanUIEvent, MarkingCheckScanUIState, MarkingCheckScanRouteEvent>(),
    ResultScreen<MarkingCheckProductScreenData> {

    /**
     * Gets the MarkingCheckScanViewModel through the Compose viewModel() helper. The postEvent
     * calls below use its event, state and route-event types.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkingCheckScanUIEvent, MarkingCheckScanUIState, MarkingCheckScanRouteEvent, *> = viewModel<MarkingCheckScanViewModel>()

    @Composable
    override fun ScreenContent() {
        // Sends the launch context (isInitScreen and data) to the view model before any scan can
        // arrive, so the view model knows the use case and what to do with results.
        InitEffect { postEvent(MarkingCheckScanUIEvent.Init(isInitScreen, data)) }

        AppTheme(true) {
            SystemUi(AppTheme.colors.transparent) {
                // When the host dismisses a message, uiMessage is cleared. That in turn turns
                // scanning back on, because both scanner views check uiMessage == null.
                val hooState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // Runs again each time uiMessage changes. A non-null message is shown; null
                // dismisses whatever the host is showing. This keeps the host and the state in
                // step whichever side clears the message.
                LaunchedEffect(uiMessage) { uiMessage?.let { hooState.show(it) } ?: hooState.dismiss() }

                // The device type is worked out once and remembered, so recomposition does not
                // query the device again.
                val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }
                val navigationIcon = @Composable {
                    // On the first screen, back closes the activity, so an arrow is shown. Deeper
                    // in the stack a cross is shown instead. Either icon sends the same BackClick.
                    val icon = if (isInitScreen) AppTheme.icons.x24.arrowBack else AppTheme.icons.x24.cross
                    IconButton(onClick = { postEvent(MarkingCheckScanUIEvent.BackClick) }) {
                        Icon(icon = icon, tint = AppTheme.colors.iconWhite)
                    }
                }

                Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart) {
                    LoaderV2(isShowLoading = isLoading) {
                        // Picks the scanner by device type. Both branches send scans through the
                        // same ScanResult event.
                        if (isPortableTerminal) {
                            HardwareScannerView(
                                footerBar = { FooterBar(hooState) { postEvent(MarkingCheckScanUIEvent.ManualEnterClick) } },
                                topArea = { TopAreaContent(true) },
                                bottomArea = {},
                                onNewBarcode = { postEvent(MarkingCheckScanUIEvent.ScanResult(it)) },
                                onError = ::postError,
                                onNavigationButtonClick = { postEvent(MarkingCheckScanUIEvent.BackClick) },
                                enabled = !isLoading && uiMessage == null,
                                modifier = Modifier.fillMaxSize().systemBarsPadding(),
                                navigationIcon = navigationIcon
                            )
                        } else {
                            // The camera callback returns a list of barcodes. Only the first one
                            // becomes a ScanResult, so several codes in one frame count as a
                            // single scan.
                            CameraScannerView(
                                topArea = { TopAreaContent(false) },
                                bottomArea = {},
                                footerBar = { FooterBar(hooState) { postEvent(MarkingCheckScanUIEvent.ManualEnterClick) } },
                                onNewBarcodes = { postEvent(MarkingCheckScanUIEvent.ScanResult(it.first())) },
                                onError = ::postError,
                                onNavigationButtonClick = { postEvent(MarkingCheckScanUIEvent.BackClick) },
                                scannerEnabled = !isLoading && uiMessage == null,
                                onSystemSettingsClick = { postEvent(MarkingCheckScanUIEvent.SettingsClick) },
                                navigationIcon = navigationIcon,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // Takes the router and navigator from composition locals; currentOrThrow requires both to
        // be provided above this screen. The activity is needed to finish it, to open system
        // settings and to read strings.
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.getActivity()
        // Registers the GK auth launcher during composition, so it is ready when a GkAuth route
        // event comes in. The view model is told only about a true result; a false result posts
        // nothing.
        val gkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) {
            if (it)
                postEvent(MarkingCheckScanUIEvent.GkAuthSuccess)
        }

        // Takes results from the manual-entry bottom sheet. Only a ManualEntered result is wrapped
        // as a manually entered barcode and sent down the same ScanResult path as a real scan. Any
        // other result is ignored.
        ResultEffect<ManualEnterBottomSheetResult> { result ->
            if (result is ManualEnterBottomSheetResult.ManualEntered) {
                postEvent(MarkingCheckScanUIEvent.ScanResult(UiManuallyEnteredBarcode(result.value)))
            }
        }

        // The system back gesture goes through the view model, exactly like the navigation icon,
        // so every exit follows the Back route-event logic.
        BackHandler {
            postEvent(MarkingCheckScanUIEvent.BackClick)
        }

        RouteEventsEffect { event ->
            when (event) {
                is MarkingCheckScanRouteEvent.Back -> {
                    // On the first screen, finishing the activity leaves the flow; otherwise the
                    // previous screen comes back.
                    if (isInitScreen) activity.finish() else navigator.pop()
                }
                is MarkingCheckScanRouteEvent.Result -> {
                    if (isInitScreen) {
                        // The product screen replaces this scanner instead of being pushed on top,
                        // so the scanner is no longer on the stack under it.
                        navigator.replace(MarkingCheckProductScreen(data = event.data))
                    } else {
                        // Goes back to the caller and hands over event.data under the canonical
                        // class name of MarkingCheckProductScreenData. The !! depends on that
                        // class having a canonical name, which Java gives only to non-local,
                        // non-anonymous classes.
                        pop(navigator,
                            MarkingCheckProductScreenData::class.java.canonicalName!!,
                            event.data)
                    }
                }
                is MarkingCheckScanRouteEvent.GkAuth -> gkAuth.launch(Any())
                is MarkingCheckScanRouteEvent.AppSettings -> router.openSystemAppSetting(activity)
                is MarkingCheckScanRouteEvent.ManualEnter -> {
                    // Opens the manual-entry sheet titled with the PLU prompt. Its result comes
                    // back through the ResultEffect above.
                    navigator.showBottomSheetM3(
                        ManualEnterBottomSheet(title = activity.getString(R.string.enter_plu))
                    )
                }
            }
        }
    }

    @Composable
    private fun BoxScope.FooterBar(hooState: UiMessageHostState, onEnterManuallyClick: () -> Unit) {
        Column(
            modifier = Modifier.wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding()
        ) {
            AppTheme { UiMessageHost(hooState) }

            // The manual-entry button appears only for the ALL use case. For PRODUCT_CIS or
            // ALCOHOL_STAMP the footer holds only the message host.
            if (data.scanUseCase == MarkingCheckScanUseCase.ALL) {
                AppFooterBar(
                    collapsedContent = {
                        AppTextButton(
                            text = stringResource(R.string.manual_enter),
                            icon = {
                                MaterialIcon(
                                    painter = painterResource(R.drawable.ic_manual_enter),
                                    contentDescription = null
                                )
                            },
                            contentColor = AppTheme.colors.textPrimary,
                            onClick = onEnterManuallyClick,
                            modifier = Modifier.align(Alignment.Center)
                        )
                    },
                    backgroundColor = AppTheme.colors.transparent,
                    elevation = AppTheme.elevations.none
                )
            }
        }
    }

    @Composable
    private fun BoxScope.TopAreaContent(isPortableTerminal: Boolean) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
        ) {
            Text(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(), textAlign = TextAlign.Center,
                text = when (data.scanUseCase) {
                    MarkingCheckScanUseCase.PRODUCT_CIS -> stringResource(id = R.string.scan_product_cis)
                    MarkingCheckScanUseCase.ALCOHOL_STAMP -> stringResource(id = R.string.scan_alcohol_stamp)
                    MarkingCheckScanUseCase.ALL -> stringResource(id = R.string.scan_product_or_cis_or_alcohol_stamp)
                },
                style = AppTheme.typography.body1,
                color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
            )

            // The product line appears only when both the PLU and the product name are set. For
            // example, name Milk and PLU 123 show as two centred lines: "Milk", then "PLU 123". If
            // either one is null, nothing is shown.
            if (data.plu != null && data.productName != null) {
                Spacer(Modifier.height(AppTheme.dimens.offset.dp4))
                Text(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight(), textAlign = TextAlign.Center,
                    text = "${data.productName}\nPLU ${data.plu}",
                    style = AppTheme.typography.body1Medium,
                    color = AppTheme.colors.textPrimary,
                )
            }
        }
    }
}
