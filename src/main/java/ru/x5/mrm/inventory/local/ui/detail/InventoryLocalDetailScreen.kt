/*
 * Shows one local inventory, chosen by id, as a screen with a collapsing top bar that holds the
 * header and a search field, a list of positions, and a footer with scan and finishing actions. As
 * a VMScreen, ScreenContent draws uiState and turns taps, hardware scans and search text into
 * InventoryLocalDetailUIEvent posts. HandleRouteEvents turns route events from the view model into
 * navigation, bottom sheets or activity launches, and sends their results back as UI events. A
 * retail config flag, read once, picks the layout: either search is shown, or the total sum and
 * the difference list are shown. Header, ListHeader and ListItem map view-model models into the
 * data of the shared local inventory components.
 */
package ru.x5.mrm.inventory.local.ui.detail

import ru.x5.mrm.inventory.local.ui.detail.mapper.PositionsSortTypeMapper
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.focus.FocusManager
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.times
import androidx.lifecycle.viewmodel.compose.viewModel
import org.koin.compose.koinInject
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppSecondaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.LocalInventoryConfig
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheetResult
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryPositionsSortingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryPositionsSortingBottomSheetResult
import ru.x5.mrm.inventory.local.domain.list.Type
import ru.x5.mrm.inventory.local.ui.detail.mapper.InventoryLocalDetailDifferenceMapper
import ru.x5.mrm.inventory.local.ui.detail.mapper.UiLocalInventoryPositionsSortingMapper
import ru.x5.mrm.inventory.local.ui.detail.model.InventoryLocalDetailRouteEvent
import ru.x5.mrm.inventory.local.ui.detail.model.InventoryLocalDetailUIEvent
import ru.x5.mrm.inventory.local.ui.detail.model.InventoryLocalDetailUIState
import ru.x5.mrm.inventory.local.ui.listDifferences.InventoryLocalListDifferencesScreen
import ru.x5.mrm.inventory.local.ui.positionCounting.PositionCountingScreen
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.navigation.withTransition
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner
import androidx.compose.foundation.background
import androidx.compose.ui.unit.dp
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryDetailHeader
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionCard
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionListHeader
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryHeaderData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionCardData
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryPositionsSorting
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType
import ru.x5.mrm.inventory.local.ui.detail.model.PositionSortType
import ru.x5.mrm.inventory.local.ui.model.UiInventoryItem
import ru.x5.mrm.inventory.local.ui.model.UiInventoryPosition

/**
 * inventoryId is the only state the screen holds itself; writeToParcel stores it and Creator
 * rebuilds the screen from it, while everything else is taken from the view model's uiState.
 */
