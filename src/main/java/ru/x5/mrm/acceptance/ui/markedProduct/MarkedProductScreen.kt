/*
 * Drives the acceptance of one marked product position. The parcelable screen starts its view
 * model with a position id and an optional scanned code, and turns user actions and hardware scans
 * into UI events. Route events coming back from the view model are handled in HandleRouteEvents,
 * which opens the scan-add screen or the production-date sheet, swaps itself for the acceptance
 * screen, launches the authorization contract, or pops. Results those destinations leave on the
 * navigator are read by class-name key, forwarded as events and then cleared. The content
 * composable is stateless, taking only state holders and callbacks, so the preview can feed it
 * fixed data.
 */
package ru.x5.mrm.acceptance.ui.markedProduct

import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.acceptance.ui.acceptance.AcceptanceScreen
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductRouteEvent
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIEvent
import ru.x5.mrm.acceptance.ui.markedProduct.model.MarkedProductUIState
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanAddScreen
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanAddScreenData
import ru.x5.mrm.acceptance.ui.markedProduct.scan.add.MarkedProductScanAddScreenResult
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.mrm.acceptance.ui.components.MarkedProductDescriptionView
import ru.x5.mrm.acceptance.ui.components.MarkedProductDescriptionViewData
import ru.x5.mrm.acceptance.ui.components.MarkedProductHeaderView
import ru.x5.mrm.acceptance.ui.components.MarkedProductHeaderViewData
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.utils.quantityFormatter
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize makes the screen Parcelable, with positionId and the nullable scannedCis as its
 * parcelled fields; both reach the view model only through the Init event below.
 */
@Parcelize
class MarkedProductScreen(private val positionId: String, private val scannedCis: String?) :
    VMScreen<MarkedProductUIEvent, MarkedProductUIState, MarkedProductRouteEvent>() {
    @Composable
    override fun getViewModel(): BaseScreenViewModel<MarkedProductUIEvent, MarkedProductUIState, MarkedProductRouteEvent, *> {
        return viewModel<MarkedProductViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Init carries the constructor arguments; scannedCis is null when the screen is opened
        // without a code already scanned.
        InitEffect {
            postEvent(MarkedProductUIEvent.Init(positionId, scannedCis))
        }
        AppTheme {
            SystemUi {
                // The holders themselves are passed down, not their values, so each child reads
                // .value where it is used and recomposes only there.
                val uiState = viewModel.uiState
                val isLoading = viewModel.uiLoadingState
                val messageState = viewModel.uiMessageState

                MarkedProductScreenContent(
                    screenState = uiState,
                    messageState = messageState,
                    loadingState = isLoading,
                    onNewBarcode = { barcode -> this@MarkedProductScreen.postEvent(MarkedProductUIEvent.NewBarcode(barcode)) },
                    onScanClick = { postEvent(MarkedProductUIEvent.ScanClick) },
                    onClearClick = { postEvent(MarkedProductUIEvent.ClearClick) },
                    onReadyClick = { postEvent(MarkedProductUIEvent.ReadyClick) },
                    onBackClick = { postEvent(MarkedProductUIEvent.BackClick) },
                    onScanError = { screenMessageAction -> postError(screenMessageAction) }
                )
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // Both locals must be provided by an enclosing composition; currentOrThrow fails
        // otherwise, so this screen can only be hosted inside that navigation setup.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // The launcher must be registered during composition, before any GkAuth route event can
        // call launch on it; its Boolean result posts GkAuthSuccess only when true, so a refusal
        // or cancel leaves the view model untouched.
        val launcher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isAuthorized ->
                if (isAuthorized) {
                    postEvent(MarkedProductUIEvent.GkAuthSuccess)
                }
            }
        )

        // Each result is forwarded once and then cleared under its class name key.
        val scannerResultKey = DefaultScannerScreenResult::class.java.canonicalName!!
        // The safe cast yields null both when no result is stored and when the stored object has
        // another type; the effect is keyed on the result, so it reruns only when a different
        // result object appears.
        val scannerResult = navigator.getResult(scannerResultKey) as? DefaultScannerScreenResult
        LaunchedEffect(scannerResult) {
            // Only the first barcode is forwarded; an empty or null list posts nothing.
            scannerResult?.barcodes?.firstOrNull()?.let { barcode ->
                postEvent(MarkedProductUIEvent.NewBarcode(barcode = barcode))
            }
            // Clearing runs even when nothing was read, so a stale entry under this key never
            // lingers.
            navigator.clearResult(scannerResultKey)
        }

        // canonicalName is null for local and anonymous classes, so the non-null assertion holds
        // only while the result class stays a named class.
        val enterProductionDateResultKey = EnterProductionDateBottomSheetResult::class.java.canonicalName!!
        val enterProductionDateResult =
            navigator.getResult(enterProductionDateResultKey) as? EnterProductionDateBottomSheetResult
        // Same read, forward and clear pattern as the scanner result, carrying the code and the
        // date entered in the bottom sheet.
        LaunchedEffect(enterProductionDateResult) {
            enterProductionDateResult?.let {
                postEvent(
                    MarkedProductUIEvent.EnterProductionDateResult(
                        scannedCis = it.cis,
                        productionDate = it.productionDate
                    )
                )
            }
            navigator.clearResult(enterProductionDateResultKey)
        }

        val scanAddScreenResultKey = MarkedProductScanAddScreenResult::class.java.canonicalName!!
        val scanAddScreenResult = navigator.getResult(scanAddScreenResultKey) as? MarkedProductScanAddScreenResult
        // The scan-add result's quantity becomes scannedQuantity and its isForced flag becomes
        // isOpenAcceptance.
        LaunchedEffect(scanAddScreenResult) {
            scanAddScreenResult?.let {
                postEvent(
                    MarkedProductUIEvent.ScanAddResult(
                        scannedQuantity = it.quantity,
                        isOpenAcceptance = it.isForced
                    )
                )
            }
            navigator.clearResult(scanAddScreenResultKey)
        }

        // Each route event from the view model is handled here, once per event.
        RouteEventsEffect { event ->
            when (event) {
                is MarkedProductRouteEvent.Scan -> {
                    // Push keeps this screen on the stack, which is what lets it read
                    // MarkedProductScanAddScreenResult when the pushed screen returns.
                    navigator.push(MarkedProductScanAddScreen(MarkedProductScanAddScreenData(event.positionScanData)))
                }

                is MarkedProductRouteEvent.EnterProductionDate -> {
                    // The sheet opens over this screen, which stays in place to receive
                    // EnterProductionDateBottomSheetResult.
                    navigator.showBottomSheet(
                        bottomSheet = EnterProductionDateBottomSheet(
                            data = event.enterProductionDateData
                        )
                    )
                }

                is MarkedProductRouteEvent.OpenAcceptance -> {
                    // Replace removes this screen, so going back from the acceptance screen does
                    // not return here.
                    navigator.replace(AcceptanceScreen(event.id))
                }

                // The contract's input is an arbitrary object; only the Boolean it returns is
                // used.
                MarkedProductRouteEvent.GkAuth -> launcher.launch(Any())
                MarkedProductRouteEvent.Back -> navigator.pop()
            }
        }
    }
}

