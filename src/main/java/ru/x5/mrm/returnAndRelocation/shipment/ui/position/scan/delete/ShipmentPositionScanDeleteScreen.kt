/*
 * Shows a scanning screen for deleting scanned marks from one shipment position, and reports back
 * how many were deleted. On entry it posts Init with the position scan data. It then renders
 * either a hardware scanner view or a camera scanner view, chosen by device type. Both views
 * forward barcodes, errors, back clicks and Complete clicks to the view model as UI events. The
 * screen reads uiState, uiMessage and isLoading to decide what to draw and when scanning is
 * enabled. HandleRouteEvents turns the view model's route events into navigation: pop, GK
 * authorisation, system settings, or a pop that carries the deleted quantity as the screen result.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete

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
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model.ShipmentPositionScanDeleteRouteEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model.ShipmentPositionScanDeleteUIEvent
import ru.x5.mrm.returnAndRelocation.shipment.ui.position.scan.delete.model.ShipmentPositionScanDeleteUIState
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.camera.old.CameraScannerView
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

@Parcelize
class ShipmentPositionScanDeleteScreen(
    private val screenData: ShipmentPositionScanDeleteScreenData,
) : VMScreen<
    ShipmentPositionScanDeleteUIEvent,
    ShipmentPositionScanDeleteUIState,
    ShipmentPositionScanDeleteRouteEvent,
    >(), ResultScreen<ShipmentPositionScanDeleteScreenResult> {

    /**
     * Compose's viewModel() returns the instance held by the current ViewModelStoreOwner, so
     * recompositions reuse one view model instead of creating new ones.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
        ShipmentPositionScanDeleteUIEvent,
        ShipmentPositionScanDeleteUIState,
        ShipmentPositionScanDeleteRouteEvent,
        *,
        > = viewModel<ShipmentPositionScanDeleteViewModel>()

    @Composable
    override fun ScreenContent() {
        // Init is what gives the view model the position to work on; uiState.position stays null
        // until the view model fills it, and the top area draws nothing in the meantime.
        InitEffect { postEvent(ShipmentPositionScanDeleteUIEvent.Init(screenData.positionScanData)) }

        AppTheme(true) {
            SystemUi(navigationBarColor = AppTheme.colors.transparent) {
                // Dismissing a message sets uiMessage back to null, and that is what re-enables
                // scanning: both scanner views are enabled only while uiMessage == null.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // This effect is keyed on uiMessage, so it restarts whenever the message changes.
                // Clearing the message to null returns early without showing anything. The value
                // is copied to a local so the null check and the show call use the same message.
                LaunchedEffect(uiMessage) {
                    val captured = uiMessage ?: return@LaunchedEffect
                    uiMessageHostState.show(captured)
                }

                // remember makes device detection run once when this enters composition, not on
                // every recomposition.
                val isPortableTerminal = remember { MobileDevice.defineDevice().isPortableTerminal() }

                // The same icon lambda is given to both scanner views. Its click posts BackClick,
                // just like the system back button and the navigation button, so the view model
                // alone decides what leaving the screen means.
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(
                        onClick = { postEvent(ShipmentPositionScanDeleteUIEvent.BackClick) },
                    ) {
                        NavigationIcon()
                    }
                }

                // A top bar title is set only for alcohol set positions; every other position type
                // passes null.
                val title = when (uiState.position) {
                    is UiShipmentPosition.UiAlcoholSetPosition -> stringResource(R.string.alcohol_set)
                    else -> null
                }
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background5)
                ) {
                    // While isLoading is true the loader wraps the scanner. The scanner is also
                    // disabled then, so no barcode events are posted mid-load.
                    LoaderV2(isShowLoading = isLoading) {
                        if (isPortableTerminal) {
                            // Portable terminals use the hardware scanner; each scan arrives as
                            // one barcode and is posted as NewBarcode.
                            HardwareScannerView(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .systemBarsPadding(),
                                footerBar = {
                                    FooterBar(
                                        uiMessageHostState = uiMessageHostState,
                                        onComplete = {
                                            postEvent(ShipmentPositionScanDeleteUIEvent.Complete)
                                        }
                                    )
                                },
                                topArea = {
                                    uiState.position?.let { TopAreaContent(it, isPortableTerminal = true) }
                                },
                                bottomArea = { BottomAreaContent(isPortableTerminal = true) },
                                onNewBarcode = { postEvent(ShipmentPositionScanDeleteUIEvent.NewBarcode(it)) },
                                onError = { postError(it) },
                                onNavigationButtonClick = { postEvent(ShipmentPositionScanDeleteUIEvent.BackClick) },
                                topBarTitle = title,
                                navigationIcon = navigationIcon,
                                enabled = !isLoading && uiMessage == null,
                            )
                        } else {
                            // The position is read once here and used for the isSquareCapture
                            // decision below.
                            val position = uiState.position
                            // The camera scanner reports barcodes as a collection, but only the
                            // first one is posted. The view model therefore gets one barcode per
                            // NewBarcode event on both device types. Square capture is switched on
                            // for alcohol and alcohol set positions only.
                            CameraScannerView(
                                modifier = Modifier.fillMaxSize(),
                                footerBar = {
                                    FooterBar(
                                        uiMessageHostState = uiMessageHostState,
                                        onComplete = {
                                            postEvent(ShipmentPositionScanDeleteUIEvent.Complete)
                                        }
                                    )
                                },
                                topArea = {
                                    uiState.position?.let { TopAreaContent(it, isPortableTerminal = false) }
                                },
                                bottomArea = { BottomAreaContent(isPortableTerminal = false) },
                                onNewBarcodes = { postEvent(ShipmentPositionScanDeleteUIEvent.NewBarcode(it.first())) },
                                onError = { postError(it) },
                                onNavigationButtonClick = { postEvent(ShipmentPositionScanDeleteUIEvent.BackClick) },
                                onSystemSettingsClick = { postEvent(ShipmentPositionScanDeleteUIEvent.SettingsClick) },
                                topBarTitle = title,
                                navigationIcon = navigationIcon,
                                scannerEnabled = !isLoading && uiMessage == null,
                                isSquareCapture = position is UiShipmentPosition.UiAlcoholPosition
                                    || position is UiShipmentPosition.UiAlcoholSetPosition,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each route event from the view model is mapped to exactly one navigation action here. The
     * launcher and the navigator are resolved before RouteEventsEffect runs so that every branch
     * can use them.
     */
    @Composable
    override fun HandleRouteEvents() {
        val stackNavigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity result launcher has to be registered during composition, before any GkAuth
        // event can call launch. Only a successful authorisation posts GkAuthSuccess; a failed or
        // cancelled one posts nothing, so the view model is never told.
        val authGk = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) {
                postEvent(ShipmentPositionScanDeleteUIEvent.GkAuthSuccess)
            }
        }
        // The activity is resolved from the composition's context because opening the system app
        // settings needs it.
        val activity = LocalContext.current.activity

        // System back is routed through the view model as BackClick rather than popping directly,
        // so it follows the same path as the on-screen back buttons.
        BackHandler { postEvent(ShipmentPositionScanDeleteUIEvent.BackClick) }
        RouteEventsEffect { event ->
            when (event) {
                is ShipmentPositionScanDeleteRouteEvent.Back -> stackNavigator.pop()
                is ShipmentPositionScanDeleteRouteEvent.GkAuth -> authGk.launch(Any())
                is ShipmentPositionScanDeleteRouteEvent.Settings -> router.openSystemAppSetting(activity)
                // The result is delivered under the canonical name of its class
                is ShipmentPositionScanDeleteRouteEvent.Complete -> pop(
                    stackNavigator,
                    ShipmentPositionScanDeleteScreenResult::class.java.canonicalName!!,
                    ShipmentPositionScanDeleteScreenResult(event.quantity),
                )
            }
        }
    }

    /**
     * The footer is aligned to the bottom of the enclosing box. It stacks the message host above
     * the footer bar, so messages appear just above the Complete button.
     */
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        onComplete: () -> Unit
    ) {
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding()
        ) {
            AppTheme {
                UiMessageHost(
                    uiMessageHostState = uiMessageHostState,
                )
            }
            // The bar's background is transparent and its elevation is zero, so it adds no
            // backdrop or shadow over the scanner content behind it.
            AppFooterBar(
                collapsedContent = {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        // The weighted spacer takes up the free width, pushing the button to the
                        // end of the row even though the arrangement is Center.
                        Spacer(modifier = Modifier.weight(1f))
                        AppPrimaryButton(
                            modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                            text = stringResource(R.string.complete),
                            onClick = { onComplete() }
                        )
                    }
                },
                backgroundColor = AppTheme.colors.transparent,
                elevation = 0.dp,
            )
        }
    }

    /**
     * Shows a type-specific instruction above the product name and PLU. On portable terminals the
     * instruction uses the attention colour; otherwise it uses the primary text colour.
     */
    @Composable
    private fun BoxScope.TopAreaContent(
        position: UiShipmentPosition,
        isPortableTerminal: Boolean,
    ) {
        // Alcohol and alcohol set positions each get their own instruction. Any other position
        // type gets an empty string, so only the product line carries content.
        val warning = when (position) {
            is UiShipmentPosition.UiAlcoholPosition -> stringResource(R.string.to_scan_alcohol_stamp_for_delete)
            is UiShipmentPosition.UiAlcoholSetPosition -> stringResource(R.string.to_scan_alcohol_stamp_from_set_for_delete)
            else -> ""
        }
        // The name and PLU go on two lines; for example, name "Milk" and plu 123 give "Milk\nPLU
        // 123".
        val title = "${position.product.name}\nPLU ${position.product.plu}"
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side)
        ) {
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
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = title,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1Medium,
            )
        }
    }

    /**
     * Shows the running deletedMarkCount from uiState with a "was deleted" label, in the bottom
     * end corner of the scanner area.
     */
    @Composable
    private fun BoxScope.BottomAreaContent(
        isPortableTerminal: Boolean,
    ) {
        // The branches are checked in order, so a portable terminal gets dp40 even if isTablet is
        // also true. A non-terminal tablet gets dp32, and everything else gets dp16.
        val padding = when {
            isPortableTerminal -> AppTheme.dimens.offset.dp40
            AppTheme.dimens.isTablet -> AppTheme.dimens.offset.dp32
            else -> AppTheme.dimens.offset.dp16
        }
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = AppTheme.dimens.offset.side, bottom = padding),
            horizontalAlignment = Alignment.End,
        ) {
            // The count goes through quantityFormatter, so its text follows that formatter's rules
            // rather than a plain toString.
            Text(
                text = quantityFormatter().format(uiState.deletedMarkCount),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.h4,
            )
            Text(
                text = stringResource(R.string.was_deleted),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.End,
                style = AppTheme.typography.body1,
            )
        }
    }

    /**
     * The cross icon is tinted white, and it is used as the navigation icon in both scanner views.
     */
    @Composable
    private fun NavigationIcon() {
        Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconWhite)
    }
}