class InventoryLocalDetailScreen(
    private val inventoryId: Long
) : VMScreen<InventoryLocalDetailUIEvent, InventoryLocalDetailUIState, InventoryLocalDetailRouteEvent>() {

    /**
     * viewModel() returns the instance already held by the current ViewModelStoreOwner or creates
     * one, so recomposition keeps the same view model and its state.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<InventoryLocalDetailUIEvent, InventoryLocalDetailUIState, InventoryLocalDetailRouteEvent, *> {
        return viewModel<InventoryLocalDetailViewModel>()
    }

    @Composable
    override fun ScreenContent() {
        // Passes the inventory id to the view model, so the uiState drawn below is filled for this
        // inventory.
        InitEffect {
            postEvent(InventoryLocalDetailUIEvent.Init(inventoryId))
        }

        // The config provider comes from Koin; it is only used to read the flag below.
        val retailConfigProvider = koinInject<RetailConfigProvider>()

        // remember has no keys, so the flag is read once while the screen stays in composition; a
        // later config change has no effect until the screen is composed again.
        val isVisibleSearchIcon = remember() {
            retailConfigProvider.getConfig(LocalInventoryConfig::class).isVisibleSearchIcon
        }
        // Both flags are the negation of the search flag, so only two layouts exist: with
        // isVisibleSearchIcon true there is a search icon but no total sum and no difference-list
        // button (Confirm is shown instead), and with it false the reverse holds.
        val isVisibleTotalSum = !isVisibleSearchIcon
        val isVisibleListDifferencesButton = !isVisibleSearchIcon

        // Clearing uiMessage on dismiss lets the LaunchedEffect below start again when the next
        // message is set.
        val snackbarHostState = rememberUiMessageHostState(
            onDismiss = { uiMessage = null },
        )

        // The effect restarts each time uiMessage changes and skips null; the !! after the null
        // check is needed because a mutable property cannot be smart-cast.
        LaunchedEffect(uiMessage) {
            if (uiMessage != null) {
                snackbarHostState.show(uiMessage!!)
            }
        }

        // type is only used as the remember key below, so isScanAvailable is recomputed once the
        // inventory loads or its type changes.
        val type = uiState.inventoryItem?.type

        // Scanning is unavailable only for scheduled inventories when the search icon is hidden
        val isScanAvailable = remember(type) {
            // Traced: search flag false and type SCHEDULE gives false; search flag false and no
            // inventory loaded yet gives null != SCHEDULE, which is true; search flag true always
            // gives true.
            isVisibleSearchIcon || uiState.inventoryItem?.type != Type.SCHEDULE
        }

        // The hardware scanner listens only when nothing is loading and scanning is allowed for
        // this inventory type.
        HardwareBarcodeScanner(
            { barcode -> postEvent(InventoryLocalDetailUIEvent.ScanResult(barcode)) },
            { error -> postError(error) },
            !isLoading && isScanAvailable,
        )

        // Every action below clears focus before posting its event, so the search field loses
        // focus and the keyboard closes before navigation or a sheet opens.
        val focusManager = LocalFocusManager.current
        val searchState = rememberAppTopBarSearchState()
        // Each query change posts Search, and the view model answers with a filtered
        // uiState.positions; the list below always draws that list and does no filtering itself.
        searchState.onSearchQueryChange {
            postEvent(InventoryLocalDetailUIEvent.Search(it))
        }
        val topBarState = rememberCollapsingAppTopBarState(
            rememberAppTopBarState(
                searchState = searchState,
            )
        )
        // canScroll makes the top bar collapse and expand with list scrolling only while search is
        // inactive; while search is active the effect below keeps it collapsed.
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
            state = topBarState.appTopBarState.topAppBarState,
            canScroll = { searchState.currentValue == AppTopBarSearchStateValue.Inactive },
        )
        // Keyed on the search state, so it runs once per switch: entering search collapses the bar
        // and hides the header, and leaving it clears focus to close the keyboard.
        LaunchedEffect(searchState.currentValue) {
            when (searchState.currentValue) {
                AppTopBarSearchStateValue.Active -> {
                    topBarState.collapse()
                }

                AppTopBarSearchStateValue.Inactive -> {
                    focusManager.clearFocus()
                }
            }
        }

        // The list state is remembered here, outside the loader, so the scroll position is kept
        // across recompositions.
        val listState = rememberLazyListState()

        // While isLoading is true the loader covers the content; the same flag also turns the
        // hardware scanner off.
        LoaderV2(isShowLoading = isLoading) {
            AppScaffold(
                modifier = Modifier,
                appScaffoldState = rememberAppScaffoldState(uiMessageHostState = snackbarHostState),
                backgroundColor = AppTheme.colors.background5,
                topBar = {
                    CollapsingAppTopBar(
                        state = topBarState,
                        scrollBehavior = scrollBehavior,
                        title = {
                            val title = stringResource(ru.x5.mrm.resources.R.string.local_inventory)
                            val subtitle = if (topBarState.isCollapsed) uiState.inventoryItem?.name else null
                            Column(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    text = title,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = AppTheme.colors.textPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = AppTheme.typography.h6,
                                )
                                // subtitle is null while the bar is expanded or before an
                                // inventory is loaded, so the second line appears only in the
                                // collapsed bar.
                                subtitle?.let {
                                    Text(
                                        text = it,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(top = AppTheme.dimens.offset.dp2),
                                        color = AppTheme.colors.textSecondary,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                        style = AppTheme.typography.body2,
                                    )
                                }
                            }
                        },
                        navigationIcon = {
                            IconButton(
                                onClick = {
                                    focusManager.clearFocus()
                                    postEvent(InventoryLocalDetailUIEvent.BackClick)
                                }
                            ) {
                                Icon(
                                    icon = AppTheme.icons.x24.arrowBack,
                                    tint = AppTheme.colors.iconPrimary,
                                )
                            }
                        },
                        actions = {
                            if (isVisibleSearchIcon && !uiState.positions.isNullOrEmpty()) {
                                // The search button needs both the config flag and at least one
                                // position; a null list counts as empty, so it stays hidden until
                                // positions load.
                                IconButton(
                                    onClick = { searchState.switchToSearch() },
                                ) {
                                    Icon(
                                        icon = AppTheme.icons.x24.search,
                                        tint = AppTheme.colors.iconPrimary,
                                    )
                                }
                            }
                        },
                        elevation = AppTheme.elevations.tiny,
                        collapsedElevation = AppTheme.elevations.small,
                        searchPlaceholder = {
                            Text(text = stringResource(ru.x5.mrm.resources.R.string.plu_comma_name), color = AppTheme.colors.textAdditional, style = AppTheme.typography.h6.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Normal))
                        },
                        collapsingContent = {
                            uiState.inventoryItem?.let { inventory ->
                                Header(inventory, isVisibleTotalSum) {
                                    // The route event EditName handled in HandleRouteEvents opens
                                    // the name editing sheet, and its result comes back as
                                    // NameChanged.
                                    focusManager.clearFocus()
                                    postEvent(InventoryLocalDetailUIEvent.EditName)
                                }
                            }
                        },
                    )
                },
                bottomBar = {
                    AppFooterBar({
                        // The row spans the footer with side padding; the scan button, if present,
                        // comes first and the main button takes the remaining width through
                        // weight(1f).
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Same condition as isScanAvailable but evaluated on each
                            // recomposition; hiding the button here matches the hardware scanner
                            // being off.
                            if (isVisibleSearchIcon || uiState.inventoryItem?.type != Type.SCHEDULE) {
                                AppTextButton(
                                    onClick = {
                                        focusManager.clearFocus()
                                        postEvent(InventoryLocalDetailUIEvent.Scan)
                                    },
                                    text = stringResource(ru.x5.mrm.resources.R.string.scan)
                                )
                                // The spacer exists only together with the scan button, so without
                                // it the main button starts at the left padding.
                                Spacer(Modifier.width(AppTheme.dimens.offset.side))
                            }

                            // Which button appears depends only on the config variant: the
                            // difference list when the search icon is hidden, otherwise Confirm.
                            if (isVisibleListDifferencesButton) {
                                // Keyed on the positions list, so the button becomes enabled as
                                // soon as a non-empty list arrives; null or empty keeps it
                                // disabled.
                                val isListDifferencesButtonEnable = remember(uiState.positions) {
                                    !uiState.positions.isNullOrEmpty()
                                }
                                AppSecondaryButton(
                                    onClick = {
                                        focusManager.clearFocus()
                                        postEvent(InventoryLocalDetailUIEvent.OpenDifferenceList)
                                    },
                                    modifier = Modifier.weight(1f),
                                    enabled = isListDifferencesButtonEnable,
                                    text = stringResource(ru.x5.mrm.resources.R.string.list_of_differences),
                                )
                            } else {
                                // Confirm is posted without checking the positions, so this button
                                // is enabled even with an empty list.
                                AppPrimaryButton(
                                    onClick = { 
                                        focusManager.clearFocus()
                                        postEvent(InventoryLocalDetailUIEvent.Confirm) 
                                    },
                                    modifier = Modifier.weight(1f),
                                    text = stringResource(ru.x5.mrm.resources.R.string.ready_state),
                                )
                            }
                        }
                    })
                }
            ) { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .nestedScroll(scrollBehavior.nestedScrollConnection)
                ) {
                    // The divider indent is two side offsets plus the image size, so dividers
                    // start after the photo column; with, for example, side 16.dp and imageM 40.dp
                    // it is 2 × 16 + 40 = 72.dp.
                    val positionDividerPadding = 2 * AppTheme.dimens.offset.side + AppTheme.dimens.size.imageM

                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = listState
                    ) {
                        // The header item is always in the list with a fixed key, even when it
                        // draws nothing, so position items never move to index 0 when the header
                        // content changes.
                        item(
                            key = "header",
                        ) {
                            // The sort header shows only with positions, a known sort type and an
                            // empty query; otherwise, during an active search with text, a count
                            // label is shown, for example the found string followed by 3,
                            // uppercased, for three matches. The !! operators rely on the checks
                            // in these conditions.
                            if (!uiState.positions.isNullOrEmpty() && uiState.sortType != null && searchState.searchQuery.isEmpty()) {
                                ListHeader(
                                    positions = uiState.positions!!,
                                    sortType = uiState.sortType!!,
                                    onSortClick = {
                                        focusManager.clearFocus()
                                        postEvent(InventoryLocalDetailUIEvent.OpenSortSettings)
                                    }
                                )
                            } else if (!uiState.positions.isNullOrEmpty() && searchState.currentValue == AppTopBarSearchStateValue.Active && searchState.searchQuery.isNotEmpty()) {
                                Text(
                                    text = "${stringResource(ru.x5.mrm.resources.R.string.found)} ${uiState.positions!!.size}"
                                        .uppercase(),
                                    modifier = Modifier.padding(
                                        start = AppTheme.dimens.offset.side,
                                        end = AppTheme.dimens.offset.side,
                                        top = AppTheme.dimens.offset.dp32,
                                        bottom = AppTheme.dimens.offset.dp16,
                                    ),
                                    color = AppTheme.colors.textSecondary,
                                    style = AppTheme.typography.overline,
                                )
                            }
                        }

                        // Null positions, meaning not loaded yet, become an empty list, so the
                        // column then holds only the header item.
                        val items = uiState.positions ?: listOf()

                        // LazyColumn needs distinct keys, so each position must have its own id;
                        // the key is built from the id, so a null id becomes position_null.
                        itemsIndexed(
                            items = items,
                            key = { _, item -> "position_${item.id}" },
                        ) { _, item ->
                            PositionItem(
                                item = item,
                                searchState = searchState,
                                isVisibleSearchIcon = isVisibleSearchIcon,
                                focusManager = focusManager,
                                dividerPadding = positionDividerPadding,
                            )
                        }
                    }

                    // Only an empty, non-null list shows an empty state; a null list shows
                    // nothing. With search inactive it is the empty-inventory message, and with
                    // search active it is the nothing-found message.
                    if (uiState.positions?.isEmpty() == true) {
                        if (searchState.currentValue == AppTopBarSearchStateValue.Inactive) {
                            ListEmptyState(
                                icon = AppTheme.icons.x24.box,
                                text = stringResource(ru.x5.mrm.resources.R.string.local_inventory_empty_position_list_message),
                                modifier = Modifier
                                    .fillMaxSize(),
                                backgroundColor = AppTheme.colors.background5,
                            )
                        } else {
                            ListEmptyState(
                                icon = AppTheme.icons.x24.searchOff,
                                text = stringResource(ru.x5.mrm.resources.R.string.nothing_found),
                                modifier = Modifier
                                    .fillMaxSize(),
                                backgroundColor = AppTheme.colors.background5,
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    override fun HandleRouteEvents() {
        // currentOrThrow throws if no navigator or router is provided above this screen.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow
        val context: Context = LocalContext.current
        // The activity is only used to resolve strings for the scanner parameters.
        val activity = context.getActivity()

        // Only a true result from the auth contract posts GkAuthSuccess; a false result is
        // ignored.
        val openGkAuth = rememberLauncherForActivityResult(router.contractGKAuth()) { result ->
            if (result) {
                viewModel.postEvent(InventoryLocalDetailUIEvent.GkAuthSuccess)
            }
        }

        // The scan contract returns a list; null or empty is ignored, and with several codes only
        // the first one is posted, the same way a hardware scan is posted.
        val openScan = rememberLauncherForActivityResult(router.contractScan()) { result ->
            if (!result.isNullOrEmpty()) {
                postEvent(InventoryLocalDetailUIEvent.ScanResult(result.first()))
            }
        }

        // Sorting results are mapped from the UI sorting back to a PositionSortType; OpenSort
        // below maps the other way, so the sheet opens with the current sort type.
        ResultEffect<LocalInventoryPositionsSortingBottomSheetResult> { sortingResult ->
            postEvent(InventoryLocalDetailUIEvent.SortSettingsResult(PositionsSortTypeMapper(sortingResult.sorting)))
        }

        // The edited name goes back to the view model unchanged as NameChanged.
        ResultEffect<LocalInventoryNameEditingBottomSheetResult> { nameResult ->
            postEvent(InventoryLocalDetailUIEvent.NameChanged(nameResult.name))
        }

        RouteEventsEffect (
            onEvent = { event ->
                when (event) {
                    is InventoryLocalDetailRouteEvent.Back -> {
                        // Back removes this screen from the stack.
                        navigator.pop()
                    }

                    is InventoryLocalDetailRouteEvent.Login -> {
                        // The auth result arrives in the openGkAuth callback above.
                        openGkAuth.launch(Any())
                    }

                    is InventoryLocalDetailRouteEvent.OpenSort -> {
                        // The sheet's choice is returned through the ResultEffect for
                        // LocalInventoryPositionsSortingBottomSheetResult above.
                        navigator.showBottomSheet(
                            LocalInventoryPositionsSortingBottomSheet(
                                UiLocalInventoryPositionsSortingMapper(
                                    event.type
                                )
                            )
                        )
                    }

                    is InventoryLocalDetailRouteEvent.EditName -> {
                        // The sheet gets the current name from the event; its result is handled by
                        // the ResultEffect for LocalInventoryNameEditingBottomSheetResult above.
                        navigator.showBottomSheet(
                            LocalInventoryNameEditingBottomSheet(
                                event.name,
                                false
                            )
                        )
                    }

                    is InventoryLocalDetailRouteEvent.OpenGallery -> {
                        // The gallery opens at event.position within event.photos and slides in
                        // from the bottom.
                        navigator.push(
                            GalleryScreen(
                                photoUrls = event.photos,
                                photoIndex = event.position,
                            ).withTransition(NodeTransition.SlideFromDownToUp)
                        )
                    }

                    is InventoryLocalDetailRouteEvent.OpenScan -> {
                        // The scanner accepts product or price tag formats and allows manual
                        // entry; its result goes to the openScan callback above.
                        openScan.launch(
                            DefaultScannerActivityParameters(
                                false,
                                barcodeFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                                title = activity.getString(ru.x5.mrm.resources.R.string.scan_product_barcode_or_mark),
                                isAvailableManualEnter = true,
                                manualEnterButtonText = activity.getString(ru.x5.mrm.resources.R.string.manual_enter),
                            )
                        )
                    }

                    is InventoryLocalDetailRouteEvent.OpenPositionCounting -> {
                        // Every counting parameter comes from the route event, so the counting
                        // screen depends on nothing held by this screen.
                        navigator.push(
                            PositionCountingScreen(
                                positionId = event.positionId,
                                netWeight = event.netWeight,
                                docNumber = event.docNumber,
                                sourceType = event.sourceType,
                                isNewPosition = event.isNewPosition,
                                inventoryId = event.inventoryId,
                                searchPlu = event.searchPlu,
                            )
                        )
                    }

                    is InventoryLocalDetailRouteEvent.OpenDifferenceList -> {
                        // event.detail is mapped to the difference screen's data, and the screen
                        // slides in from the right.
                        navigator.push(
                            InventoryLocalListDifferencesScreen(
                                screenData = InventoryLocalDetailDifferenceMapper(
                                    event.detail
                                )
                            )
                                .withTransition(
                                    transition = NodeTransition.SlideFromRightToLeft
                                )
                        )
                    }
                }
            }
        )
    }

    /**
     * Only inventoryId is written; Creator.createFromParcel reads exactly one long, so both must
     * change together.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeLong(inventoryId)
    }

    /**
     * Returns 0 because the parcel holds only a long and no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InventoryLocalDetailScreen> = Creator()
    }

    /**
     * Rebuilds the screen from the single long written by writeToParcel; the view model then
     * reloads the rest after the Init event.
     */
    class Creator : Parcelable.Creator<InventoryLocalDetailScreen> {
        override fun createFromParcel(source: Parcel): InventoryLocalDetailScreen {
            val inventoryID = source.readLong()
            return InventoryLocalDetailScreen(inventoryId = inventoryID)
        }

        /**
         * Returns an empty array of the requested size, filled with nulls.
         */
        override fun newArray(size: Int): Array<InventoryLocalDetailScreen?> = arrayOfNulls(size)
    }

    /**
     * Draws one position card followed by a divider and links its callbacks to UI events. When
     * item.id is null, a card click still clears focus but no event is posted, and photo and
     * delete clicks do nothing. Search text is passed for highlighting only in the search-icon
     * variant, and whether a card can be deleted comes from uiState.canAddOrDeletePositions.
     */
    @Composable
    private fun PositionItem(
        item: UiInventoryPosition,
        searchState: AppTopBarSearchState,
        isVisibleSearchIcon: Boolean,
        focusManager: FocusManager,
        dividerPadding: Dp,
    ) {
        ListItem(
            item = item,
            onCardClick = {
                focusManager.clearFocus()
                item.id?.let { postEvent(InventoryLocalDetailUIEvent.PositionCardClick(it)) }
            },
            onPhotoClick = { item.id?.let { postEvent(InventoryLocalDetailUIEvent.PositionPhotoClick(it)) } },
            onDeleteClick = { item.id?.let { postEvent(InventoryLocalDetailUIEvent.PositionDeleteClick(it)) } },
            searchQuery = if (isVisibleSearchIcon) searchState.searchQuery else "",
            canBeDeleted = uiState.canAddOrDeletePositions,
        )
        ContentDivider(startIndent = dividerPadding)
    }
}

