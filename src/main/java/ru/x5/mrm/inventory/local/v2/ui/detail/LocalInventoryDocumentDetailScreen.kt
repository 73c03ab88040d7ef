/*
 * Shows one local inventory document and relays everything the user does to a view model. On first
 * composition it posts Init with the document id, then draws uiState: a collapsing top bar with
 * search, a list of positions under a summary header, and a footer with scan and finish actions.
 * Taps, hardware scans and results from other screens all become UI events for the view model. The
 * view model answers with route events, which HandleRouteEvents turns into pops, pushes, bottom
 * sheets or activity launches. uiState.highlightPlu is copied into local state, scrolls the list
 * to that position, and is cleared by the card when its highlight ends.
 */
package ru.x5.mrm.inventory.local.v2.ui.detail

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarSearchStateValue
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarSearchState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryDetailV2Header
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionCard
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionListHeader
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryNameEditingBottomSheetResult
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryPositionsSortingBottomSheet
import ru.x5.mrm.inventory.common.ui.local.bottomSheet.LocalInventoryPositionsSortingBottomSheetResult
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailRouteEvent
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIEvent
import ru.x5.mrm.inventory.local.v2.ui.detail.model.LocalInventoryDocumentDetailUIState
import ru.x5.mrm.inventory.local.v2.ui.participants.LocalInventoryParticipantsScreenResult
import ru.x5.mrm.inventory.local.v2.ui.participants.localInventoryParticipantsScreen
import ru.x5.mrm.inventory.local.v2.ui.position.LocalInventoryDocumentPositionScreenResult
import ru.x5.mrm.inventory.local.v2.ui.position.localInventoryDocumentPositionScreen
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * Screen for one document, identified by inventoryId and kept as a parcel so it can be restored.
 * It is typed by its UI events, UI state and route events, and returns a
 * LocalInventoryDocumentDetailScreenResult to the screen below it when a Result route event
 * arrives.
 */
