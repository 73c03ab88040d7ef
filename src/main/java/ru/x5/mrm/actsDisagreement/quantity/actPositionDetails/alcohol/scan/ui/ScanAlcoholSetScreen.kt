/*
 * Shows a barcode-scanning screen for alcohol stamps of one product set and reports the outcome
 * back to the previous screen. On portable terminals it uses the hardware scanner view; on other
 * devices it uses the camera view. Both views send barcodes, back, complete and settings clicks to
 * the view model as UI events. They draw the product header and the set counters from
 * uiState.details. The view model answers through route events, which open system settings, launch
 * the GK auth activity, or pop this screen with a ScanAlcoholSetScreenResult. The Init event,
 * carrying screenData, is posted first and is the view model's only source of the screen
 * arguments.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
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
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetUIEvent
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model.ScanAlcoholSetUIState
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
import ru.x5.una.features.scan.hardware.old.HardwareScannerView
import ru.x5.una.utils.device.MobileDevice

@Parcelize
class ScanAlcoholSetScreen(
    private val screenData: ScanAlcoholSetData,
) : VMScreen<
        ScanAlcoholSetUIEvent,
        ScanAlcoholSetUIState,
        ScanAlcoholSetRouteEvent,
        >(),
    ResultScreen<ScanAlcoholSetScreenResult> {

    /**
     * Returns the view model typed as the generic base, so the inherited postEvent, uiState,
     * isLoading and route event plumbing all run against ScanAlcoholSetViewModel.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<ScanAlcoholSetUIEvent, ScanAlcoholSetUIState, ScanAlcoholSetRouteEvent, *> {
        return viewModel<ScanAlcoholSetViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Init hands screenData to the view model. Until it has been processed, details is null
        // and the header and counters show "-".
        InitEffect { postEvent(ScanAlcoholSetUIEvent.Init(screenData)) }

        AppTheme(true) {
            SystemUi(AppTheme.colors.transparent) {
                // Dismissing a message sets uiMessage back to null. That re-enables both scanners,
                // because their enabled flags require uiMessage == null.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null },
                )
                // Keyed on uiMessage, so the effect reruns and shows the message each time the
                // view model posts a different one.
                LaunchedEffect(uiMessage) {
                    showUiMessage(uiMessageHostState)
                }

                // details is nullable, so every read below goes through ?. and falls back to "-"
                // when the value is null.
                val details = uiState.details

                // remember runs device detection once per composition instead of on every
                // recomposition, so the choice of scanner view stays fixed while the screen is
                // shown.
                val isPortableTerminal =
                    remember { MobileDevice.defineDevice().isPortableTerminal() }

                // Shared by both scanner views. A tap posts the same BackClick as the system back
                // button, so the view model decides what leaving means.
                val navigationIcon: @Composable () -> Unit = {
                    IconButton(
                        onClick = { postEvent(ScanAlcoholSetUIEvent.BackClick) },
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppTheme.colors.background5)
                ) {
                    // LoaderV2 gets the same isLoading flag that also disables scanning below.
                    LoaderV2(isLoading) {
                        if (isPortableTerminal) {
                            // Hardware branch: scanning is off while loading or while a message is
                            // up, so a new barcode can't arrive before the previous one has been
                            // handled or the message dismissed. Unlike the camera branch, the
                            // whole view is padded for the system bars.
                            HardwareScannerView(
                                onNewBarcode = { postEvent(ScanAlcoholSetUIEvent.NewBarcode(it)) },
                                onError = { postError(it) },
                                onNavigationButtonClick = { postEvent(ScanAlcoholSetUIEvent.BackClick) },
                                navigationIcon = navigationIcon,
                                enabled = !isLoading && uiMessage == null,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .systemBarsPadding(),
                                footerBar = {
                                    FooterBar(
                                        onComplete = { postEvent(ScanAlcoholSetUIEvent.Complete) },
                                        uiMessageHostState = uiMessageHostState,
                                    )
                                },
                                topArea = {
                                    TopAreaContent(
                                        details?.productPlu,
                                        details?.productName,
                                        true
                                    )
                                },
                                bottomArea = {
                                    BottomAreaContent(
                                        scannedSetCounter = details?.scannedSetCounter,
                                        currentCounterSet = details?.currentCounterSet,
                                        counterSet = details?.counterSet,
                                        isPortableTerminal = true
                                    )
                                },
                            )
                        } else {
                            // The camera callback delivers a list, but only its first barcode is
                            // forwarded; any others in the same batch are dropped. This branch
                            // also exposes a system settings click, which the view model can
                            // answer with a Settings route event.
                            CameraScannerView(
                                onNewBarcodes = { postEvent(ScanAlcoholSetUIEvent.NewBarcode(it.first())) },
                                onError = { postError(it) },
                                onNavigationButtonClick = { postEvent(ScanAlcoholSetUIEvent.BackClick) },
                                onSystemSettingsClick = { postEvent(ScanAlcoholSetUIEvent.SettingsClick) },
                                navigationIcon = navigationIcon,
                                scannerEnabled = !isLoading && uiMessage == null,
                                modifier = Modifier.fillMaxSize(),
                                footerBar = {
                                    FooterBar(
                                        onComplete = { postEvent(ScanAlcoholSetUIEvent.Complete) },
                                        uiMessageHostState = uiMessageHostState,
                                    )
                                },
                                topArea = {
                                    TopAreaContent(
                                        details?.productPlu,
                                        details?.productName,
                                        false
                                    )
                                },
                                bottomArea = {
                                    BottomAreaContent(
                                        scannedSetCounter = details?.scannedSetCounter,
                                        currentCounterSet = details?.currentCounterSet,
                                        counterSet = details?.counterSet,
                                        isPortableTerminal = false
                                    )
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Everything the route events need is resolved here during composition, because the effect's
     * lambda cannot read composition locals.
     */
    @Composable
    override fun HandleRouteEvents() {
        val router = LocalRouter.currentOrThrow
        val navigator = LocalStackNavigator.currentOrThrow

        val context = LocalContext.current
        // The activity is only used to open this app's system settings.
        val activity = context.activity

        // System back is routed to the view model as BackClick instead of popping directly, so
        // every exit goes through view model logic.
        BackHandler { postEvent(ScanAlcoholSetUIEvent.BackClick) }

        // The launcher must be registered during composition so the effect below can launch it
        // later. Only a successful result posts GkAuthSuccess; a failed or cancelled auth posts
        // nothing, and the view model is left in its current state.
        val gkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) postEvent(ScanAlcoholSetUIEvent.GkAuthSuccess)
        }

        // Complete pops the screen with the result stored under the result class's canonical name.
        // The screen that listens for it must use the same key. All four result fields are copied
        // from the route event as they are.
        RouteEventsEffect { event ->
            when (event) {
                is ScanAlcoholSetRouteEvent.Settings -> router.openSystemAppSetting(activity)
                is ScanAlcoholSetRouteEvent.GkAuth -> gkAuth.launch(Any())
                is ScanAlcoholSetRouteEvent.Complete -> pop(
                    navigator = navigator,
                    key = ScanAlcoholSetScreenResult::class.java.canonicalName!!,
                    result = ScanAlcoholSetScreenResult(
                        event.isChangeData,
                        event.boxNumber,
                        event.isBoxVirtual,
                        event.checkStatus
                    )
                )
            }
        }
    }

    // Message host stacked above the footer with the complete button
    @Composable
    private fun BoxScope.FooterBar(
        uiMessageHostState: UiMessageHostState,
        onComplete: () -> Unit,
    ) {
        // Uses the Box scope of the scanner view to pin the message host and footer to the bottom
        // centre. systemBarsPadding keeps both above the navigation bar, and messages stack
        // directly on top of the Complete button.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .systemBarsPadding()
        ) {
            // The message host gets its own AppTheme call without the argument passed to the outer
            // theme.
            AppTheme {
                UiMessageHost(uiMessageHostState)
            }
            AppFooterBar(
                collapsedContent = {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weighted spacer takes all free width, pushing the Complete button to
                        // the end edge of the row.
                        Spacer(
                            modifier = Modifier.weight(1f)
                        )
                        AppPrimaryButton(
                            onClick = { onComplete() },
                            modifier = Modifier.padding(end = AppTheme.dimens.offset.side),
                            text = stringResource(R.string.complete)
                        )
                    }
                },
                backgroundColor = AppTheme.colors.transparent,
                elevation = 0.dp
            )
        }
    }

    @Composable
    private fun BoxScope.TopAreaContent(
        productPlu: String?,
        productName: String?,
        isPortableTerminal: Boolean
    ) {
        // Centred in the scanner view's top area and padded by the standard side offset on both
        // sides.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = stringResource(R.string.scan_alcohol_stamp_of_box),
                style = AppTheme.typography.body1,
                color = if (isPortableTerminal) {
                    AppTheme.colors.attention
                } else {
                    AppTheme.colors.textPrimary
                },
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp4))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                text = (productName ?: "-") + "\nPLU ${productPlu ?: "-"}",
                style = AppTheme.typography.body1Medium,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Right-aligned counter block at the bottom end of the scanner area. Its nullable inputs come
     * straight from details and show "-" until data arrives.
     */
    @Composable
    private fun BoxScope.BottomAreaContent(
        scannedSetCounter: Int?,
        currentCounterSet: Int?,
        counterSet: Int?,
        isPortableTerminal: Boolean,
    ) {
        // remember keeps one formatter instance across recompositions.
        val formatter = remember { quantityFormatter() }
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(
                    end = AppTheme.dimens.offset.side,
                    bottom = if (isPortableTerminal) {
                        AppTheme.dimens.offset.dp40
                    } else {
                        if (AppTheme.dimens.isTablet) {
                            AppTheme.dimens.offset.dp32
                        } else {
                            AppTheme.dimens.offset.dp16
                        }
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.alcohol_sets_added),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body1
                )
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.offset.dp32,
                    ),
                    text = scannedSetCounter?.let { formatter.format(it) } ?: "-",
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.h4
                )
            }
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.current_set),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body1
                )
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.offset.dp32
                    ),
                    text = "${currentCounterSet ?: "-"}/${counterSet ?: "-"}",
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.h4
                )
            }
        }
    }

    /**
     * Overrides pop only to delegate to ResultScreen's implementation, which carries the key and
     * result. Its Boolean is returned unchanged.
     */
    override fun pop(
        navigator: StackNavigator,
        key: String,
        result: ScanAlcoholSetScreenResult,
    ): Boolean {
        return super<ResultScreen>.pop(navigator, key, result)
    }
}
