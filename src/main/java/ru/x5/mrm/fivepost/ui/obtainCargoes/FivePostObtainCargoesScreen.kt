/*
 * Shows the cargoes a store is to hand over, lets the user scan them with a hardware scanner or a
 * camera scanner screen, and offers a shelf-choice bottom sheet. The Parcelable screen class binds
 * a FivePostObtainCargoesViewModel, turns its route events into navigation, and feeds barcodes
 * returned by the scanner screen back to the view model as BarcodeScanned events. The composable
 * function renders the view model's uiState and posts UI events for lifecycle starts, scans, shelf
 * choice, back presses and incident requests. Private AppScaffold and AppTopBar wrappers adapt the
 * shared components to the view model's loading flag and message state.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack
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
import ru.x5.mrm.fivepost.ui.component.CargoInfo
import ru.x5.mrm.fivepost.ui.component.CargoItem
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.ChooseShelfBottomSheet
import ru.x5.mrm.fivepost.ui.component.ScanButton
import ru.x5.mrm.fivepost.ui.obtainBags.component.StoreSummaryOverview
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesRouteEvent
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIEvent
import ru.x5.mrm.fivepost.ui.obtainCargoes.model.FivePostObtainCargoesUIState
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * The screen carries no fields of its own, so parcelling only writes a marker int and restoring
 * always builds a fresh instance.
 */
class FivePostObtainCargoesScreen : BaseFivePostScreen<FivePostObtainCargoesUIEvent, FivePostObtainCargoesUIState, FivePostObtainCargoesRouteEvent>(Screen.ObtainCargoes) {
    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    @Composable
    override fun getViewModel(): FivePostObtainCargoesViewModel {
        return viewModel<FivePostObtainCargoesViewModel>()
    }

