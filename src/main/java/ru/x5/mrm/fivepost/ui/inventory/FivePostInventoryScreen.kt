/*
 * Drives the parcel inventory screen: user actions become events posted to the view model, and the
 * screen redraws from the state it exposes. The screen class handles navigation route events: it
 * goes back, opens the camera scanner or opens the status screen for a barcode. It also picks up a
 * scanner result left in the ResultManager by the scanner screen and forwards its first barcode as
 * a scan. The composable below chooses its layout by mode: EnterManual shows a full manual-reason
 * form, while View and ChooseShelf share one parcel list with a shelf bottom sheet on top. Data is
 * requested again on every ON_START.
 */
package ru.x5.mrm.fivepost.ui.inventory

import ru.x5.mrm.fivepost.ui.inventory.component.InventoryUnscannedParcelItem
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModelInterface
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.runtime.LifecycleEffect
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.fivepost.Screen
import ru.x5.mrm.fivepost.domain.Inventory
import ru.x5.mrm.fivepost.domain.Inventory.Type.LOCAL
import ru.x5.mrm.fivepost.ui.BaseFivePostScreen
import ru.x5.mrm.fivepost.ui.component.ChooseShelfBottomSheet
import ru.x5.mrm.fivepost.ui.inventory.component.InventoryEnterManual
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryRouteEvent
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.BackButtonPressed
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.BarcodeScanned
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.CancelButtonPressed
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.FinishButtonPressed
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.ManualReasonSet
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.ScanButtonPressed
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.ShelfSelected
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.UpdateData
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent.UserWantToCancelSetManualReason
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState.Mode.ChooseShelf
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState.Mode.EnterManual
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIState.Mode.View
import ru.x5.mrm.fivepost.ui.localButtonsNoPaddingProvidedValue
import ru.x5.mrm.navigation.result.ResultManager
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.pushSingleTop
import ru.x5.mrm.resources.R
import ru.x5.una.features.scan.common.ui.model.UiManuallyEnteredBarcode
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenData
import ru.x5.una.features.scan.defaultScanner.screen.DefaultScannerScreenResult
import ru.x5.una.features.scan.defaultScanner.screen.screenDefaultScanner
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Screen tied to Screen.Inventory that binds the inventory view model to the shared route-event
 * and content hooks of BaseFivePostScreen.
 */
