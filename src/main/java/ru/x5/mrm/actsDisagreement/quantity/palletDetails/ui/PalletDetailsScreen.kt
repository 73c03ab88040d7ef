/*
 * Shows one pallet of a quantity act: a header with pallet number, TTN and supplier, a sort row,
 * and the list of its positions, all read from the ViewModel's state after an Init event carrying
 * the screen's init data. Barcodes from the built-in hardware scanner and from the scanner
 * activity opened by the floating button both reach the ViewModel as BarcodeScanned. The top-bar
 * search state sends SearchQueryChange and CloseSearch and hides the headers while search is
 * active. The ViewModel answers with route events, which HandleRouteEvents turns into the sort
 * sheet, the scanner activity, GK authorisation, or the position screen for the position's kind.
 * Results from the sort sheet and the simple-position screen come back through ResultEffect and
 * are posted to the ViewModel again as events.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.ActAlcoholPositionScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.ui.ActAlcoholPositionScreenData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.ActAlcoholPackageScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.ui.ActAlcoholPackageScreenData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.ActMarkingPositionScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.ui.ActMarkingPositionScreenData
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.ActSimplePositionScreen
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.ActSimplePositionScreenResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.model.component.ActPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.ActPositionListSortBottomSheet
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.ActPositionListSortBottomSheetResult
import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsInitData
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsRouteEvent
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsUiEvent
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.PalletDetailsUiState
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.ui.model.SearchResultType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * A pallet of an act on quantity: its number, TTN and supplier, and its positions (sorted, searched by
 * name or PLU); a position is opened by a click or a scan, in the screen of its type.
 */