@Parcelize
class LocalInventoryDocumentDetailScreen(
    private val inventoryId: Long
) : VMScreen<
        LocalInventoryDocumentDetailUIEvent,
        LocalInventoryDocumentDetailUIState,
        LocalInventoryDocumentDetailRouteEvent>(),
    ResultScreen<LocalInventoryDocumentDetailScreenResult> {

    /**
     * Uses the androidx viewModel() factory, so repeated compositions under the same
     * ViewModelStoreOwner get the same LocalInventoryDocumentDetailViewModel instance rather than
     * a new one.
     */
    @Composable
    override fun getViewModel(): BaseScreenViewModel<
            LocalInventoryDocumentDetailUIEvent,
            LocalInventoryDocumentDetailUIState,
            LocalInventoryDocumentDetailRouteEvent,
            *> = viewModel<LocalInventoryDocumentDetailViewModel>()

    /**
     * Registers every launcher and result listener during composition, before RouteEventsEffect,
     * because activity-result launchers must be created unconditionally in composition and only
     * launched later from the event handler.
     */
    @Composable
    override fun HandleRouteEvents() {
        // Navigator and router are read once from composition locals and captured by the callbacks
        // below.
        val navigator = LocalStackNavigator.currentOrThrow
        val router = LocalRouter.currentOrThrow

        // System back does not pop directly; it posts BackClick, and the screen leaves only when a
        // Back or Result route event comes back.
        BackHandler {
            postEvent(LocalInventoryDocumentDetailUIEvent.BackClick)
        }
        // The contract yields a boolean; only true posts GkAuthSuccess, so a failed or cancelled
        // login leaves the view model untouched.
        val openGkAuth = rememberLauncherForActivityResult(
            contract = router.contractGKAuth()
        ) { result ->
            if (result) {
                /** Действие при успешном входе в ГК **/
                viewModel.postEvent(LocalInventoryDocumentDetailUIEvent.GkAuthSuccess)
            }
        }

        // Receives the choice made in the sorting sheet opened by the Sorting route event below
        // and forwards only its sorting value.
        ResultEffect<LocalInventoryPositionsSortingBottomSheetResult> { result ->
            /** Действие при установке параметров сортировки **/
            postEvent(LocalInventoryDocumentDetailUIEvent.SortingResult(result.sorting))
        }
        // Receives the edited name from the sheet opened by the EditName route event.
        ResultEffect<LocalInventoryNameEditingBottomSheetResult> { result ->
            /** Действие при установке названия **/
            postEvent(LocalInventoryDocumentDetailUIEvent.NameChanged(result.name))
        }

        // Receives the outcome of the position screen opened by the Position route event: which
        // PLU was touched and what action was taken on it.
        ResultEffect<LocalInventoryDocumentPositionScreenResult> { result ->
            /** Действие возврата с экрана позиции **/
            postEvent(LocalInventoryDocumentDetailUIEvent.PositionChanged(result.plu, result.changedAction))
        }

        // The scanner may return null or a list of barcodes; only the first is used. For example,
        // a result of ["A", "B"] posts ScanResult("A"), while null or an empty list posts nothing.
        val openScan = rememberLauncherForActivityResult(
            contract = router.contractScan()
        ) { barcodeList ->
            barcodeList?.firstOrNull()?.let { barcode ->
                /** Действие при сканировании штрихкода **/
                postEvent(LocalInventoryDocumentDetailUIEvent.ScanResult(barcode))

            }
        }
        // The content of the participants result is not read; returning from that screen is enough
        // to post ParticipantsUpdated.
        ResultEffect<LocalInventoryParticipantsScreenResult> { result ->
            /** Действие возврата с экрана участников **/
            postEvent(LocalInventoryDocumentDetailUIEvent.ParticipantsUpdated)
        }
        // Read here because stringResource is composable and cannot be called inside the
        // non-composable route-event lambda where the scanner is launched.
        val scanDescription = stringResource(R.string.scan_product)

        // Maps each route event from the view model to exactly one navigation action.
        RouteEventsEffect {
            when (it) {
                is LocalInventoryDocumentDetailRouteEvent.Back -> {
                    // Plain pop with no result delivered.
                    navigator.pop()
                }

                is LocalInventoryDocumentDetailRouteEvent.EditName -> {
                    // Opens the name sheet with the current name and a false flag; its answer
                    // arrives through the NameEditing ResultEffect above.
                    navigator.showBottomSheet(
                        LocalInventoryNameEditingBottomSheet(
                            it.name,
                            false
                        )
                    )
                }

                is LocalInventoryDocumentDetailRouteEvent.Login -> {
                    // Starts the GK login activity; its outcome is handled by the openGkAuth
                    // callback.
                    openGkAuth.launch(Any())
                }

                is LocalInventoryDocumentDetailRouteEvent.Gallery -> {
                    // Opens the gallery at the given photo position, sliding up from the bottom.
                    navigator.push(
                        GalleryScreen(
                            it.photos,
                            it.position
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is LocalInventoryDocumentDetailRouteEvent.Scan -> {
                    // Camera scanning goes through this launcher, with the prepared description
                    // shown by the scanner; the first barcode returns through openScan.
                    openScan.launch(
                        DefaultScannerActivityParameters(
                            description = scanDescription)
                    )
                }

                is LocalInventoryDocumentDetailRouteEvent.Sorting -> {
                    // Opens the sorting sheet preset to the current sorting.
                    navigator.showBottomSheet(
                        LocalInventoryPositionsSortingBottomSheet(
                            it.sorting
                        )
                    )
                }

                is LocalInventoryDocumentDetailRouteEvent.Position -> {
                    // Pushes the position screen with data built by the view model; its answer
                    // returns through the position ResultEffect.
                    navigator.push(
                        localInventoryDocumentPositionScreen(
                            it.screenData
                        ).withTransition(NodeTransition.SlideFromRightToLeft)
                    )
                }

                is LocalInventoryDocumentDetailRouteEvent.Participants -> {
                    // Pushes the participants screen, sliding up from the bottom.
                    navigator.push(
                        localInventoryParticipantsScreen(
                            it.screenData
                        ).withTransition(NodeTransition.SlideFromDownToUp)
                    )
                }

                is LocalInventoryDocumentDetailRouteEvent.Result -> {
                    // Pops this screen and hands the result upward, keyed by the canonical name of
                    // the result class this screen declares through ResultScreen. The cast fails
                    // with an exception if that class has no canonical name.
                    pop(
                        navigator,
                        LocalInventoryDocumentDetailScreenResult::class.java.canonicalName as String,
                        it.screenResult
                    )
                }
            }
        }
    }

    /**
     * Draws the screen from uiState and local UI state; every user action becomes a posted UI
     * event.
     */
    @Composable
    override fun ScreenContent() {
        // The only place inventoryId is used: it is sent with Init so the view model knows which
        // document to load.
        InitEffect {
            postEvent(
                LocalInventoryDocumentDetailUIEvent.Init(
                    inventoryId = inventoryId
                )
            )
        }
        AppTheme {
            SystemUi {
                // The dismiss callback clears uiMessage so the effect below does not show the same
                // message again.
                val messageState = rememberUiMessageHostState(
                    onDismiss = {
                        uiMessage = null
                    }
                )
                // Runs each time uiMessage changes; a null value dismisses the message shown.
                LaunchedEffect(uiMessage) {
                    // Shows the new message, or, when uiMessage is null, dismisses whatever is on
                    // screen.
                    uiMessage?.let { messageState.show(it) } ?: messageState.dismiss()
                }
                // Focus is cleared before most actions so an open keyboard or focused search field
                // does not stay active across navigation.
                val focusManager = LocalFocusManager.current
                // Hardware scans post the same ScanResult event as camera scans, so both paths
                // share one handling in the view model.
                HardwareBarcodeScanner(
                    onDetectedBarcode = {
                        postEvent(
                            LocalInventoryDocumentDetailUIEvent.ScanResult(
                                it
                            )
                        )
                    },
                    onError = ::postError,
                    /**
                     *  Пока идёт загрузка или инвентаризация не загружена - не обрабатываем сканы
                     */
                    enabled = !isLoading && uiState.inventory != null
                )
                // Search query changes are only forwarded; the list shows uiState.positions as
                // given, so any filtering by query is left to the handler of Search.
                val searchState = rememberAppTopBarSearchState()
                searchState.onSearchQueryChange {
                    postEvent(LocalInventoryDocumentDetailUIEvent.Search(it))
                }
                // Wraps the top bar state, which holds the search state, so collapse and search
                // can be driven together.
                val collapsingState = rememberCollapsingAppTopBarState(
                    rememberAppTopBarState(
                        searchState = searchState
                    )
                )
                // The bar collapses as the list scrolls, but canScroll is false while search is
                // active, so scrolling results does not collapse the bar during a search.
                val scrollBehavior = TopAppBarDefaults
                    .exitUntilCollapsedScrollBehavior(
                        state = collapsingState.appTopBarState.topAppBarState, canScroll = {
                            searchState.currentValue == AppTopBarSearchStateValue.Inactive
                        }
                    )
                // Reruns on every change of search mode. Entering search expands the bar and drops
                // focus.
                LaunchedEffect(searchState.currentValue) {
                    when (searchState.currentValue) {
                        AppTopBarSearchStateValue.Active -> {
                            collapsingState.expand()
                            focusManager.clearFocus()
                        }

                        AppTopBarSearchStateValue.Inactive -> {
                            // Leaving search collapses the bar only if it is expanded and the
                            // query is blank, so a query left in place keeps the bar expanded.
                            if (!collapsingState.isCollapsed && searchState.searchQuery.isNullOrBlank()) {
                                collapsingState.collapse()
                            }
                        }
                    }
                }
                // Shared by the LazyColumn and the highlight effect, which scrolls it.
                val listState = rememberLazyListState()
                // Local copy of the PLU to highlight, so a card can clear it when its highlight
                // ends without a round trip through the view model. It is set only by the effect
                // below and cleared only by onHighlightEnd.
                val highlightPlu = remember {
                    // Starts as null, so no card is highlighted until the view model names a PLU.
                    mutableStateOf<String?>(null)
                }
                /**
                 * Обрабатываем подсветку и позицию скроллинга списка сканированных товаров
                 * */
                LaunchedEffect(uiState.highlightPlu) {
                    // A null highlightPlu from the view model does not clear the local copy; only
                    // onHighlightEnd does.
                    val plu = uiState.highlightPlu
                    if (plu != null) {
                        highlightPlu.value = plu
                        // Example: positions [A, B, C] and highlightPlu B give index 1 and a
                        // scroll to list item 2. A PLU missing from the list gives -1, so the card
                        // state is set but no scroll happens.
                        val index = uiState.positions.indexOfFirst { it.plu == plu }
                        if (index >= 0) {
                            // первый элемент списка - заголовок
                            listState.animateScrollToItem(index + 1)
                        }
                    }
                }
                // While isLoading is true the loader is shown over the whole scaffold.
                LoaderV2(isLoading) {
                    // The scaffold hosts the message state created above, so uiMessage shows
                    // inside it.
                    AppScaffold(
                        appScaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = messageState
                        ),
                        topBar = {
                            CollapsingAppTopBar(
                                state = collapsingState,
                                title = {
                                    val subtitle = if (collapsingState.isCollapsed) {
                                        // The inventory name appears as a subtitle only when
                                        // collapsed; while expanded, the collapsing header below
                                        // shows the inventory instead.
                                        uiState.inventory?.name
                                    } else {
                                        null
                                    }
                                    Column(
                                        modifier = Modifier.fillMaxWidth(),
                                        verticalArrangement = Arrangement.Top,
                                        horizontalAlignment = Alignment.Start,
                                    ) {
                                        // Fixed screen title, kept to one line and cut with an
                                        // ellipsis.
                                        Text(
                                            text = stringResource(
                                                id = R.string.local_inventory
                                            ),
                                            modifier = Modifier
                                                .fillMaxWidth(),
                                            color = AppTheme.colors.textPrimary,
                                            overflow = TextOverflow
                                                .Ellipsis,
                                            maxLines = 1,
                                            style = AppTheme.typography.h6,
                                        )
                                        // No subtitle row at all while expanded or while no
                                        // inventory is loaded.
                                        subtitle?.let {
                                            Text(
                                                text = it,
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(top = AppTheme.dimens.offset.dp2),
                                                color = AppTheme.colors.textSecondary,
                                                overflow = TextOverflow
                                                    .Ellipsis,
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
                                            postEvent(
                                                LocalInventoryDocumentDetailUIEvent.BackClick
                                            )
                                        }
                                    ) {
                                        // Back arrow; its click clears focus and posts BackClick
                                        // like system back.
                                        Icon(
                                            AppTheme.icons.x24.arrowBack,
                                            tint = AppTheme.colors.iconPrimary,
                                            contentDescription = null,
                                        )
                                    }
                                },
                                actions = {
                                    if (uiState.inventory != null) {
                                        // Participants button appears only once an inventory is
                                        // loaded.
                                        IconButton(
                                            onClick = {
                                                postEvent(LocalInventoryDocumentDetailUIEvent.ParticipantsClick)
                                            }
                                        ) {
                                            Icon(
                                                AppTheme.icons.x24.persons,
                                                tint = AppTheme.colors.iconPrimary,
                                            )
                                        }
                                    }
                                    if (uiState.positions.isNotEmpty()) {
                                        // Search button appears only when there are positions. If
                                        // a search then matches nothing, positions become empty
                                        // and the button hides while search stays active.
                                        IconButton(
                                            onClick = {
                                                searchState.switchToSearch()
                                            }
                                        ) {
                                            Icon(
                                                AppTheme.icons.x24.search,
                                                tint = AppTheme.colors.iconPrimary,
                                            )
                                        }
                                    }
                                },
                                elevation = AppTheme.elevations.tiny,
                                collapsedElevation = AppTheme.elevations.small,
                                scrollBehavior = scrollBehavior,
                                searchPlaceholder = {
                                    Text(text = stringResource(R.string.plu_comma_name), color = AppTheme.colors.textAdditional, style = AppTheme.typography.h6.copy(fontWeight = androidx.compose.ui.text.font.FontWeight.Normal))
                                },
                                collapsingContent = {
                                    uiState.inventory?.let { inventory ->
                                        LocalInventoryDetailV2Header(
                                            inventory,
                                            {
                                                // Tapping the name in the header clears focus and
                                                // asks the view model to start name editing, which
                                                // returns as an EditName route event.
                                                focusManager.clearFocus()
                                                postEvent(LocalInventoryDocumentDetailUIEvent.ChangeName)
                                            },
                                            Modifier
                                                .padding(horizontal = AppTheme.dimens.offset.side)
                                                .padding(
                                                    top = AppTheme.dimens.offset.dp8,
                                                    bottom = AppTheme.dimens.offset.dp16
                                                )
                                        )
                                    }
                                }
                            )
                        },
                        bottomBar = {
                            if (uiState.inventory != null) {
                                // The footer appears only once an inventory is loaded.
                                AppFooterBar(
                                    collapsedContent = {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxSize()
                                                .padding(horizontal = AppTheme.dimens.offset.side),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Camera scan goes through the view model first, which
                                            // replies with a Scan route event that launches
                                            // openScan.
                                            AppTextButton(
                                                onClick = {
                                                    focusManager.clearFocus()
                                                    postEvent(LocalInventoryDocumentDetailUIEvent.Scan)
                                                },
                                                label = {
                                                    Icon(
                                                        AppTheme.icons.x24.scanBarcodeRay,
                                                        tint = AppTheme.colors.iconPrimary,
                                                    )
                                                }
                                            )
                                            // Gap of the standard side offset between the scan
                                            // button and the finish button.
                                            Spacer(
                                                Modifier.width(AppTheme.dimens.offset.side)
                                            )
                                            // Finish button takes the remaining width and is
                                            // enabled only when uiState.isFinishCalculationEnabled
                                            // is true.
                                            AppPrimaryButton(
                                                {
                                                    focusManager.clearFocus()
                                                    postEvent(LocalInventoryDocumentDetailUIEvent.FinishCalculationClick)
                                                },
                                                Modifier.weight(1f),
                                                uiState.isFinishCalculationEnabled,
                                                stringResource(id = R.string.finish_calculation)
                                            )
                                        }
                                    }
                                )
                            }
                        },
                    ) { innerPadding ->
                        Box(
                            modifier = Modifier
                                .padding(innerPadding)
                                .fillMaxSize()
                                .nestedScroll(scrollBehavior.nestedScrollConnection)
                        ) {
                            // Item 0 is always the header item, even when it draws nothing, which
                            // is why the highlight scroll adds 1 to a position index.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                            ) {
                                // Fixed key keeps the header item stable when positions change.
                                item(key = "DOCUMENT_POSITIONS_HEADER") {
                                    // With no query, shows the summary header: total positions and
                                    // how many have a non-null count, for example 5 positions of
                                    // which 3 counted give 5 and 3.
                                    if (uiState.positions.isNotEmpty() && searchState.searchQuery.isEmpty()) {
                                        LocalInventoryPositionListHeader(
                                            uiState.positions.size,
                                            uiState.positions.count { it.count != null },
                                            uiState.sorting,
                                            {
                                                postEvent(
                                                    LocalInventoryDocumentDetailUIEvent.SortingClick
                                                )
                                            },
                                            Modifier
                                                .fillMaxWidth()
                                        )
                                    } else if (uiState.positions.isNotEmpty() &&
                                        searchState.currentValue == AppTopBarSearchStateValue.Active &&
                                        searchState.searchQuery.isNotEmpty()
                                    ) {
                                        // Locale.ROOT keeps upper-casing the same whatever the
                                        // device language.
                                        Text(
                                            text = (stringResource(id = R.string.found) + " " + uiState.positions.size)
                                                .uppercase(Locale.ROOT),
                                            modifier = Modifier.padding(
                                                start = AppTheme.dimens.offset.side,
                                                top = AppTheme.dimens.offset.dp32,
                                                end = AppTheme.dimens.offset.side,
                                                bottom = AppTheme.dimens.offset.dp16
                                            ),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.overline,
                                        )
                                    }
                                }
                                // Keys are built from the PLU, so each PLU must appear only once
                                // in positions; Compose's lazy list rejects duplicate keys. The
                                // same PLU is compared with highlightPlu to pick the highlighted
                                // card.
                                itemsIndexed(
                                    items = uiState.positions,
                                    key = { _, item ->
                                        "DOCUMENT_POSITION_" + item.plu
                                    }
                                ) { _, item ->
                                    LocalInventoryPositionCard(
                                        data = item,
                                        searchQuery = searchState.searchQuery,
                                        highlight = highlightPlu.value == item.plu,
                                        onHighlightEnd = {
                                            highlightPlu.value = null
                                            postEvent(LocalInventoryDocumentDetailUIEvent.PositionHighlighted)
                                        },
                                        onCardClick = {
                                            focusManager.clearFocus()
                                            postEvent(
                                                LocalInventoryDocumentDetailUIEvent.PositionCardClick(item.plu)
                                            )
                                        },
                                        onPhotoClick = {
                                            focusManager.clearFocus()
                                            postEvent(LocalInventoryDocumentDetailUIEvent.PositionPhotoClick(item.plu))
                                        },
                                        onDeleteClick = {
                                            focusManager.clearFocus()
                                            postEvent(LocalInventoryDocumentDetailUIEvent.PositionDeleteClick(item.plu))
                                        },
                                        onReveal = {
                                            postEvent(LocalInventoryDocumentDetailUIEvent.PositionCardRevealed(item.plu, it))
                                        },
                                    )
                                }
                            }
                            // Drawn in the Box on top of the list. A document loading error takes
                            // precedence over a participants error for the message, and either one
                            // offers Retry.
                            if (uiState.loadInventoryError || uiState.loadInventoryParticipantsError) {
                                ListEmptyState(
                                    stringResource(
                                        id = if (uiState.loadInventoryError) {
                                            R.string.local_inventory_document_loading_error
                                        } else {
                                            R.string.local_inventory_participants_loading_error
                                        }
                                    ),
                                    Modifier.fillMaxSize(),
                                    AppTheme.colors.negative,
                                    AppTheme.icons.x24.crossOutlined,
                                    AppTheme.colors.negative,
                                    stringResource(id = R.string.try_again),
                                    {
                                        postEvent(LocalInventoryDocumentDetailUIEvent.Retry)
                                    },
                                    AppTheme.colors.transparent
                                )
                            }
                            // Drawn after the error state in the same Box, so both appear stacked
                            // when their conditions hold together. With search inactive an empty
                            // list means the document has no positions; otherwise it means the
                            // query found nothing.
                            if (uiState.inventory != null && uiState.positions.isEmpty()) {
                                if (searchState.currentValue == AppTopBarSearchStateValue.Inactive) {
                                    ListEmptyState(
                                        stringResource(id = R.string.local_inventory_empty_position_list_message),
                                        Modifier.fillMaxSize(),
                                        icon = AppTheme.icons.x24.box,
                                        iconColor = AppTheme.colors.iconAdditional,
                                        backgroundColor = AppTheme.colors.transparent
                                    )
                                } else {
                                    ListEmptyState(
                                        stringResource(id = R.string.nothing_found),
                                        Modifier.fillMaxSize(),
                                        icon = AppTheme.icons.x24.searchOff,
                                        iconColor = AppTheme.colors.iconAdditional,
                                        backgroundColor = AppTheme.colors.transparent
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