@Parcelize
class FivePostInventoryScreen :
    BaseFivePostScreen<FivePostInventoryUIEvent, FivePostInventoryUIState, FivePostInventoryRouteEvent>(
        Screen.Inventory
    ) {

    @Composable
    override fun getViewModel(): FivePostInventoryViewModel {
        return viewModel()
    }

    @Composable
    override fun HandleRouteEvents() {
        // Navigator entry used below to pop this screen or push the scanner and status screens.
        val screenNavigatorEntry = LocalStackNavigator.currentOrThrow

        val barcodeCheckDescription = stringResource(id = R.string.five_post_enter_parcel_barcode_description)
        val enterManuallyCheckDescription = stringResource(id = R.string.five_post_barcode_manual_description)
        // The same navigator is read here as a ResultManager, which compiles only because the
        // navigator implements it; results are stored under a string key.
        val resultManager: ResultManager = LocalStackNavigator.currentOrThrow
        // Key is the canonical class name of DefaultScannerScreenResult. The safe cast gives null
        // when nothing is stored under that key or the stored value is of another type.
        val scannedResult = resultManager.getResult(DefaultScannerScreenResult::class.java.canonicalName!!)
                as? DefaultScannerScreenResult
        // Runs again whenever the stored result changes. Only the first barcode is forwarded: from
        // a result with barcodes [A, B], only A is posted, and an empty list posts nothing.
        // Clearing the result afterwards keeps it from being handled a second time when the screen
        // is shown again.
        LaunchedEffect(scannedResult) {
            scannedResult?.let { result ->
                result.barcodes.firstOrNull()?.let {
                    viewModel.postEvent(FivePostInventoryUIEvent.BarcodeScanned(it))
                }
            }
            // The stored scanner result is cleared on every run of the effect
            resultManager.clearResult(DefaultScannerScreenResult::class.java.canonicalName!!)
        }

        // Turns each route event from the view model into a navigation action on the entry read
        // above.
        RouteEventsEffect { event ->
            when (event) {
                is FivePostInventoryRouteEvent.Back -> screenNavigatorEntry.pop()
                is FivePostInventoryRouteEvent.Scan -> {
                    // Opens the scanner with every allowable barcode format and manual entry
                    // enabled, using the two strings read above as its title and button label. Its
                    // result returns through the ResultManager lookup above, not through a
                    // callback.
                    screenNavigatorEntry.pushSingleTop(
                        screenDefaultScanner(
                            screenData = DefaultScannerScreenData(
                                isSquareCameraCapture = false,
                                availableBarcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                                manualEnterButtonText = enterManuallyCheckDescription,
                                enableManualEnter = true,
                                title = barcodeCheckDescription,
                            )
                        )
                    )
                }

                is FivePostInventoryRouteEvent.CheckStatus -> screenNavigatorEntry.pushSingleTop(
                    Screen.Status(event.barcode.value)
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Hands off to the top-level composable, which takes only the view-model interface, so
        // previews can pass their own implementation.
        FivePostInventoryScreen(viewModel)
    }
}

/**
 * Reads everything from uiState and sends every action as an event, so it holds no screen logic of
 * its own and works with any implementation of the interface.
 */
@Composable
fun FivePostInventoryScreen(viewModel: BaseScreenViewModelInterface<FivePostInventoryUIEvent, FivePostInventoryUIState>) {
    val uiState by viewModel.uiState
    // derivedStateOf makes readers of uiStateMode update only when the mode changes, not on every
    // change to uiState.
    val uiStateMode by remember { derivedStateOf { uiState.mode } }

    // Refresh the data every time the screen is started
    LifecycleEffect {
        // Only ON_START triggers a refresh; every other lifecycle event is ignored.
        onEvent { event ->
            if (event == Lifecycle.Event.ON_START) viewModel.postEvent(UpdateData)
        }
    }

    // EnterManual replaces the whole screen. View and ChooseShelf draw the same list, and the
    // bottom sheet is open only in ChooseShelf.
    when (val mode = uiStateMode) {
        is EnterManual -> {
            // On save, the raw barcode string is wrapped back into UiManuallyEnteredBarcode
            // together with the chosen reason. Closing the form posts a cancel event rather than
            // leaving the mode directly.
            InventoryEnterManual(
                barcode = mode.barcode.value,
                manualReasons = mode.manualReasons,
                isShowLoading = viewModel.uiLoadingState.value,
                uiMessage = viewModel.uiMessageState,
                onCloseClick = { viewModel.postEvent(UserWantToCancelSetManualReason) },
                onSaveButtonClick = { barcode, manualReason ->
                    viewModel.postEvent(ManualReasonSet(UiManuallyEnteredBarcode(barcode), manualReason))
                },
            )
        }

        is View, is ChooseShelf -> {
            // Outside ChooseShelf the sheet gets an empty shelf list. confirmStateChange rejects
            // any move to Hidden, so the user cannot swipe the sheet away; it closes only when the
            // state leaves ChooseShelf.
            ChooseShelfBottomSheet(
                isShown = mode is ChooseShelf,
                shelves = (mode as? ChooseShelf)?.shelves ?: listOf(),
                onShelfSelected = { viewModel.postEvent(ShelfSelected(it)) },
                confirmStateChange = { it != ModalBottomSheetValue.Hidden },
                content = {
                    AppScaffold(
                        isShowLoading = viewModel.uiLoadingState.value,
                        uiMessage = viewModel.uiMessageState,
                        topBar = { AppTopBar(onBackClicked = { viewModel.postEvent(BackButtonPressed) }) },
                        bottomBar = {
                            BottomBar(
                                onScanButtonClick = { viewModel.postEvent(ScanButtonPressed) },
                                onCompleteButtonClick = { viewModel.postEvent(FinishButtonPressed) }
                            )
                        },
                        content = { contentPadding ->
                            if (mode is View) {
                                // The hardware scanner is composed only in View mode, so scans are
                                // not taken while the shelf sheet is open. It is also disabled
                                // while loading, so no scan is posted while a request is running.
                                HardwareBarcodeScanner(
                                    onDetectedBarcode = { viewModel.postEvent(BarcodeScanned(it)) },
                                    onError = { viewModel.postError(it) },
                                    enabled = viewModel.uiLoadingState.value.not()
                                )
                                // The back intercept is registered only in View mode; in
                                // ChooseShelf this screen does not take system back.
                                BackHandler { viewModel.postEvent(BackButtonPressed) }
                            }

                            val layoutDirection = LocalLayoutDirection.current
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                contentPadding = PaddingValues(
                                    start = contentPadding.calculateStartPadding(layoutDirection),
                                    top = contentPadding.calculateTopPadding() + AppTheme.dimens.offset.dp8,
                                    end = contentPadding.calculateEndPadding(layoutDirection),
                                    bottom = contentPadding.calculateBottomPadding() + AppTheme.dimens.offset.side,
                                )
                            ) {
                                // Without an active inventory, the list shows nothing at all, not
                                // even the count.
                                uiState.activeInventory?.let { activeInventory ->
                                    item(contentType = "InventoryStatus") {
                                        InventoryStatus(
                                            activeInventory,
                                            onCancelClicked = { viewModel.postEvent(CancelButtonPressed) }
                                        )
                                    }

                                    // The count comes from the inventory's unscannedCargoCount,
                                    // not from the size of unscannedParcels, so the two can
                                    // differ.
                                    item(contentType = "ParcelsCount") {
                                        ParcelsCount(activeInventory.unscannedCargoCount)
                                    }

                                    // Rows are keyed by parcel id, and LazyColumn requires keys to
                                    // be unique, so a repeated id in unscannedParcels makes it
                                    // throw.
                                    if (uiState.unscannedParcels.isNotEmpty()) {
                                        items(
                                            items = uiState.unscannedParcels,
                                            key = { it.id },
                                            contentType = { "InventoryUnscannedParcelItem" },
                                            itemContent = { item ->
                                                InventoryUnscannedParcelItem(parcel = item)
                                            }
                                        )
                                    } else {
                                        // Shown in place of the rows when an inventory exists but
                                        // its unscanned list is empty.
                                        item(contentType = { "AllParcelsScanned" }) { AllParcelsScanned() }
                                    }
                                }
                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * Links the view model's message state to a message host. A non-null value is shown, and
 * dismissing it sets the state back to null. That reset lets an equal message show again, because
 * the effect re-runs only when its key changes. The scaffold is wrapped in LoaderV2 so the loading
 * flag covers it.
 */
@Composable
private fun AppScaffold(
    isShowLoading: Boolean,
    uiMessage: MutableState<UiMessage?>,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage.value = null })
    LaunchedEffect(uiMessage.value) { uiMessage.value?.let { uiMessageHostState.show(it) } }

    LoaderV2(isShowLoading) {
        // Passing appScaffoldState selects the imported AppScaffold, not this private wrapper, so
        // the call does not recurse.
        AppScaffold(
            appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
            topBar = topBar,
            bottomBar = bottomBar,
            content = content
        )
    }
}

@Composable
private fun AppTopBar(onBackClicked: () -> Unit) {
    // The title and navigationIcon arguments select the imported AppTopBar, not this one-argument
    // wrapper.
    AppTopBar(
        title = stringResource(id = R.string.five_post_inventory_title),
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                Icon(
                    painter = painterResource(id = R.drawable.app_navigation_19_arrow_left),
                    contentDescription = null,
                    tint = AppTheme.colors.textPrimary
                )
            }
        }
    )
}

@Composable
private fun BottomBar(
    onScanButtonClick: () -> Unit,
    onCompleteButtonClick: () -> Unit
) {
    // Bottom bar with a scan icon on the left and the complete button taking the rest of the row.
    Surface(
        modifier = Modifier,
        color = AppTheme.colors.surface,
        shadowElevation = AppTheme.elevations.small
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
        ) {
            IconButton(onClick = onScanButtonClick) {
                Icon(
                    painter = painterResource(id = R.drawable.app_info_61_scan),
                    contentDescription = null
                )
            }
            // Inside the Row, fillMaxWidth takes only the width left after the icon and the
            // spacing.
            AppPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onCompleteButtonClick,
                text = stringResource(id = R.string.complete)
            )
        }
    }
}

@Composable
private fun InventoryStatus(inventory: Inventory, onCancelClicked: () -> Unit) {
    Surface(
        color = AppTheme.colors.surface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side)
        ) {
            // Because the when yields a value, it must cover every Inventory.Type, so a new type
            // will not compile until it gets a string here.
            val typeStringId = when (inventory.type) {
                LOCAL -> R.string.inventory_type_local
                Inventory.Type.PLANNED -> R.string.five_post_inventory_type_planned
            }
            Text(
                text = stringResource(typeStringId),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.h6,
            )
            Text(
                text = stringResource(R.string.five_post_inventory_current_inventory),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
            Spacer(Modifier.height(AppTheme.dimens.offset.dp8))
            // localButtonsNoPaddingProvidedValue is provided only to the cancel button, not to the
            // texts above it.
            CompositionLocalProvider(localButtonsNoPaddingProvidedValue) {
                AppTextButton(
                    onClick = onCancelClicked,
                    text = stringResource(R.string.five_post_inventory_cancel_current_inventory_button),
                )
            }
        }
    }
}

@Composable
private fun ParcelsCount(count: Int) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.background5,
    ) {
        // The count is passed as the format argument of the string resource.
        Text(
            modifier = Modifier.padding(AppTheme.dimens.offset.side),
            text = stringResource(R.string.five_post_inventory_need_to_scan_parcels_count, count),
            style = AppTheme.typography.overline,
            color = AppTheme.colors.textSecondary
        )
    }
}

@Composable
private fun AllParcelsScanned() {
    Surface(color = AppTheme.colors.surface) {
        // The large illustration above its centred text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.offset.side),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
        ) {
            Image(
                modifier = Modifier.size(160.dp),
                painter = painterResource(id = R.drawable.illustration_23_woking_process),
                contentDescription = null,
            )
            Text(
                text = stringResource(R.string.five_post_inventory_all_scanned),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The previews cover both inventory types and a zero count.
 */
@Preview
@Composable
private fun FivePostInventoryLocalPreview() = FivePostInventoryScreenPreview(LOCAL, 7)

@Preview
@Composable
private fun FivePostInventoryPlannedPreview() = FivePostInventoryScreenPreview(Inventory.Type.PLANNED, 7)

@Preview
@Composable
private fun FivePostInventoryAllScannedPreview() = FivePostInventoryScreenPreview(LOCAL, 0)

/**
 * The composables read AppTheme values, so a preview has to wrap the screen in AppTheme.
 */
@Composable
private fun FivePostInventoryScreenPreview(type: Inventory.Type, needToScanCount: Int) {
    AppTheme {
        FivePostInventoryScreen(FivePostInventoryViewModelPreview(type, needToScanCount))
    }
}