    @Composable
    override fun HandleRouteEvents() {
        val navigator: StackNavigator = LocalStackNavigator.currentOrThrow
        // These strings are resolved during composition and captured by the Scan route handler
        // below.
        val scanDescription = stringResource(R.string.five_post_enter_parcel_barcode_and_parcel_code_description)
        val manualEnterDescription = stringResource(R.string.five_post_barcode_and_parcel_code_manual_description)
        // The same stack navigator also acts as the ResultManager, which holds values returned by
        // screens pushed from here.
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Results are stored under the canonical class name of the result type
        val resultKey = DefaultScannerScreenResult::class.java.canonicalName!!
        // The safe cast yields null both when nothing is stored and when the stored value has
        // another type.
        val defaultScannerScreenResult: DefaultScannerScreenResult? = resultManager.getResult(resultKey) as? DefaultScannerScreenResult
        // Keyed on the result object, so this runs again only when a different result appears.
        // With single-scan mode only the first barcode matters.
        LaunchedEffect(defaultScannerScreenResult) {
            val barcode = defaultScannerScreenResult?.barcodes?.firstOrNull()
            barcode?.let { safeBarcode ->
                viewModel.postEvent(FivePostObtainCargoesUIEvent.BarcodeScanned(safeBarcode))
            }

            // The result is cleared even when it held no barcode, so a stored result is not posted
            // a second time on a later read.
            resultManager.clearResult(resultKey)
        }

        RouteEventsEffect {
            when (it) {
                // Back simply pops this screen; the view model decides when to emit it.
                FivePostObtainCargoesRouteEvent.Back -> navigator.pop()
                is FivePostObtainCargoesRouteEvent.CheckStatus -> navigator.pushSingleTop(
                    Screen.Status(it.barcode.value)
                )

                // Opens the camera scanner for one barcode of any allowable format, with manual
                // entry enabled. Its result comes back through the ResultManager read above.
                FivePostObtainCargoesRouteEvent.Scan -> navigator.pushSingleTop(
                    screenDefaultScanner(
                        screenData = DefaultScannerScreenData(
                            isMultiScan = false,
                            availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                            title = scanDescription,
                            manualEnterButtonText = manualEnterDescription,
                            enableManualEnter = true,
                        )
                    )
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        FivePostObtainCargoesScreen(viewModel = viewModel)
    }

    /**
     * Writes one int so createFromParcel has something matching to read; no screen state is
     * stored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<FivePostObtainCargoesScreen> {
        override fun createFromParcel(parcel: Parcel): FivePostObtainCargoesScreen {
            // The marker is read and discarded to keep the parcel position in step with
            // writeToParcel.
            parcel.readInt()
            return FivePostObtainCargoesScreen()
        }

        override fun newArray(size: Int): Array<FivePostObtainCargoesScreen?> {
            return arrayOfNulls<FivePostObtainCargoesScreen>(size)
        }
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, and JvmField
     * exposes this property as such a field.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FivePostObtainCargoesScreen> = Creator()
    }
}

/**
 * Stateless UI for the screen, driven only by the given view model.
 */
@Composable
internal fun FivePostObtainCargoesScreen(viewModel: BaseScreenViewModelInterface<FivePostObtainCargoesUIEvent, FivePostObtainCargoesUIState>) {
    // Each ON_START posts UpdateData, so the list is reloaded whenever the screen becomes visible
    // again, for example after returning from the scanner or status screen. Other lifecycle events
    // are ignored.
    LifecycleEffect {
        onEvent { event ->
            // Handle events based on the current Lifecycle event
            when(event) {
                Lifecycle.Event.ON_START -> {
                    viewModel.postEvent(FivePostObtainCargoesUIEvent.UpdateData)
                }
                else -> null
            }
        }
    }

    val uiState by viewModel.uiState

    // derivedStateOf limits recomposition here to real changes of mode, not every state update.
    val mode by remember { derivedStateOf { uiState.mode } }

    // Shelves are taken only from ChooseSelf mode; in every other mode the sheet gets an empty
    // list.
    val shelves = (mode as? FivePostObtainCargoesUIState.Mode.ChooseSelf)?.shelves ?: emptyList()
    // The bottom sheet wraps the whole screen, and its visibility follows the mode alone.
    ChooseShelfBottomSheet(
        isShown = mode is FivePostObtainCargoesUIState.Mode.ChooseSelf,
        shelves = shelves,
        onShelfSelected = { shelf ->
            viewModel.postEvent(FivePostObtainCargoesUIEvent.ShelfSelected(shelf = shelf))
        },
        confirmStateChange = { state: ModalBottomSheetValue ->
            if (state == ModalBottomSheetValue.Hidden) {
                // Any move toward Hidden, such as a swipe down or a tap outside, tells the view
                // model that shelf choice was dismissed. Returning true always allows the change.
                viewModel.postEvent(FivePostObtainCargoesUIEvent.ShelfSelectionDismissed)
            }
            true
        },
    ) {
        // The hardware scanner is composed only in Obtain mode, so scans are not picked up while a
        // shelf is being chosen. It is also disabled while loading.
        if (mode is FivePostObtainCargoesUIState.Mode.Obtain) {
            HardwareBarcodeScanner(
                { barcode: UiDetectedBarcode ->
                    viewModel.postEvent(FivePostObtainCargoesUIEvent.BarcodeScanned(barcode))
                }, { error ->
                    viewModel.postError(error)
                }, enabled = !viewModel.uiLoadingState.value
            )
        }
        // Starts at zero, so the list has no bottom padding until the scan button has been
        // measured.
        var scanButtonSize by remember { mutableStateOf(IntSize.Zero) }
        AppScaffold(
            isShowLoading = viewModel.uiLoadingState.value,
            uiMessage = viewModel.uiMessageState,
            topBar = {
                AppTopBar (
                    onBackClicked = {
                        viewModel.postEvent(FivePostObtainCargoesUIEvent.BackButtonPressed)
                    }
                )
            },
            floatingActionButton = {
                ScanButton(
                    modifier = Modifier.onSizeChanged {
                        // Each resize of the button updates the list padding below.
                        scanButtonSize = it
                    }
                ) {
                    viewModel.postEvent(FivePostObtainCargoesUIEvent.ScanButtonPressed)
                }
            }
        ) { paddings ->
            val storeSummary by remember { derivedStateOf { uiState.storeSummary } }
            // derivedStateOf keeps the list from recomposing when unrelated state fields change.
            val cargoes by remember { derivedStateOf { uiState.cargoes } }
            // The same flag is passed to every cargo row.
            val canCreateIncident by remember { derivedStateOf { uiState.canCreateIncident } }

            Column (
                modifier = Modifier.padding(paddings),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The store summary sits above the count and list and does not scroll with them.
                StoreSummaryOverview(storeSummary = storeSummary)
                // The count label reflects cargoes.size; for example, three cargoes give the count
                // 3.
                Text(
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.offset.side,
                        top = AppTheme.dimens.offset.dp24,
                        end = AppTheme.dimens.offset.side,
                        bottom = AppTheme.dimens.offset.side
                    ),
                    text = stringResource(
                        R.string.five_post_parcels_count,
                        cargoes.size
                    ),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.overline
                )

                val density = LocalDensity.current
                // Keep the last items visible above the floating scan button
                val contentPadding = PaddingValues(
                    bottom = with(density) {
                        // Converts the measured pixel height to dp; for example, a 112 px button
                        // at density 2.0 gives 56 dp of bottom padding.
                        scanButtonSize.height.toDp()
                    }
                )
                // fillMaxSize takes the rest of the column below the summary and count label.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding,
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                ) {
                    // partnerBarcode is the item key, so each cargo must have a distinct
                    // partnerBarcode; Compose rejects duplicate keys in a lazy list.
                    items(
                        cargoes,
                        key = { cargo -> cargo.partnerBarcode },
                    ) { cargo ->
                        CargoItem(
                            cargo = CargoInfo(cargo),
                            canCreateIncident = canCreateIncident,
                            onNotFoundButtonClick = {
                                viewModel.postEvent(
                                    FivePostObtainCargoesUIEvent.UserWantToCreateIncident(cargo = cargo)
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
 * Wraps the library AppScaffold, which takes a scaffold state, so that the screen can pass the
 * view model's loading flag and message state directly.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    floatingActionButton: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Dismissing a shown message sets the shared state back to null, so the same message is not
    // shown again.
    val uiMessageState = rememberUiMessageHostState(
        onDismiss = {
            uiMessage.value = null
        },
    )
    // Keyed on the message value, so each new non-null message is shown once; a null value shows
    // nothing.
    LaunchedEffect(uiMessage.value) { uiMessage.value?.let { uiMessageState.show(it) } }

    // LoaderV2 wraps the whole scaffold and is driven by isShowLoading.
    LoaderV2(isShowLoading) {
        // The state parameter makes this call resolve to the library AppScaffold, not to this
        // wrapper.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(
                uiMessageHostState = uiMessageState
            ),
            topBar = topBar,
            floatingActionButton = floatingActionButton,
        ) { paddingValues ->
            content(paddingValues)
        }
    }
}

/**
 * Builds a top bar with a back arrow that calls onBackClicked and a fixed title string.
 */
@Composable
private fun AppTopBar(onBackClicked: () -> Unit) {
    // This resolves to the library overload taking a navigation icon and title, not to this wrapper.
    AppTopBar(
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    imageVector = Icons.Rounded.ArrowBack,
                    contentDescription = "Localized description"
                )
            }
        },
        title = stringResource(R.string.five_post_obtain_bags_title)
    )
}

@Preview(showBackground = true)
@Composable
private fun FivePostObtainCargoesScreenPreview() {
    AppTheme {

    }
}
