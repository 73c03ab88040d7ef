/*
 * Shows the bags waiting for receipt: a count line and a list of the bags, with back and scan
 * buttons and a hardware barcode scanner. User actions and scanned barcodes become
 * FivePostReceiveBagsUIEvent values posted to the view model, and its uiState, loading flag and
 * message state drive what is drawn. Route events from the view model are handled in
 * HandleRouteEvents, which either pops the stack or pushes a scanner screen for a single barcode.
 * The scanner's answer comes back as a navigator result keyed by class name, is forwarded as a
 * BarcodeScanned event, and is then cleared.
 */
package ru.x5.mrm.fivepost.ui.receiveBags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.receiveBags.component.BagWaitingReceiptItem
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.ScanButton
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsRouteEvent
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIEvent
import ru.x5.mrm.fivepost.ui.receiveBags.model.FivePostReceiveBagsUIState
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

@Parcelize
class FivePostReceiveBagsScreen : BaseFivePostScreen<FivePostReceiveBagsUIEvent, FivePostReceiveBagsUIState, FivePostReceiveBagsRouteEvent>(screen = Screen.ReceiveBags) {
    @Composable
    override fun getViewModel(): FivePostReceiveBagsViewModel = viewModel()

    @Composable
    override fun ScreenContent() {
        // The top-level composable depends only on BaseScreenViewModelInterface, so any
        // implementation of it can be passed in.
        FivePostReceiveBagsScreen(viewModel)
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val generalSaleScanDescription = stringResource(id = R.string.five_post_receive_bags_scan_description)
        val generalSaleManualEnterDescription = stringResource(id = R.string.five_post_receive_bags_manual_enter_description)

        val resultManager = LocalStackNavigator.currentOrThrow

        // Both getResult and clearResult use this key, so the result read here is the same one
        // later removed; canonicalName is non-null for a named top-level class.
        val scanCanonicalName = DefaultScannerScreenResult::class.java.canonicalName!!
        val scanResult: DefaultScannerScreenResult? = resultManager.getResult(
            key = scanCanonicalName
        ) as? DefaultScannerScreenResult
        val screenViewModel = viewModel
        // Keyed on scanResult, so the block runs again each time a new result object shows up, and
        // also once with null.
        LaunchedEffect(scanResult) {
            // Only the first barcode is used, which matches isMultiScan = false in the scanner
            // request below.
            scanResult?.barcodes?.firstOrNull()?.let {
                screenViewModel.postEvent(FivePostReceiveBagsUIEvent.BarcodeScanned(it))
            }
            // Clearing runs even when there was no result, so a result that was handled is not
            // picked up and posted a second time.
            resultManager.clearResult(key = scanCanonicalName)
        }

        // The lambda is rebuilt only when the navigator or one of the two strings changes, so
        // RouteEventsEffect keeps the same callback across recompositions.
        val handleRouteEvents = remember(navigator, generalSaleScanDescription, generalSaleManualEnterDescription) {
            { event: FivePostReceiveBagsRouteEvent ->
                when (event) {
                    is FivePostReceiveBagsRouteEvent.Back -> navigator.pop().let { }
                    is FivePostReceiveBagsRouteEvent.Scan -> {
                        // pushSingleTop limits the stack to one scanner screen, even if Scan
                        // arrives more than once; its answer comes back through getResult above.
                        navigator.pushSingleTop(
                            screenDefaultScanner(
                                screenData = DefaultScannerScreenData(
                                    isMultiScan = false,
                                    availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                    title = generalSaleScanDescription,
                                    manualEnterButtonText = generalSaleManualEnterDescription,
                                    enableManualEnter = true,
                                )
                            )
                        )
                    }
                }
            }
        }
        RouteEventsEffect(handleRouteEvents)
    }
}