private const val HEADER_KEY = "header"
private const val POSITION_KEY_PREFIX = "position_"

/**
 * Maps a UiInventoryItem to UiLocalInventoryHeaderData, rebuilt only when the inventory value
 * changes. Both when expressions over the domain type and the state are used as values, so they
 * must be exhaustive, and a new enum constant would fail to compile until it is mapped here.
 */
@Composable
internal fun Header(
    inventory: UiInventoryItem,
    isVisibleTotalSum: Boolean = false,
    onEditClick: () -> Unit,
) {
    val headerData = remember(inventory) {
        UiLocalInventoryHeaderData(
            id = inventory.id,
            docNumber = inventory.docNumber,
            name = inventory.name,
            creationDateTime = inventory.creationDateTime,
            positionsCounted = inventory.positionsCounted,
            type = when (inventory.type) {
                // Each domain inventory type maps to the UI type of the same name.
                ru.x5.mrm.inventory.local.domain.list.Type.MANUAL -> UiLocalInventoryType.MANUAL
                ru.x5.mrm.inventory.local.domain.list.Type.AUTO -> UiLocalInventoryType.AUTO
                ru.x5.mrm.inventory.local.domain.list.Type.SAP -> UiLocalInventoryType.SAP
                ru.x5.mrm.inventory.local.domain.list.Type.SCHEDULE -> UiLocalInventoryType.SCHEDULE
            },
            state = when (inventory.state) {
                // Only NEW and IN_PROGRESS exist for the item state, and each maps to the UI state
                // of the same name.
                UiInventoryItem.State.NEW -> UiLocalInventoryState.NEW
                UiInventoryItem.State.IN_PROGRESS -> UiLocalInventoryState.IN_PROGRESS
            },
            totalSum = inventory.totalSum,
        )
    }

    // The background comes before the paddings, so the appbar color also fills the padded area:
    // side offset horizontally, dp8 on top and dp16 at the bottom.
    LocalInventoryDetailHeader(
        modifier = Modifier
            .background(AppTheme.colors.appbar)
            .padding(
                horizontal = AppTheme.dimens.offset.side,
                vertical = 0.dp
            )
            .padding(
                start = 0.dp,
                top = AppTheme.dimens.offset.dp8,
                end = 0.dp,
                bottom = AppTheme.dimens.offset.dp16
            ),
        data = headerData,
        isVisibleTotalSum = isVisibleTotalSum,
        onEditClick = onEditClick
    )
}

