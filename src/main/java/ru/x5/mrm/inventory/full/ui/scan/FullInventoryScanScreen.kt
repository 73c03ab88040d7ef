/*
 * Shows a barcode scanning screen for a full inventory and turns what the user does there into
 * navigation. ScreenContent posts Init with screenData, then shows either the built-in hardware
 * scanner or a camera scanner, and every barcode or button press becomes a UI event posted to the
 * view model. The view model answers with route events, which HandleRouteEvents maps to a pop with
 * or without a result, the system settings, or replacing this screen with the counting area or
 * detail screen. The isLoading and uiMessage state from the base screen decides whether scanning
 * is enabled, and dismissing the message sets uiMessage back to null.
 */
package ru.x5.mrm.inventory.full.ui.scan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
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
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.message.UiMessageHost
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.inventory.full.ui.countingArea.CountingAreaScanData
import ru.x5.mrm.inventory.full.ui.countingArea.CountingAreaScreen
import ru.x5.mrm.inventory.full.ui.detail.FullInventoryDetailScreen
import ru.x5.mrm.inventory.full.ui.detail.FullInventoryDetailScreenData
import ru.x5.mrm.inventory.full.ui.scan.model.FullInventoryScanRouteEvent
import ru.x5.mrm.inventory.full.ui.scan.model.FullInventoryScanUIEvent
import ru.x5.mrm.inventory.full.ui.scan.model.FullInventoryScanUIState
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

/**
 * Parcelize generates the Parcelable code, so the screen and its screenData go into a saved state
 * bundle. As a ResultScreen it can hand a FullInventoryScanScreenResult back to the screen below
 * it when it is popped.
 */
