/*
 * A scanning screen that hands its state and events to InnerMarkingCheckScanViewModel and shows
 * either a hardware-scanner view or a camera view, chosen by device type. Scans, back presses and
 * settings clicks go to the view model as UI events. Route events coming back are turned into
 * navigation: finish or pop, replace with the product screen, pop with a result, or open system
 * settings. Scanning is switched off while the shared isLoading and uiMessage state says a load or
 * a message is in progress. Init is posted with the entry flag before anything else depends on it.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.InnerMarkingCheckProductScreen
import ru.x5.mrm.checks.innerMarkingCheck.ui.product.InnerMarkingCheckProductScreenData
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model.InnerMarkingCheckScanRouteEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model.InnerMarkingCheckScanUIEvent
import ru.x5.mrm.checks.innerMarkingCheck.ui.scan.model.InnerMarkingCheckScanUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelable screen whose only constructor state, isInitScreen, decides whether back finishes the
 * activity or pops the stack, and which navigation icon is drawn.
 */
@Parcelize
class InnerMarkingCheckScanScreen(
    private val isInitScreen: Boolean
) : VMScreen<InnerMarkingCheckScanUIEvent, InnerMarkingCheckScanUIState, InnerMarkingCheckScanRouteEvent>(),
    ResultScreen<InnerMarkingCheckProductScreenData> {

    /**
     * Obtains the view model through the Compose viewModel() helper and exposes it under the base
     * view-model type that VMScreen expects.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<InnerMarkingCheckScanUIEvent, InnerMarkingCheckScanUIState, InnerMarkingCheckScanRouteEvent, *> {
        return viewModel<InnerMarkingCheckScanViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow
        val context = LocalContext.current
        val activity = context.activity

        // The system back gesture goes to the view model as BackClick, the same event as the icon
        // and navigation buttons, so every back path goes through one decision.
        BackHandler { postEvent(InnerMarkingCheckScanUIEvent.BackClick) }

        // Product replaces this screen instead of pushing, so back from the product screen does
        // not return here. Result pops and delivers the screen data under a key built from
        // InnerMarkingCheckProductScreenData's canonical class name, which the receiving
        // ResultScreen has to match.
        RouteEventsEffect { event ->
            when (event) {
                is InnerMarkingCheckScanRouteEvent.Back -> {
                    // When this screen was the entry point, popping would leave an empty stack, so
                    // the activity is finished instead.
                    if (isInitScreen) activity.finish() else navigator.pop()
                }

                is InnerMarkingCheckScanRouteEvent.Product -> navigator.replace(InnerMarkingCheckProductScreen(event.screenData))
                is InnerMarkingCheckScanRouteEvent.Result -> pop(
                    navigator,
                    InnerMarkingCheckProductScreenData::class.java.canonicalName as String,
                    event.screenData
                )
                is InnerMarkingCheckScanRouteEvent.OpenAppSettings -> router.openSystemAppSetting(activity)
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // The flag travels with Init so the view model learns how the screen was entered.
        InitEffect { postEvent(InnerMarkingCheckScanUIEvent.Init(isInitScreen)) }

        // The scanner UI is forced into dark mode and drawn behind transparent system bars.
        AppTheme(isDarkMode = true) {
            SystemUi(AppTheme.colors.transparent) {

                // Dismissing a message clears uiMessage, which also turns scanning back on through
                // the enable flag below.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
                // Keyed on uiMessage, so each change restarts the effect and either shows the new
                // message or dismisses the current one. The !! is needed because uiMessage is a
                // mutable property and cannot be smart-cast.
                LaunchedEffect(uiMessage) {
                    if (uiMessage != null) {
                        uiMessageHostState.show(uiMessage!!)
                    } else {
                        uiMessageHostState.dismiss()
                    }
                }

                // Remembered so device detection runs once, not on every recomposition.
                val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }
                val navigationIcon = @Composable {
                    // The entry screen shows a back arrow, a nested one shows a cross, and both
                    // post BackClick.
                    val icon = if (isInitScreen) AppTheme.icons.x24.arrowBack else AppTheme.icons.x24.cross
                    IconButton(onClick = {
                        postEvent(InnerMarkingCheckScanUIEvent.BackClick)
                    }) { icon.Icon(tint = AppTheme.colors.iconWhite) }
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The loader wraps the scanner so a loading indicator can be shown over it
                    // while isLoading is true.
                    LoaderV2(isShowLoading = isLoading) {
                        // On a portable terminal the content is inset from the system bars, while
                        // the camera view fills the whole screen under the transparent bars.
                        val modifier = if (isPortableTerminal) {
                            Modifier
                                .fillMaxSize()
                                .systemBarsPadding()
                        } else {
                            Modifier.fillMaxSize()
                        }

                        // Scanning is paused while loading or while a message is shown
                        val enable = !isLoading && uiMessage == null
                        // The footer places the message host at the bottom of the scanner area.
                        val footerContent: @Composable BoxScope.() -> Unit = {
                            FooterBar(uiMessageHostState)
                        }
                        // Portable terminals read codes with their built-in scanner, and other
                        // devices use the camera.
                        if (isPortableTerminal) {
                            // The hardware scanner hands over one barcode, which is cast to
                            // UiBarcode before being sent as ScanResult.
                            HardwareScannerView(
                                modifier = modifier,
                                enabled = enable,
                                footerBar = footerContent,
                                topArea = {
                                    TopAreaContent(isPortableTerminal = true)
                                },
                                bottomArea = {},
                                onNewBarcode = { barcode ->
                                    postEvent(InnerMarkingCheckScanUIEvent.ScanResult(barcode as UiBarcode))
                                },
                                onError = { error -> postError(error) },
                                onNavigationButtonClick = { postEvent(InnerMarkingCheckScanUIEvent.BackClick) },
                                navigationIcon = navigationIcon
                            )
                        } else {
                            // The camera can report several barcodes at once, but only the first
                            // one is sent. A settings click is posted as SettingsClick, and the
                            // OpenAppSettings route event opens the app's system settings.
                            CameraScannerView(
                                modifier = modifier,
                                scannerEnabled = enable,
                                footerBar = footerContent,
                                topArea = {
                                    TopAreaContent(isPortableTerminal = false)
                                },
                                bottomArea = {},
                                onNewBarcodes = { barcodes ->
                                    postEvent(InnerMarkingCheckScanUIEvent.ScanResult(barcodes.first()))
                                },
                                onError = { postError(it) },
                                onNavigationButtonClick = { postEvent(InnerMarkingCheckScanUIEvent.BackClick) },
                                onSystemSettingsClick = { postEvent(InnerMarkingCheckScanUIEvent.SettingsClick) },
                                navigationIcon = navigationIcon
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * This is wrapped in AppTheme without the dark-mode flag, unlike the enclosing screen, so
     * messages are styled by that call's default theme.
     */
    @Composable
    private fun BoxScope.FooterBar(uiMessageHostState: UiMessageHostState) {
        AppTheme {
            UiMessageHost(
                uiMessageHostState = uiMessageHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .systemBarsPadding()
            )
        }
    }

    /**
     * Centred scan prompt with side padding. It uses the attention colour on portable terminals
     * and the primary text colour on the camera view.
     */
    @Composable
    private fun BoxScope.TopAreaContent(isPortableTerminal: Boolean) {
        Text(
            text = stringResource(R.string.scan_datamatrix_inner_marking),
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = AppTheme.dimens.offset.side),
            color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
            style = AppTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}