/**
 * Renders the screen from state holders and reports every action through callbacks, with no view
 * model of its own.
 */
@Composable
internal fun MarkedProductScreenContent(
    screenState: State<MarkedProductUIState>,
    messageState: MutableState<UiMessage?>,
    loadingState: State<Boolean>,
    onNewBarcode: (UiBarcode) -> Unit,
    onScanClick: () -> Unit,
    onClearClick: () -> Unit,
    onReadyClick: () -> Unit,
    onBackClick: () -> Unit,
    onScanError: (Throwable) -> Unit,
) {
    // Dismissal resets the holder to null, so a later message always counts as a new key for the
    // effect below.
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = { messageState.value = null })
    // The effect restarts whenever the message value changes; with null it does nothing, and
    // otherwise the message is handed to the host.
    LaunchedEffect(messageState.value) {
        if (messageState.value != null) {
            uiMessageHostState.show(messageState.value!!)
        }
    }

    // The hardware scanner is disabled while loading, so barcodes are not delivered while a
    // request is in progress.
    HardwareBarcodeScanner(
        onDetectedBarcode = onNewBarcode,
        onError = onScanError,
        enabled = !loadingState.value,
    )

    // The loader wraps the whole scaffold and is shown while the loading flag is true.
    LoaderV2(isShowLoading = loadingState.value) {
        // The scaffold state shares the same message host, which is where messages shown above are
        // displayed.
        val state = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState)

        AppScaffold(
            topBar = {
                TopBar(
                    isClearAvailable = screenState.value.isClearAvailable,
                    onBackClick = onBackClick,
                    onClearClick = onClearClick,
                )
            },
            appScaffoldState = state,
            content = { paddings ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddings),
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // Description and counts are each optional; the divider appears only
                        // together with the counts.
                        screenState.value.descriptionData?.let { data ->
                            MarkedProductDescriptionView(data = data)
                        }
                        screenState.value.countViewData?.let { data ->
                            MarkedProductHeaderView(data = data)
                            ContentDivider()
                        }
                    }
                }
            },
            bottomBar = {
                val modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                BottomBar(
                    quantity = screenState.value.quantity,
                    modifier = modifier,
                    onScanClick = onScanClick,
                    onReadyClick = onReadyClick,
                )
            },
            bottomBarPeekHeight = 140.dp,
        )
    }
}