@Parcelize
public class FullInventoryScanScreen(
    private val screenData: FullInventoryScanData
) : VMScreen<FullInventoryScanUIEvent, FullInventoryScanUIState, FullInventoryScanRouteEvent>(),
    ResultScreen<FullInventoryScanScreenResult> {

    /**
     * viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recomposition
     * keeps the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<FullInventoryScanUIEvent, FullInventoryScanUIState, FullInventoryScanRouteEvent, *> {
        return viewModel<FullInventoryScanViewModel>()
    }

    /**
     * Turns route events from the view model into navigator, router or activity calls. No UI is
     * drawn here.
     */
    @Composable
    override fun HandleRouteEvents() {
        val context = LocalContext.current
        val activity = context.getActivity()
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        // System back does not pop directly. It posts the same BackClick as the toolbar arrow, so
        // the view model decides what back does in both cases.
        BackHandler {
            postEvent(FullInventoryScanUIEvent.BackClick)
        }

        // The remember keys make sure the handler is rebuilt when the navigator, router, activity
        // or screen changes, so it never calls stale objects. Back pops with no result. Result
        // pops with the result class's canonical name as the key and the scanned barcode as the
        // value. ChoiceCountingArea replaces this screen with the counting area screen and passes
        // inventoryId and countingAreas from screenData.
        val routeEventHandler: (FullInventoryScanRouteEvent) -> Unit = remember(navigator, this, router, activity) {
            { event: FullInventoryScanRouteEvent ->
                when (event) {
                    is FullInventoryScanRouteEvent.Back -> navigator.pop()
                    is FullInventoryScanRouteEvent.Result -> pop(
                        navigator, FullInventoryScanScreenResult::class.java.canonicalName,
                        FullInventoryScanScreenResult(event.barcode)
                    )

                    is FullInventoryScanRouteEvent.OpenAppSettings -> router.openSystemAppSetting(activity)
                    is FullInventoryScanRouteEvent.ChoiceCountingArea -> navigator.replace(
                        CountingAreaScreen(
                            screenData = CountingAreaScanData(screenData.inventoryId, screenData.countingAreas)
                        )
                    )

                    is FullInventoryScanRouteEvent.ProductList -> {
                        // replace rather than push, so back from the detail screen does not return
                        // to this scanner. inventoryId comes from screenData, while areaId and
                        // areaNumber come from the event. The detail screen slides in from the
                        // bottom.
                        navigator.replace(
                            FullInventoryDetailScreen(
                                screenData = FullInventoryDetailScreenData(
                                    inventoryId = screenData.inventoryId,
                                    areaId = event.areaId,
                                    areaNumber = event.areaNumber
                                )
                            ).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    }
                }
            }
        }
        // Connects the handler to the base screen's route event stream. Without this call, no
        // route event leads to any navigation.
        RouteEventsEffect(onEvent = routeEventHandler)
    }

    @Composable
    override fun ScreenContent() {
        // Gives the view model the screenData that the route events later draw on, such as
        // inventoryId and the counting areas.
        InitEffect {
            postEvent(FullInventoryScanUIEvent.Init(screenData))
        }
        AppTheme(true) {
            SystemUi {
                // Dismissing a message sets uiMessage to null. This turns the scanner back on,
                // because its enabled flag requires uiMessage == null.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    }
                )
                // The effect is keyed on uiMessage, so it restarts each time the message changes
                // and shows only non-null values. A change to null shows nothing.
                LaunchedEffect(uiMessage) {
                    uiMessage?.let { uiMessageHostState.show(it) }
                }
                // Terminals with a built-in scanner use it, other devices scan with the camera
                val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }
                // Both scanner views share this arrow, and it posts the same BackClick as the
                // system back handler.
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(
                        onClick = {
                            postEvent(FullInventoryScanUIEvent.BackClick)
                        }
                    ) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
                // Fills the screen with the background color. FooterBar and TopAreaContent are
                // BoxScope extensions and align themselves inside this Box.
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Scanning is switched off while isLoading is true or while a uiMessage is on
                    // screen. The hardware view takes this as enabled and the camera view takes it
                    // as scannerEnabled.
                    if (isPortableTerminal) {
                        // Both branches get the same parts. FooterBar goes in as footerBar, the
                        // title goes in as topArea, and bottomArea is empty. Only the hardware
                        // view gets systemBarsPadding here, while the camera preview fills the
                        // whole screen.
                        HardwareScannerView(
                            modifier = Modifier
                                .fillMaxSize()
                                .systemBarsPadding(),
                            footerBar = {
                                FooterBar(
                                    uiMessageHostState = uiMessageHostState,
                                    onAddManually = {
                                        postEvent(FullInventoryScanUIEvent.ManuallyClick)
                                    }
                                )
                            },
                            topArea = { TopAreaContent(isPortableTerminal = true) },
                            bottomArea = { },
                            onNewBarcode = { barcode ->
                                postEvent(FullInventoryScanUIEvent.NewBarcode(barcode))
                            },
                            onError = { ex -> postError(ex) },
                            onNavigationButtonClick = { postEvent(FullInventoryScanUIEvent.BackClick) },
                            navigationIcon = navigationIcon,
                            enabled = !isLoading && uiMessage == null
                        )
                    } else {
                        // The camera callback delivers a list of barcodes, and only the first one
                        // is posted as NewBarcode. Only this view has a settings button, and it
                        // posts SettingsClick.
                        CameraScannerView(
                            modifier = Modifier.fillMaxSize(),
                            footerBar = {
                                FooterBar(
                                    uiMessageHostState = uiMessageHostState,
                                    onAddManually = {
                                        postEvent(FullInventoryScanUIEvent.ManuallyClick)
                                    }
                                )
                            },
                            topArea = { TopAreaContent(isPortableTerminal = false) },
                            bottomArea = { },
                            onNewBarcodes = { barcodes ->
                                postEvent(FullInventoryScanUIEvent.NewBarcode(barcodes.first()))
                            },
                            onError = { ex -> postError(ex) },
                            onNavigationButtonClick = { postEvent(FullInventoryScanUIEvent.BackClick) },
                            onSystemSettingsClick = { postEvent(FullInventoryScanUIEvent.SettingsClick) },
                            navigationIcon = navigationIcon,
                            scannerEnabled = !isLoading && uiMessage == null
                        )
                    }
                }
            }
        }
    }

    /**
     * A bottom-aligned column, padded clear of the system bars. The message host sits above the
     * footer bar, so messages appear just above the manual entry button.
     */
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        onAddManually: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppTheme {
                UiMessageHost(
                    uiMessageHostState = uiMessageHostState,
                )
            }
            // A transparent background and zero elevation let the scanner view show through behind
            // the footer.
            AppFooterBar(
                collapsedContent = {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The Row centers both children as a group, so this spacer pushes the
                        // button right by half its width. For example, with side at 16dp and
                        // buttonHorizontalSmall at 8dp, the spacer is 8dp wide and the button sits
                        // 4dp right of center.
                        Spacer(Modifier.width(
                            AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall)
                        )
                        // Tapping the button posts ManuallyClick through onAddManually. What
                        // happens next is decided by the view model.
                        AppTextButton(
                            onClick = { onAddManually() },
                            modifier = Modifier,
                            text = stringResource(R.string.manual_select),
                            icon = {
                                Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                            },
                            contentColor = AppTheme.colors.textPrimary
                        )
                    }
                },
                backgroundColor = AppTheme.colors.transparent,
                elevation = 0.dp
            )
        }
    }

    /**
     * Centers one title line in the top area, padded by the side offset. The text uses the
     * attention color on portable terminals and textPrimary over the camera preview.
     */
    @Composable
    private fun BoxScope.TopAreaContent(isPortableTerminal: Boolean) {
        val title = stringResource(R.string.scan_barcode_counting_area)

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                style = AppTheme.typography.body1,
                color = if (isPortableTerminal) AppTheme.colors.attention else AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
        }
    }
}