@Parcelize
class PalletDetailsScreen(
    private val data: PalletDetailsInitData,
) : VMScreen<PalletDetailsUiEvent, PalletDetailsUiState, PalletDetailsRouteEvent>() {

    /**
     * Obtained with viewModel(), so the same instance is returned across recompositions for the
     * current ViewModelStoreOwner.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<PalletDetailsUiEvent, PalletDetailsUiState, PalletDetailsRouteEvent, *> =
        viewModel<PalletDetailsViewModel>()

    @Composable
    override fun HandleRouteEvents() {
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        // The activity is used only to read the localised strings passed to the scanner activity.
        val context = LocalContext.current.getActivity()
        // The scan result is a nullable list; only its first barcode is posted, and a null or
        // empty result posts nothing.
        val launcherScan = rememberLauncherForActivityResult(contract = router.contractScan()) {
            it?.firstOrNull()?.let { barcode -> postEvent(PalletDetailsUiEvent.BarcodeScanned(barcode)) }
        }
        // Only a true authorisation result posts GkAuthSuccess; false is ignored.
        val launcherGk = rememberLauncherForActivityResult(contract = router.contractGKAuth()) { isSuccessful ->
            if (isSuccessful) postEvent(PalletDetailsUiEvent.GkAuthSuccess)
        }
        // The sort type chosen in the sheet goes back to the ViewModel, whose state holds the sort
        // type shown in the sort row.
        ResultEffect<ActPositionListSortBottomSheetResult> { result ->
            postEvent(PalletDetailsUiEvent.SortSettingsResult(result.sortType))
        }
        // Only the simple-position screen has a result handler here, and only a result with a
        // saved position posts an event; no result from the marking, alcohol or package screens is
        // listened for.
        ResultEffect<ActSimplePositionScreenResult> { result ->
            if (result.isPositionSaved) postEvent(PalletDetailsUiEvent.PositionSavedResult)
        }
        // Each position kind gets its own screen and data: the simple screen also gets net weight
        // and isInDoc, the marking screen isInDoc and the scanned barcode, the package screen the
        // box number, and the alcohol screen only reclamation, pallet and position ids. The sort
        // sheet opens with the current type selected.
        RouteEventsEffect { event ->
            when (event) {
                // Back pops this screen without a result.
                PalletDetailsRouteEvent.Back -> navigator.pop()
                PalletDetailsRouteEvent.GkAuthScreen -> launcherGk.launch(Any())
                // The scanner activity accepts every allowable barcode format, and one string
                // serves as both its title and its manual-entry button text.
                PalletDetailsRouteEvent.OpenScan -> launcherScan.launch(
                    DefaultScannerActivityParameters(
                        barcodeFormats = ScanUseCase.ALL_ALLOWABLE.barcodeFormats,
                        title = context.getString(R.string.scan_name_or_PLU),
                        manualEnterButtonText = context.getString(R.string.scan_name_or_PLU),
                    )
                )
                is PalletDetailsRouteEvent.OpenSortSettings ->
                    navigator.showBottomSheet(ActPositionListSortBottomSheet(event.selectedType))
                is PalletDetailsRouteEvent.OpenActSimplePosition -> navigator.push(
                    ActSimplePositionScreen(
                        reclamationId = event.reclamationId,
                        palletId = event.palletId,
                        palletNumber = event.palletNumber,
                        netWeight = event.netWeight,
                        positionIdData = event.positionData,
                        isInDoc = event.isInDoc,
                    )
                )
                is PalletDetailsRouteEvent.OpenActMarkingPosition -> navigator.push(
                    ActMarkingPositionScreen(
                        ActMarkingPositionScreenData(
                            reclamationId = event.reclamationId,
                            palletId = event.palletId,
                            palletNumber = event.palletNumber,
                            positionIdData = event.positionData,
                            isInDoc = event.isInDoc,
                            barcode = event.barcode,
                        )
                    )
                )
                is PalletDetailsRouteEvent.OpenActAlcoholPosition -> navigator.push(
                    ActAlcoholPositionScreen(
                        ActAlcoholPositionScreenData(
                            reclamationId = event.reclamationId,
                            palletId = event.palletId,
                            palletNumber = event.palletNumber,
                            positionIdData = event.positionData,
                        )
                    )
                )
                is PalletDetailsRouteEvent.OpenActPackagePosition -> navigator.push(
                    ActAlcoholPackageScreen(
                        ActAlcoholPackageScreenData(
                            reclamationId = event.reclamationId,
                            palletId = event.palletId,
                            palletNumber = event.palletNumber,
                            positionIdData = event.positionData,
                            boxNumber = event.boxNumber,
                        )
                    )
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // The navigator here is used only to push the photo gallery from a row.
        val navigator = LocalStackNavigator.currentOrThrow
        // Dismissing a message clears uiMessage, and the effect below shows each new non-null
        // message.
        val uiMessageHostState = rememberUiMessageHostState(onDismiss = { uiMessage = null })
        // Restarts whenever uiMessage changes; a null value shows nothing.
        LaunchedEffect(uiMessage) {
            uiMessage?.let { uiMessageHostState.show(it) }
        }
        // Hands the init data to the ViewModel, which builds the header and the position list in
        // its state.
        InitEffect { postEvent(PalletDetailsUiEvent.Init(data)) }

        // Hardware scans are accepted only while nothing is loading, so no barcode is posted
        // during a load.
        HardwareBarcodeScanner(
            onDetectedBarcode = { postEvent(PalletDetailsUiEvent.BarcodeScanned(it)) },
            onError = { postError(it) },
            enabled = !isLoading,
        )

        // The search state lives in this composition and is shared by the top bar, the effects
        // below and the list's highlighting.
        val searchState = rememberAppTopBarSearchState()
        searchState.onSearchQueryChange { query ->
            // Leaving the search clears the query: the whole list comes back.
            if (searchState.currentValue == AppTopBarSearchStateValue.Active) {
                postEvent(PalletDetailsUiEvent.SearchQueryChange(query))
            }
        }
        // The effect below is keyed on this flag, so it also runs on first composition, when
        // search is inactive, and posts CloseSearch once at start; opening the search re-sends the
        // query already in the field so the list is filtered at once.
        val isSearchActive = searchState.currentValue == AppTopBarSearchStateValue.Active
        LaunchedEffect(isSearchActive) {
            if (isSearchActive) {
                postEvent(PalletDetailsUiEvent.SearchQueryChange(searchState.searchQuery))
            } else {
                postEvent(PalletDetailsUiEvent.CloseSearch)
            }
        }

        // The whole scaffold sits inside the loader, driven by the same isLoading flag that
        // disables the hardware scanner.
        LoaderV2(isShowLoading = isLoading) {
            // uiState is read once into a local so the headers and the list in this pass draw from
            // the same state.
            val state = uiState
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = uiMessageHostState),
                topBar = {
                    AppTopBar(
                        appTopBarState = rememberAppTopBarState(searchState = searchState),
                        titleContent = {
                            Text(
                                text = stringResource(id = R.string.pallet),
                                color = AppTheme.colors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppTheme.typography.h6,
                            )
                        },
                        navigationIcon = {
                            IconButton(onClick = { postEvent(PalletDetailsUiEvent.BackClick) }) {
                                Icon(
                                    icon = AppTheme.icons.x24.arrowBack,
                                    contentDescription = null,
                                    tint = AppTheme.colors.iconPrimary,
                                )
                            }
                        },
                        actions = {
                            IconButton(onClick = { searchState.switchToSearch() }) {
                                Icon(
                                    icon = AppTheme.icons.x24.search,
                                    contentDescription = null,
                                    tint = AppTheme.colors.iconPrimary,
                                )
                            }
                        },
                        searchPlaceholder = {
                            Text(
                                text = stringResource(id = R.string.scan_name_or_PLU),
                                color = AppTheme.colors.textAdditional,
                                style = AppTheme.typography.h6.copy(fontWeight = FontWeight.Normal),
                            )
                        },
                    )
                },
                floatingActionButton = {
                    FloatingActionButton(onClick = { postEvent(PalletDetailsUiEvent.OpenScan) }) {
                        Icon(
                            icon = AppTheme.icons.x24.scanBarcodeRay,
                            contentDescription = null,
                            tint = AppTheme.colors.iconWhite,
                        )
                    }
                },
                backgroundColor = AppTheme.colors.background5,
            ) { innerPadding ->
                LazyColumn(
                    modifier = Modifier
                        .padding(innerPadding)
                        .fillMaxSize(),
                ) {
                    // The pallet and sort headers are hidden while searching, leaving only the
                    // matching positions.
                    if (!isSearchActive) {
                        item { PalletHeader(state) }
                        item { SortHeader(state) }
                    }
                    // With a NOT_FOUND search result, a message row is shown above whatever
                    // positions the state still holds.
                    if (state.searchResultType == SearchResultType.NOT_FOUND) {
                        item { SearchMessage(stringResource(R.string.nothing_found)) }
                    }
                    // Rows are keyed by position id, so each id must be unique in the list, since
                    // LazyColumn rejects duplicate keys. The query is passed for highlighting only
                    // while search is active. A photo click opens the gallery with the full-size
                    // URL, falls back to the plain photo URL, and does nothing if neither exists.
                    items(state.positions, key = { it.id }) { position ->
                        ActPosition(
                            item = position,
                            highlightString = if (isSearchActive) searchState.searchQuery else "",
                            modifier = Modifier.clickable {
                                // Only the id is sent; the ViewModel can answer with one of the
                                // Open...Position route events handled above.
                                postEvent(PalletDetailsUiEvent.OnProductClicked(position.id))
                            },
                            photoClick = {
                                (position.fullSizePhotoUrl ?: position.photoUrl)?.let { url ->
                                    navigator.push(
                                        GalleryScreen(listOf(url), 0).withTransition(NodeTransition.SlideFromDownToUp)
                                    )
                                }
                            },
                        )
                        // A divider follows every position row, including the last.
                        ContentDivider()
                    }
                }
            }
        }
    }

    /**
     * The pallet and TTN lines take an entrusted flag from the state; the supplier line passes
     * null, so it never shows a shield.
     */
    @Composable
    private fun PalletHeader(state: PalletDetailsUiState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.surface)
                .padding(AppTheme.dimens.offset.side),
        ) {
            HeaderValue(stringResource(R.string.pallet), state.palletNumber, state.isPalletEntrusted)
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
            HeaderValue(stringResource(R.string.ttn_number), state.ttnNumber, state.isTtnEntrusted)
            Spacer(modifier = Modifier.height(AppTheme.dimens.offset.dp8))
            HeaderValue(stringResource(R.string.supplier), state.supplierName, null)
        }
        ContentDivider()
    }

    /** A header line; [isEntrusted] draws its check (entrusted) or cross shield, null none. */
    @Composable
    private fun HeaderValue(title: String, value: String?, isEntrusted: Boolean?) {
        Text(text = title, style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A missing value is drawn as a dash.
            Text(
                text = value ?: "-",
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body1,
                color = AppTheme.colors.textPrimary,
            )
            when (isEntrusted) {
                true -> Icon(icon = AppTheme.icons.x24.checkShieldFilled, tint = AppTheme.colors.positive)
                false -> Icon(icon = AppTheme.icons.x24.crossShieldFilled, tint = AppTheme.colors.attention)
                null -> Unit
            }
        }
    }

    /**
     * The sort icon and label form one click target that posts OpenSortSettings.
     */
    @Composable
    private fun SortHeader(state: PalletDetailsUiState) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label is uppercased at runtime, so the string resource keeps its normal case.
            Text(
                text = stringResource(R.string.acts_disagreement_act_position_count).uppercase(),
                style = AppTheme.typography.overline,
                color = AppTheme.colors.textSecondary,
            )
            // Icon and text are stacked in the same Box at its end; the text's end padding equals
            // the small icon size, so the text stops before the icon and the two do not overlap.
            Box(
                modifier = Modifier.clickable { postEvent(PalletDetailsUiEvent.OpenSortSettings) },
                contentAlignment = Alignment.CenterEnd,
            ) {
                Icon(
                    AppTheme.icons.x24.sorting,
                    Modifier
                        .size(AppTheme.dimens.size.iconSmall)
                        .padding(start = AppTheme.dimens.offset.dp4),
                    tint = AppTheme.colors.iconSecondary,
                )
                Text(
                    modifier = Modifier.padding(end = AppTheme.dimens.size.iconSmall),
                    text = when (state.sortType) {
                        // The when has no else branch, so a new SortType value needs its own label
                        // here or this code stops compiling.
                        SortType.PRODUCT_UNIT -> stringResource(R.string.acts_disagreement_quantity_sort_type_product_unit)
                        SortType.DISCREPANCY -> stringResource(R.string.acts_disagreement_quantity_sort_type_discrepancy)
                    },
                    style = AppTheme.typography.captionMedium,
                    color = AppTheme.colors.textSecondary,
                )
            }
        }
    }

    /**
     * Draws a full-width line in the secondary text colour; here it shows the nothing-found
     * message.
     */
    @Composable
    private fun SearchMessage(text: String) {
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            style = AppTheme.typography.body1,
            color = AppTheme.colors.textSecondary,
        )
    }
}
