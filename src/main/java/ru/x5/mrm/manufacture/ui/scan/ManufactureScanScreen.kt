/*
 * A parcelable navigation screen that scans barcodes for one manufacture item, using the built-in
 * hardware scanner on portable terminals and the camera on other devices. ScreenContent turns user
 * actions, lifecycle starts and scanned or manually entered barcodes into ManufactureScanUIEvent
 * values and sends them with postEvent to ManufactureScanViewModel. The view model answers with
 * state, such as isLoading and uiMessage, and with route events. HandleRouteEvents maps each route
 * event to navigation: popping, pushing the detail screen, showing the manual-entry bottom sheet,
 * opening system app settings or launching an activity-result auth flow. Results from the sheet
 * and the auth flow come back as further UI events.
 */
package ru.x5.mrm.manufacture.ui.scan

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.manufacture.ui.ManufactureData
import ru.x5.mrm.manufacture.ui.detail.ManufactureDetailScreen
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanRouteEvent
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanUIEvent
import ru.x5.mrm.manufacture.ui.scan.model.ManufactureScanUIState
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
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
import ru.x5.una.utils.device.MobileDevice

@Parcelize
class ManufactureScanScreen(
    private val manufactureData: ManufactureData
) : VMScreen<ManufactureScanUIEvent, ManufactureScanUIState, ManufactureScanRouteEvent>() {

    /**
     * The view model does not get manufactureData here; it learns the manufacture only from the
     * Init event that ScreenContent sends.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ManufactureScanUIEvent, ManufactureScanUIState, ManufactureScanRouteEvent, *> =
        viewModel<ManufactureScanViewModel>()

    @Composable
    override fun HandleRouteEvents() {

        // The activity is needed both to open system settings and to resolve the bottom sheet
        // title string.
        val activity = LocalContext.current.getActivity()
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // System back goes through the view model as BackClick instead of popping directly, so the
        // view model decides whether and when to emit Back.
        BackHandler { postEvent(ManufactureScanUIEvent.BackClick) }

        // The launcher is registered during composition rather than inside the route handler. Only
        // a successful result posts GkAuthSuccess; a failed or cancelled auth posts nothing.
        val openGkAuth =
            rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
                if (isSuccessful) postEvent(ManufactureScanUIEvent.GkAuthSuccess)
            }

        // Only a ManualEntered result with a non-blank value becomes a barcode. For example, "   "
        // turns into null through ifBlank and nothing is posted, and any other result type is
        // dropped by the safe cast.
        ResultEffect<ManualEnterBottomSheetResult> { result ->
            (result as? ManualEnterBottomSheetResult.ManualEntered)?.value?.ifBlank { null }?.let { barcode ->
                postEvent(ManufactureScanUIEvent.NewBarcode(UiManuallyEnteredBarcode(barcode)))
            }
        }
        // Keyed on navigator, router, activity and the launcher so the handler is rebuilt whenever
        // one of them changes instead of keeping an old instance.
        val onRouteEvent: (event: ManufactureScanRouteEvent) -> Unit = remember(
            navigator,
            router,
            activity,
            openGkAuth
        ) {
            { event ->
                when (event) {
                    is ManufactureScanRouteEvent.Back -> navigator.pop()
                    is ManufactureScanRouteEvent.OpenAppSettings -> router.openSystemAppSetting(
                        activity
                    )

                    is ManufactureScanRouteEvent.GkAuthScreen -> openGkAuth.launch(Any())

                    is ManufactureScanRouteEvent.OpenDetail -> navigator.push(
                        ManufactureDetailScreen(
                            event.data,
                            event.isManuallyEntered
                        )
                    )

                    is ManufactureScanRouteEvent.OpenEnterManuallyBottomSheet -> navigator.showBottomSheetM3(
                        ManualEnterBottomSheet(
                            title = activity.getString(R.string.enter_plu),
                        )
                    )
                }
            }
        }

        // Hands the handler to the base screen, which delivers each ManufactureScanRouteEvent to
        // it.
        RouteEventsEffect(onRouteEvent)
    }

    @Composable
    override fun ScreenContent() {

        // Init carries the manufacture from the screen argument so the view model knows which item
        // is being scanned.
        InitEffect { postEvent(ManufactureScanUIEvent.Init(manufactureData.manufacture)) }

        AppTheme(true) {

            SystemUi(AppTheme.colors.transparent) {

                // Dismissing a message clears uiMessage, and because both scanners are enabled
                // only while uiMessage is null, this is what turns scanning back on.
                val uiMessageHostState = rememberUiMessageHostState(onDismiss = {
                    uiMessage = null
                })
                // Keyed on uiMessage, so the effect restarts and shows the message each time the
                // value changes.
                LaunchedEffect(uiMessage) {
                    showUiMessage(uiMessageHostState)
                }

                // Start is posted on every ON_START, including each return from settings, the auth
                // flow or another app, not only on first display.
                LifecycleEffect {
                    onEvent { event ->
                        if (event == Lifecycle.Event.ON_START) postEvent(ManufactureScanUIEvent.Start)
                    }
                }

                // The device type is worked out once and kept across recompositions, so the choice
                // of scanner does not change while the screen is shown.
                val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(onClick = { postEvent(ManufactureScanUIEvent.BackClick) }) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart
                ) {
                    // LoaderV2 receives isLoading, and the same flag also disables the scanners
                    // below.
                    LoaderV2(isLoading) {
                        // Terminals with a built-in scanner use it, other devices use the camera
                        if (isPortableTerminal) {
                            // Only the hardware view gets systemBarsPadding here, and it passes
                            // true to TopAreaContent, which gives the label the attention colour.
                            HardwareScannerView(
                                footerBar = { FooterBar(uiMessageHostState, onEnterManually = { postEvent(ManufactureScanUIEvent.EnterManually) }) },
                                topArea = { TopAreaContent(true) },
                                bottomArea = {},
                                onNewBarcode = { postEvent(ManufactureScanUIEvent.NewBarcode(it)) },
                                onError = { postError(it) },
                                onNavigationButtonClick = { postEvent(ManufactureScanUIEvent.BackClick) },
                                modifier = Modifier
                                    .fillMaxSize()
                                    .systemBarsPadding(),
                                topBarTitle = manufactureData.manufacture.name,
                                navigationIcon = navigationIcon,
                                enabled = !isLoading && uiMessage == null
                            )
                        } else {
                            // The camera view reports a collection of barcodes, and only the first
                            // one is posted as NewBarcode. Its settings button is routed through
                            // the view model as SettingsClick rather than opening settings
                            // directly.
                            CameraScannerView(
                                footerBar = { FooterBar(uiMessageHostState, onEnterManually = { postEvent(ManufactureScanUIEvent.EnterManually) }) },
                                topArea = { TopAreaContent(false) },
                                bottomArea = {},
                                onNewBarcodes = { postEvent(ManufactureScanUIEvent.NewBarcode(it.first())) },
                                onError = { postError(it) },
                                onNavigationButtonClick = { postEvent(ManufactureScanUIEvent.BackClick) },
                                onSystemSettingsClick = { postEvent(ManufactureScanUIEvent.SettingsClick) },
                                modifier = Modifier
                                    .fillMaxSize(),
                                topBarTitle = manufactureData.manufacture.name,
                                navigationIcon = navigationIcon,
                                scannerEnabled = !isLoading && uiMessage == null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Bottom-aligned inside the scanner's Box, so the message host sits directly above the
     * manual-entry button.
     */
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        onEnterManually: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding()
        ) {
            // The message host uses AppTheme without the true argument that ScreenContent passes,
            // so messages are styled by the theme's default.
            AppTheme {
                UiMessageHost(uiMessageHostState)
            }
            // Only collapsed content is supplied. Zero elevation and a transparent background let
            // the bar overlay the scanner view without hiding it.
            AppFooterBar(
                collapsedContent = {
                    val enterManualText = stringResource(id = R.string.manual_enter)
                    AppTextButton(
                        modifier = Modifier.align(Alignment.Center),
                        text = enterManualText,
                        icon = { Icon(imageVector = Icons.Filled.Edit, contentDescription = null) },
                        contentColor = AppTheme.colors.textPrimary,
                        onClick = onEnterManually
                    )
                },
                elevation = 0.dp,
                backgroundColor = AppTheme.colors.transparent
            )
        }
    }

    /**
     * The flag only chooses the label colour: attention on portable terminals, primary text colour
     * with the camera.
     */
    @Composable
    private fun BoxScope.TopAreaContent(isPortableTerminal: Boolean) {
        Text(
            text = stringResource(id = R.string.scan_label),
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = AppTheme.dimens.offset.side),
            style = AppTheme.typography.body1,
            color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
    }
}
