/*
 * Shows a search screen that finds an arrival's pallets by the PLU codes scanned for it, and turns
 * the view model's route events into navigation, scanner launches and an authorization flow.
 * Barcodes come from two sources, the camera scanner activity and the hardware scanner, and both
 * are posted as the same ScanResult event. The content reads the inherited uiState, isLoading and
 * uiMessage: it shows the chosen PLUs as removable chips, the number of pallets found and the
 * pallet rows. The screen is Parcelable, and the only thing written to the parcel is the arrival
 * id.
 */
package ru.x5.mrm.acceptance.ui.searchPallet

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.x5.mrm.acceptance.ui.components.PalletData
import ru.x5.mrm.acceptance.ui.components.Pallet
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreen
import ru.x5.mrm.acceptance.ui.palletDetails.PalletDetailsScreenResult
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletRouteEvent
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletUIEvent
import ru.x5.mrm.acceptance.ui.searchPallet.model.SearchPalletUIState
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import ru.x5.mrm.resources.R
import androidx.compose.ui.platform.LocalContext

/**
 * arrivalId is the screen's only own state. It is sent with each Init event and is the only value
 * saved and restored through the parcel methods at the end of the class.
 */
class SearchPalletScreen(private val arrivalId: Long) :
    VMScreen<SearchPalletUIEvent, SearchPalletUIState, SearchPalletRouteEvent>() {
    /**
     * Compose's viewModel() scopes the instance to the current owner, so the same
     * SearchPalletViewModel survives recomposition of this screen.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<SearchPalletUIEvent, SearchPalletUIState, SearchPalletRouteEvent, *> =
        viewModel<SearchPalletViewModel>()

    /**
     * Every route event ends up here. Back pops the stack, OpenScan launches the camera scanner,
     * OpenPallet pushes the details screen, and Login starts the authorization contract with a
     * placeholder input.
     */
    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context = LocalContext.current
        val activity = context.getActivity()
        // Only a true result posts GkAuthSuccess. A failed or cancelled authorization posts
        // nothing, so the view model keeps its current state.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = { isAuth -> if (isAuth) postEvent(SearchPalletUIEvent.GkAuthSuccess) }
        )
        // The key true never changes, so this runs once each time the composable enters
        // composition. It posts Init with arrivalId, which InitEffect in ScreenContent also does.
        LaunchedEffect(true) { postEvent(SearchPalletUIEvent.Init(arrivalId)) }
        // System back does not pop directly. It posts Back, and the pop happens only when the view
        // model answers with a Back route event.
        BackHandler { postEvent(SearchPalletUIEvent.Back) }

        // A pallet whose details were saved as confirmed comes back asking for the found pallets'
        // statuses to be reloaded.
        ResultEffect<PalletDetailsScreenResult> { (_, isUpdateStatusPallet) ->
            if (isUpdateStatusPallet) postEvent(SearchPalletUIEvent.UpdateStatusPallets)
        }

        // A null or empty scanner result is dropped. Otherwise the whole list of codes is posted
        // as one ScanResult event.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = {
                if (!it.isNullOrEmpty())
                    postEvent(SearchPalletUIEvent.ScanResult(it))
            }
        )

        // The when covers the four route event types, so adding a new SearchPalletRouteEvent
        // subtype means adding a branch here.
        RouteEventsEffect {
            when (it) {
                is SearchPalletRouteEvent.Back -> navigator.pop()
                is SearchPalletRouteEvent.OpenScan -> {
                    // The scanner texts are read from the activity each time the scanner is
                    // launched, not when the screen is first composed.
                    val info = activity.getString(R.string.scan_products_to_add_in_search)
                    val manual = activity.getString(R.string.enter_barcode_manually)
                    val error = activity.getString(R.string.invalid_barcode)
                    // The scanner is launched with manual barcode entry enabled, with its own
                    // button text and invalid-barcode message. The first positional argument is
                    // passed as true.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            true,
                            description = info,
                            isAvailableManualEnter = true,
                            manualEnterButtonText = manual,
                            invalidBarcodeMessage = error
                        )
                    )
                }
                is SearchPalletRouteEvent.OpenPallet ->
                    navigator.push(PalletDetailsScreen(it.palletId))
                is SearchPalletRouteEvent.Login -> openGkAuth.launch(Any())
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        AppTheme {
            SystemUi {
                // This posts the same Init(arrivalId) as the LaunchedEffect in HandleRouteEvents,
                // so the view model receives Init from both places.
                InitEffect { postEvent(SearchPalletUIEvent.Init(arrivalId)) }

                // Dismissing a message sets uiMessage to null. The LaunchedEffect below then runs
                // again with null and shows nothing, so a dismissed toast does not come back.
                val uiMessageHostState = rememberUiMessageHostState(
                    onDismiss = { uiMessage = null }
                )

                // Only Toast messages are shown here, and other kinds are ignored. uiMessage is a
                // property, so the type check does not smart-cast it.
                LaunchedEffect(uiMessage) {
                    (uiMessage as? UiMessage.Toast)?.let(uiMessageHostState::show)
                }

                // Each hardware scan is wrapped in a one-element list so it goes through the same
                // ScanResult handling as the camera result. The scanner is disabled while
                // isLoading is true, and its errors are passed to postError.
                HardwareBarcodeScanner(
                    onDetectedBarcode = { postEvent(SearchPalletUIEvent.ScanResult(listOf(it))) },
                    onError = { postError(it) },
                    enabled = !isLoading
                )

                // LoaderV2 receives isLoading together with the whole scaffold, which includes the
                // top bar and the scan button.
                LoaderV2(isLoading) {
                    AppScaffold(
                        topBar = {
                            AppTopBar(
                                title = stringResource(R.string.search_pallets_by_plu),
                                navigationIcon = {
                                    IconButton(onClick = { postEvent(SearchPalletUIEvent.Back) }) {
                                        // The back arrow posts the same Back event as the system
                                        // back handler, so both paths go through the view model.
                                        AppTheme.icons.x24.arrowBack.Icon(
                                            tint = AppTheme.colors.accent
                                        )
                                    }
                                }
                            )
                        },
                        floatingActionButton = {
                            FloatingActionButton(
                                containerColor = AppTheme.colors.attention,
                                onClick = { postEvent(SearchPalletUIEvent.OpenScan) }
                            ) {
                                // Tapping this button does not open the scanner directly. It posts
                                // OpenScan, and the scanner starts from the resulting route event.
                                AppTheme.icons.x24.scanBarcodeRay.Icon()
                            }
                        },
                        backgroundColor = AppTheme.colors.background5,
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState
                        )
                    ) {
                        // With no PLUs chosen, only the empty-state prompt is shown, and the
                        // pallet count is hidden as well.
                        val pluItems = uiState.searchPlu
                        if (pluItems.isEmpty()) {
                            ListEmptyState(
                                text = stringResource(R.string.scan_products_to_search_pallets),
                                modifier = Modifier.fillMaxSize(),
                                icon = AppTheme.icons.x24.scanBarcodeRay,
                            )
                        } else {
                            // The list state is remembered only inside the non-empty branch, so
                            // the scroll position is lost when the PLU list becomes empty.
                            val listState = rememberLazyListState()
                            LazyColumn(
                                modifier = Modifier.padding(it).fillMaxSize(),
                                state = listState,
                            ) {
                                // Everything is placed in a single lazy item: the message, the
                                // chips, the count and all pallet rows. They are composed together
                                // rather than one row at a time.
                                item {
                                    Column(
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start
                                    ) {
                                        PrintInformationMessage()
                                        PrintChoicesPlus(pluItems)
                                    }
                                    // The count line is shown even when nothing was found. For
                                    // example, with 3 pallets the pallet_found string is formatted
                                    // with 3 and then uppercased.
                                    val pallets = uiState.pallets
                                    Text(
                                        text = stringResource(R.string.pallet_found, pallets.size)
                                            .uppercase(),
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(
                                                start = AppTheme.dimens.offset.side,
                                                top = AppTheme.dimens.offset.dp32,
                                                end = AppTheme.dimens.offset.side,
                                                bottom = AppTheme.dimens.offset.side
                                            ),
                                        color = AppTheme.colors.textSecondary,
                                        style = AppTheme.typography.overline
                                    )
                                    // The pallet block is composed only when at least one pallet
                                    // was found, so an empty result shows the count line alone.
                                    if (pallets.isNotEmpty())
                                        PrintPalletsInformation(pallets)
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Every chip is drawn as checked. Tapping a chip posts PluDelete with that chip's code, and
     * the view model decides what is removed.
     */
    @Composable
    private fun PrintChoicesPlus(
        pluItems: List<String>
    ) {
        FlowRow(
            modifier = Modifier
                .background(AppTheme.colors.background5)
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
        ) {
            Text(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8),
                text = stringResource(R.string.plu_colon),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.overline
            )
            // map is used only for its side effect of emitting chips, and the resulting list is
            // discarded. Each onClick captures its own PLU string.
            pluItems.map {
                AppChip(
                    text = it,
                    checked = true,
                    checkedTextColor = AppTheme.colors.textWhite,
                    checkedBackgroundColor = AppTheme.colors.backdropSnackbarBackground,
                    onClick = { postEvent(SearchPalletUIEvent.PluDelete(it)) },
                )
            }
        }
    }

    /**
     * clip comes before background, so the background is drawn inside the small rounded shape.
     * Padding comes before both, so it acts as an outer margin.
     */
    @Composable
    private fun PrintInformationMessage() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.dp8)
                .clip(AppTheme.shapes.small)
                .background(AppTheme.colors.background20),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(R.string.search_shows_pallets_contain_all_plu),
                modifier = Modifier.padding(
                    horizontal = AppTheme.dimens.offset.dp12,
                    vertical = AppTheme.dimens.offset.dp8
                ),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2
            )
        }
    }

    /**
     * Draws the found pallets as rows on the surface color. Each row has the shared Pallet
     * component and a trailing chevron.
     */
    @Composable
    private fun PrintPalletsInformation(pallets: List<PalletData>) {
        Column(
            modifier = Modifier.background(AppTheme.colors.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // mapIndexed is used only to get each row's index, which decides whether a divider
            // follows that row.
            pallets.mapIndexed { index, pallet ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = Modifier.weight(1F),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A pallet tap posts PalletClick with the id that the Pallet component
                        // passes back. Opening the details screen waits for the OpenPallet route
                        // event.
                        Pallet(
                            data = pallet,
                            onDeleteClick = {},
                            onPalletClick = { id -> postEvent(SearchPalletUIEvent.PalletClick(id)) },
                        )
                    }
                    // The chevron column is centered vertically in the row, whatever height the
                    // Pallet content takes.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = AppTheme.dimens.offset.dp8)
                    ) {
                        AppTheme.icons.x24.chevronRight.Icon(
                            tint = AppTheme.colors.iconAdditional
                        )
                    }
                }
                // Dividers go only between rows. With 3 pallets, indexes 0 and 1 get a divider and
                // the last row, index 2, does not.
                if (index != pallets.size - 1) {
                    ContentDivider(
                        startIndent = AppTheme.dimens.offset.side,
                    )
                }
            }
        }
    }

    /**
     * Returning 0 follows the Parcelable rule for content without file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write and read sides must stay symmetric. Adding a field here means reading it in the
     * same order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(arrivalId)
    }

    /**
     * Rebuilds the screen from the single long that writeToParcel wrote.
     */
    class Creator : Parcelable.Creator<SearchPalletScreen> {
        override fun createFromParcel(parcel: Parcel): SearchPalletScreen {
            return SearchPalletScreen(parcel.readLong())
        }

        /**
         * The array is filled with nulls, as the Parcelable.Creator contract requires.
         */
        override fun newArray(size: Int): Array<SearchPalletScreen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPalletScreen> = Creator()
    }
}
