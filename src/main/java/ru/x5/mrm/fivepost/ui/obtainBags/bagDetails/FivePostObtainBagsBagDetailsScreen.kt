/*
 * Shows a bag being obtained and its list of cargoes, and turns taps, hardware scans and camera
 * scanner results into events for the view model. The screen class maps the view model's route
 * events to navigation. It opens the default scanner and reads that scanner's result back through
 * the navigator, which also acts as a ResultManager. The composable reads uiState and derives
 * mode, bag and incident permission from it. Mode decides whether the shelf bottom sheet is shown
 * and whether the hardware scanner is composed. Each ON_START lifecycle event posts UpdateData.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetValue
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
import ru.x5.mrm.core.ktx.getOrEmpty
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.ui.component.CargoInfo
import ru.x5.mrm.fivepost.ui.component.CargoItem
import ru.x5.mrm.fivepost.domain.BagToObtain
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.ChooseShelfBottomSheet
import ru.x5.mrm.fivepost.ui.component.ScanButton
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsRouteEvent
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIEvent
import ru.x5.mrm.fivepost.ui.obtainBags.bagDetails.model.FivePostObtainBagsBagDetailsUIState
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Parcelize lets the navigator save this screen, with its Screen.ObtainBags.BagDetails argument,
 * as a Parcelable.
 */
@Parcelize
class FivePostObtainBagsBagDetailsScreen(override val screen: Screen.ObtainBags.BagDetails) : BaseFivePostScreen<FivePostObtainBagsBagDetailsUIEvent, FivePostObtainBagsBagDetailsUIState, FivePostObtainBagsBagDetailsRouteEvent>(screen) {

    @Composable
    override fun getViewModel(): FivePostObtainBagsBagDetailsViewModel = viewModel()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val scanDescription = stringResource(R.string.five_post_enter_parcel_barcode_and_parcel_code_description)
        val manualEnterDescription = stringResource(R.string.five_post_barcode_and_parcel_code_manual_description)
        // The same navigator is used again as a ResultManager, which is where the pushed scanner
        // screen leaves its result.
        val scannerResultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Scanner results are stored under the result class's canonical name
        val resultKey = DefaultScannerScreenResult::class.java.canonicalName!!
        // The as? cast yields null when no result is stored or the stored value has another type.
        val scannedBarcode = scannerResultManager.getResult(resultKey) as? DefaultScannerScreenResult
        // The effect is keyed on the result, so it runs once for each new result. Only the first
        // barcode is forwarded, which matches the scanner being opened with isMultiScan false. The
        // result is then cleared so a later recomposition does not post it again. An empty barcode
        // list posts nothing, but the result is still cleared.
        LaunchedEffect(scannedBarcode) {
            scannedBarcode?.barcodes?.firstOrNull()?.let { barcode -> viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.BarcodeScanned(barcode)) }
            scannerResultManager.clearResult(resultKey)
        }
        // Back pops this screen. Scan opens the camera scanner single-top with all allowable
        // formats and manual entry enabled. CheckStatus opens the status screen for the barcode's
        // value.
        RouteEventsEffect { routeEvent ->
            when (routeEvent) {
                is FivePostObtainBagsBagDetailsRouteEvent.Back -> navigator.pop()
                is FivePostObtainBagsBagDetailsRouteEvent.Scan -> navigator.pushSingleTop(
                    screenDefaultScanner(
                        DefaultScannerScreenData(
                            isMultiScan = false,
                            availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            title = scanDescription,
                            manualEnterButtonText = manualEnterDescription,
                            enableManualEnter = true,
                        )
                    )
                )
                is FivePostObtainBagsBagDetailsRouteEvent.CheckStatus -> navigator.pushSingleTop(Screen.Status(routeEvent.barcode.value))
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Delegates to the top-level composable, which needs only the view model interface.
        FivePostObtainBagsBagDetailsScreen(viewModel)
    }
}