@Composable
fun FivePostReceiveBagsScreen(
    viewModel: BaseScreenViewModelInterface<FivePostReceiveBagsUIEvent, FivePostReceiveBagsUIState>,
) {
    // UpdateData is posted on every ON_START, so the data reloads on first show and each time the
    // screen is started again.
    LifecycleEffect {
        onEvent {
            if (it == Lifecycle.Event.ON_START) {
                viewModel.postEvent(FivePostReceiveBagsUIEvent.UpdateData)
            }
        }
    }

    // Stays at zero until the scan button is first measured; it sets the extra bottom padding of
    // the list.
    var scanButtonSize: IntSize by remember { mutableStateOf(IntSize.Zero) }

    AppScaffold(
        isShowLoading = viewModel.uiLoadingState.value,
        uiMessage = viewModel.uiMessageState,
        topBar = { AppTopBar(onBackClicked = { viewModel.postEvent(FivePostReceiveBagsUIEvent.BackButtonPressed) }) },
        floatingActionButton = {
            ScanButton(
                modifier = Modifier.onSizeChanged { scanButtonSize = it },
                onClick = { viewModel.postEvent(FivePostReceiveBagsUIEvent.ScanButtonPressed) }
            )
        }
    ) { paddings ->
        HardwareBarcodeScanner(
            onDetectedBarcode = { barcode -> viewModel.postEvent(FivePostReceiveBagsUIEvent.BarcodeScanned(barcode)) },
            onError = { error -> viewModel.postError(error) },
            enabled = !viewModel.uiLoadingState.value
        )

        val uiState = viewModel.uiState
        // derivedStateOf reads only the bags field, so code that reads bags recomposes only when
        // that field changes, not on every state change.
        val bags = remember { derivedStateOf { uiState.value.bags } }
        val canCreateIncident = remember { derivedStateOf { uiState.value.canCreateIncident } }
        val layoutDirection = LocalLayoutDirection.current

        // Only the top inset goes on the Column; the side and bottom insets become list content
        // padding, so items can scroll through them.
        Column(
            modifier = Modifier.padding(top = paddings.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.five_post_receive_bags_count, bags.value.size),
                modifier = Modifier.padding(AppTheme.dimens.offset.side),
                style = AppTheme.typography.overline,
                color = AppTheme.colors.textSecondary
            )
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding =
                    PaddingValues(
                        start = paddings.calculateStartPadding(layoutDirection),
                        end = paddings.calculateEndPadding(layoutDirection),
                        // Leave room below the list for the floating scan button
                        bottom = with(LocalDensity.current) { scanButtonSize.height.toDp() } +
                            paddings.calculateBottomPadding()
                    ),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8)
            ) {
                // Barcodes act as item keys and must be unique in the list; LazyColumn throws on a
                // duplicate key.
                items(items = bags.value, key = { it.barcode }) { bag ->
                    BagWaitingReceiptItem(
                        bag = bag,
                        canCreateIncident = canCreateIncident.value,
                        onNotFoundButtonClick = {
                            viewModel.postEvent(FivePostReceiveBagsUIEvent.NotFoundButtonPressed(bag))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Wraps the library scaffold with a loader and a message host fed from the view model's message
 * state.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (paddings: PaddingValues) -> Unit,
) {
    // Dismissing sets the message to null, which restarts the effect below with nothing to show.
    val messageHostState = rememberUiMessageHostState(onDismiss = { uiMessage.value = null })
    // Keyed on the message value, so a new message is shown once; an equal message set again
    // before dismissal does not restart the effect.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { messageHostState.show(it) }
    }
    LoaderV2(isShowLoading) {
        // The appScaffoldState parameter picks the imported AppScaffold overload, not this private
        // function.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = messageHostState),
            topBar = topBar,
            floatingActionButton = floatingActionButton,
            content = content
        )
    }
}

/**
 * The title and navigationIcon parameters pick the imported AppTopBar component, not this private
 * overload.
 */
@Composable
private fun AppTopBar(onBackClicked: () -> Unit) = AppTopBar(
    title = stringResource(R.string.five_post_receive_bags_title),
    navigationIcon = {
        IconButton(onClick = onBackClicked) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
    }
)

@Preview
@Composable
private fun FivePostReceiveBagsScreenPreview() {
    // Only the top bar is rendered inside the app theme.
    AppTheme {
        AppTopBar(onBackClicked = {})
    }
}