/**
 * App bar with a back arrow and, when allowed, a close action that triggers clearing.
 */
@Composable
private fun TopBar(
    isClearAvailable: Boolean,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
) {
    AppTopBar(
        title = stringResource(id = R.string.acceptance_of_good),
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        },
        actions = {
            // The clear action is shown only when there is something to clear
            if (isClearAvailable) {
                IconButton(onClick = onClearClick) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null,
                    )
                }
            }
        },
        elevation = AppTheme.elevations.none,
    )
}

@Composable
private fun BottomBar(
    quantity: Float,
    modifier: Modifier = Modifier,
    onScanClick: () -> Unit,
    onReadyClick: () -> Unit,
) {
    // The formatter is remembered so it is built once per composition rather than on every
    // recomposition.
    val quantityFormatter = remember { quantityFormatter() }
    Surface(
        modifier = modifier,
        color = AppTheme.colors.appbar,
        shadowElevation = AppTheme.elevations.large,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
        ) {
            Box(
                modifier = Modifier
                    .padding(
                        top = AppTheme.dimens.offset.dp12,
                        end = AppTheme.dimens.offset.dp8,
                        bottom = AppTheme.dimens.offset.dp12,
                    ),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = AppTheme.dimens.offset.side),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weighted column takes all width left after the quantity text, pushing
                    // the number to the end of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.write_off_product_added),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1,
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(id = R.string.to_scan_datamatrix),
                            color = AppTheme.colors.negative,
                            style = AppTheme.typography.caption,
                        )
                    }
                    // Quantity is a Float formatted by quantityFormatter; the preview's 2f goes
                    // through the same path.
                    Text(
                        text = quantityFormatter.format(quantity),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h4,
                    )
                }
            }
            ContentDivider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppTheme.dimens.offset.side, AppTheme.dimens.offset.dp16),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp16),
                verticalAlignment = Alignment.Top,
            ) {
                // An icon-only text button with the accent tint triggers scanning.
                AppTextButton(
                    onClick = onScanClick,
                    modifier = Modifier,
                    icon = { Icon(AppTheme.icons.x24.scanBarcodeRay, contentDescription = null, tint = AppTheme.colors.accent) },
                )
                // The ready button's weight makes it fill the width left beside the scan button.
                AppPrimaryButton(
                    modifier = Modifier.weight(1f),
                    onClick = onReadyClick,
                    text = stringResource(id = R.string.ready_state),
                )
            }
        }
    }
}

/**
 * The two annotations render the same content in the en and ru locales on an identical device
 * spec.
 */
@Suppress("MaxLineLength")
@Composable
@Preview(
    name = "en",
    locale = "en",
    showBackground = true,
    device = "spec:width=1080px,height=2460px,dpi=440",
)
@Preview(
    name = "ru",
    locale = "ru",
    showBackground = true,
    device = "spec:width=1080px,height=2460px,dpi=440",
)
/**
 * Sample data gives ordered 3, counted 3, accepted 2 and quantity 2 with the clear action on;
 * loading is false, so the loader is hidden and the scanner enabled, and no message is shown.
 */
private fun MarkedProductScreenPreview() {
    AppTheme {
        MarkedProductScreenContent(
            loadingState = mutableStateOf(false),
            screenState = mutableStateOf(
                MarkedProductUIState(
                    descriptionData = MarkedProductDescriptionViewData(
                        name = "Сыр сливочный «Радость вкуса» 45–80% 300 г",
                        plu = "500000570",
                    ),
                    countViewData = MarkedProductHeaderViewData(
                        orderedCount = 3f,
                        tnCount = 3f,
                        acceptedCount = 2f,
                        productUnit = ProductUnit.ST,
                    ),
                    isClearAvailable = true,
                    quantity = 2f,
                ),
            ),
            messageState = mutableStateOf(null),
            onNewBarcode = {},
            onScanClick = {},
            onClearClick = {},
            onReadyClick = {},
            onBackClick = {},
            onScanError = {},
        )
    }
}