@Composable
fun FivePostObtainBagsBagDetailsScreen(
    viewModel: BaseScreenViewModelInterface<FivePostObtainBagsBagDetailsUIEvent, FivePostObtainBagsBagDetailsUIState>,
) {
    // Data is reloaded on every ON_START, not only on first composition; all other lifecycle
    // events are ignored.
    LifecycleEffect {
        onEvent { event ->
            when (event) {
                Lifecycle.Event.ON_START ->
                    viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.UpdateData)

                else -> {}
            }
        }
    }
    val uiState by viewModel.uiState

    // Derived states
    val mode by remember {
        // derivedStateOf notifies readers only when the selected field changes, so a new bag does
        // not invalidate reads of mode, and the reverse holds too.
        derivedStateOf { uiState.mode }
    }
    val bag by remember {
        derivedStateOf { uiState.bag }
    }
    val canCreateIncident by remember {
        derivedStateOf { uiState.canCreateIncident }
    }

    // handle bottom sheet changes
    val isShowBottomSheet = mode is FivePostObtainBagsBagDetailsUIState.Mode.ChooseSelf
    // Only ChooseSelf mode carries shelves; in every other mode the sheet gets an empty list and
    // isShown is false.
    val shelves = (mode as? FivePostObtainBagsBagDetailsUIState.Mode.ChooseSelf)?.shelves ?: emptyList()
    ChooseShelfBottomSheet(
        isShown = isShowBottomSheet,
        shelves = shelves,
        onShelfSelected = { shelf ->
            viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.ShelfSelected(shelf))
        },
        confirmStateChange = { value: ModalBottomSheetValue ->
            when (value) {
                // Dismissing the sheet without choosing a shelf posts ShelfSelectionDismissed, so
                // the view model can leave ChooseSelf mode; returning true lets the sheet change
                // state in every case.
                ModalBottomSheetValue.Hidden -> viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.ShelfSelectionDismissed)
                else -> Unit
            }
            true
        }
    ) {
        // scaffold
        var scanButtonSize by remember { mutableStateOf(IntSize.Zero) }
        // This call resolves to the private wrapper below, which adds the loader and the handling
        // of ui messages.
        AppScaffold(
            isShowLoading = viewModel.uiLoadingState.value,
            uiMessage = viewModel.uiMessageState,
            topBar = {
                AppTopBar(
                    bag,
                    onBackClicked = {
                        viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.BackButtonPressed)
                    }
                )
            },
            floatingActionButton = {
                ScanButton(
                    modifier = Modifier
                        .onSizeChanged { size -> scanButtonSize = size },
                    onClick = {
                        viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.ScanButtonPressed)
                    }
                )
            },
        ) { paddingValues ->
            if (mode is FivePostObtainBagsBagDetailsUIState.Mode.Obtain) {
                // The scanner is composed only in Obtain mode, so hardware scans are not listened
                // for while a shelf is being chosen, and it is passed enabled false while loading.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { barcode ->
                        viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.BarcodeScanned(barcode))
                    },
                    onError = { error ->
                        viewModel.postError(error)
                    },
                    enabled = !viewModel.uiLoadingState.value,
                )
            }
            Column(
                modifier = Modifier
                    .padding(paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The count falls back to 0 while the bag has not been loaded yet.
                Text(
                    text = stringResource(R.string.five_post_parcels_count, bag?.cargoesCount ?: 0),
                    modifier = Modifier
                        .padding(
                            start = AppTheme.dimens.offset.side,
                            end = AppTheme.dimens.offset.side,
                            top = AppTheme.dimens.offset.dp24,
                            bottom = AppTheme.dimens.offset.side,
                        ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.overline,
                )
                // The scan button's measured height in pixels becomes bottom padding, so the last
                // cargo can scroll clear of the button; for example, 168 px at density 3 gives 56
                // dp.
                val bottomPadding = with(LocalDensity.current) {
                    scanButtonSize.height.toDp()
                }
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        bottom = bottomPadding
                    ),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                ) {
                    // Item keys are cargo ids, so two cargoes with the same id in one bag would
                    // break LazyColumn, which requires unique keys.
                    items(
                        items = bag?.cargoes ?: emptyList(),
                        key = { item -> item.id },
                    ) { cargo ->
                        CargoItem(
                            cargo = CargoInfo(cargo),
                            canCreateIncident = canCreateIncident,
                            onNotFoundButtonClick = {
                                viewModel.postEvent(FivePostObtainBagsBagDetailsUIEvent.UserWantToCreateIncident(cargo))
                            },
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // handle ui message
    val uiMessageHostState = rememberUiMessageHostState(
        onDismiss = {
            uiMessage.value = null
        }
    )
    // The effect restarts whenever the message changes. onDismiss sets the message back to null,
    // so an equal message posted later counts as a change and is shown again.
    LaunchedEffect(uiMessage.value) {
        uiMessage.value?.let { uiMsg ->
            uiMessageHostState.show(uiMsg)
        }
    }
    // scaffold
    LoaderV2(
        isShowLoading = isShowLoading,
    ) {
        // The named appScaffoldState argument selects the imported library scaffold rather than
        // this wrapper.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(
                uiMessageHostState = uiMessageHostState,
            ),
            topBar = topBar,
            floatingActionButton = floatingActionButton,
            content = content,
        )
    }
}

@Composable
private fun AppTopBar(
    bag: BagToObtain?,
    onBackClicked: () -> Unit,
) {
    // With a null bag, both format arguments fall back through getOrEmpty instead of passing null
    // into stringResource.
    val barcode = bag?.barcode.getOrEmpty()
    val localizedPointType = bag?.localizedPointType.getOrEmpty()
    AppTopBar(
        title = stringResource(
            R.string.five_post_receive_bags_barcode,
            barcode
        ),
        subtitle = stringResource(
            R.string.five_post_receive_bags_point_type,
            localizedPointType
        ),
        navigationIcon = {
            IconButton(
                onClick = onBackClicked
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null,
                )
            }
        }
    )
}

@Preview
@Composable
private fun FivePostMenuScreenPreview() {
    AppTheme {
        // The preview renders only the top bar with no bag, which shows the fallback title and
        // subtitle.
        AppTopBar(
            bag = null,
            onBackClicked = {}
        )
    }
}