/**
 * Counts positions with a count above zero and maps the sort type for the list header. A null
 * count counts as 0: counts 2.5, null, 0 and 1 give 2 counted out of 4 positions.
 */
@Composable
internal fun ListHeader(
    positions: List<UiInventoryPosition>,
    sortType: PositionSortType,
    onSortClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val countedPositionsQuantity = remember(positions) {
        // Recomputed only when the positions list changes, not on every recomposition.
        positions.filter { (it.count ?: 0f) > 0f }.size
    }
    // Each PositionSortType maps to the UI sorting of the same name; the when is exhaustive over
    // the three values.
    val sorting = remember(sortType) {
        when (sortType) {
            PositionSortType.LAST_COUNTED -> UiLocalInventoryPositionsSorting.LAST_COUNTED
            PositionSortType.NOT_COUNTED -> UiLocalInventoryPositionsSorting.NOT_COUNTED
            PositionSortType.UNIT -> UiLocalInventoryPositionsSorting.UNIT
        }
    }

    LocalInventoryPositionListHeader(
        positionsQuantity = positions.size,
        countedPositionsQuantity = countedPositionsQuantity,
        sorting = sorting,
        onSortClick = onSortClick,
        modifier = modifier,
    )
}

/**
 * Wraps LocalInventoryPositionCard for one position; the card data is rebuilt only when the item
 * or canBeDeleted changes, while the callbacks and searchQuery are passed on each recomposition.
 */
@Composable
internal fun ListItem(
    item: UiInventoryPosition,
    onCardClick: () -> Unit,
    onPhotoClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
    searchQuery: String = "",
    canBeDeleted: Boolean = true,
) {
    // A position with no unit is shown as ProductUnit.ST.
    val cardData = remember(item, canBeDeleted) {
        UiLocalInventoryPositionCardData(
            id = item.id,
            name = item.name,
            plu = item.plu,
            unit = item.unit ?: ProductUnit.ST,
            photoUrl = item.photoUrl,
            count = item.count,
            canBeDeleted = canBeDeleted,
        )
    }

    // Reveal and highlight callbacks are no-ops on this screen.
    LocalInventoryPositionCard(
        data = cardData,
        searchQuery = searchQuery,
        onCardClick = onCardClick,
        onPhotoClick = onPhotoClick,
        onDeleteClick = onDeleteClick,
        onReveal = {},
        onHighlightEnd = {},
        modifier = modifier
    )
}
