/*
 * Shows the positions of one receiving document that need inner marking, lets the user filter
 * them, and sends scans, clicks and screen results to a view model as UI events. The view model
 * answers with route events, and this screen turns them into navigation: the scanner and GK auth
 * activities, the mark-binding and gallery screens, or a pop that returns a result. Rendering
 * reads the shared uiState, isLoading and uiMessage, and user actions go out through postEvent.
 * The list keeps a fixed order of items: a header, a sticky filter row, the positions, and an
 * optional empty-state item whose height is measured from the list layout.
 */
package ru.x5.mrm.innerMarking.ui.positionList

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBar
import ru.x5.mrm.composeUiComponents.appBar.CollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberCollapsingAppTopBarState
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.composeUiComponents.button.AppFilterButton
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.composeUiComponents.loader.LoaderV2
import ru.x5.mrm.composeUiComponents.message.rememberUiMessageHostState
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.gallery.ui.GalleryScreen
import ru.x5.mrm.innerMarking.ui.components.InnerMarkingReceiptPositionCard
import ru.x5.mrm.innerMarking.ui.components.UiInnerMarkingReceiptPositionCardData
import ru.x5.mrm.innerMarking.ui.markBinding.InnerMarkingMarkBindingScreen
import ru.x5.mrm.innerMarking.ui.markBinding.InnerMarkingMarkBindingScreenResult
import ru.x5.mrm.innerMarking.ui.model.UiInnerMarkingReceiptPosition
import ru.x5.mrm.innerMarking.ui.positionList.model.InnerMarkingPositionListRouteEvent
import ru.x5.mrm.innerMarking.ui.positionList.model.InnerMarkingPositionListUIEvent
import ru.x5.mrm.innerMarking.ui.positionList.model.InnerMarkingPositionListUIState
import ru.x5.mrm.innerMarking.ui.positionList.model.UiPositionFilter
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.ResultEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.una.base.navigation.LocalRouter
import ru.x5.una.base.navigation.VMScreen
import ru.x5.una.features.scan.common.ui.model.UiBarcode
import ru.x5.una.features.scan.common.ui.screen.DefaultScannerActivityParameters
import ru.x5.una.features.scan.common.ui.screen.ScanUseCase
import ru.x5.una.features.scan.hardware.ui.HardwareBarcodeScanner

/**
 * A parcelable screen, so the screen and its screenData can be written to a Parcel and restored
 * with the navigation stack. It also returns an InnerMarkingPositionListScreenResult to the screen
 * below it when it closes.
 */
@Parcelize
class InnerMarkingPositionListScreen(
    private val screenData: InnerMarkingPositionListScreenData,
) : VMScreen<InnerMarkingPositionListUIEvent, InnerMarkingPositionListUIState, InnerMarkingPositionListRouteEvent>(),
    ResultScreen<InnerMarkingPositionListScreenResult> {

    @Composable
    override fun getViewModel(): BaseScreenViewModel<
        InnerMarkingPositionListUIEvent,
        InnerMarkingPositionListUIState,
        InnerMarkingPositionListRouteEvent,
        *,
    > {
        // The view model is scoped to the current LocalViewModelStoreOwner, so it outlives
        // recompositions of this screen. If no owner is provided, checkNotNull throws
        // IllegalStateException with the given message instead of falling back to another scope.
        return viewModel<InnerMarkingPositionListViewModel>(
            viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            },
        )
    }

    @Composable
    override fun HandleRouteEvents() {
        // The navigator and activity are read here in composition because handleRouteEvent is a
        // plain function and cannot read composition locals itself.
        val navigator = LocalStackNavigator.currentOrThrow
        val activity = LocalContext.current.activity

        val router = LocalRouter.currentOrThrow
        // The GK auth contract returns a Boolean. Only a true result posts GkAuthSuccess; a false
        // result (cancelled or failed) is dropped without any event.
        val gkAuthScreenLauncher = rememberLauncherForActivityResult(
            contract = router.contractGKAuth(),
            onResult = remember(this) {
                { result ->
                    if (result) {
                        postEvent(InnerMarkingPositionListUIEvent.GkAuthSuccess)
                    }
                }
            },
        )
        // The scanner can return a list of barcodes, but only the first one is forwarded. A null
        // or empty list posts nothing, so dismissing the scanner leaves the state unchanged.
        val scanLauncher = rememberLauncherForActivityResult(
            contract = router.contractScan(),
            onResult = remember(this) {
                { barcodeList ->
                    barcodeList?.firstOrNull()?.let {
                        postEvent(
                            InnerMarkingPositionListUIEvent.ScanResult(
                                barcode = it,
                            ),
                        )
                    }
                }
            },
        )

        // Results from the pushed InnerMarkingMarkBindingScreen come back here and are handed to
        // the view model unchanged, closing the loop started by the MarkBinding route event.
        ResultEffect<InnerMarkingMarkBindingScreenResult> { result ->
            postEvent(InnerMarkingPositionListUIEvent.MarkBindingResult(result))
        }

        // Each route event is handled with the launchers remembered above. Those launchers must be
        // registered during composition, which is why they are created before this effect and
        // passed in rather than built on demand.
        RouteEventsEffect { event ->
            handleRouteEvent(
                navigator = navigator,
                scanLauncher = scanLauncher,
                activity = activity,
                gkAuthScreenLauncher = gkAuthScreenLauncher,
                event = event,
            )
        }
    }

    /**
     * Maps each route event to exactly one navigation action. Back pops with a result, Scan and
     * GkAuthScreen start activities, and MarkBinding and Gallery push screens.
     */
    private fun handleRouteEvent(
        navigator: StackNavigator,
        scanLauncher: ManagedActivityResultLauncher<DefaultScannerActivityParameters, List<UiBarcode>?>,
        activity: Activity,
        gkAuthScreenLauncher: ManagedActivityResultLauncher<Any, Boolean>,
        event: InnerMarkingPositionListRouteEvent,
    ) {
        when (event) {
            is InnerMarkingPositionListRouteEvent.Back -> {
                // The result key is the canonical name of the result class, and the !! depends on
                // that class having one. isPositionsChanged is copied from the event, so the view
                // model decides what the previous screen learns.
                pop(
                    navigator = navigator,
                    key = InnerMarkingPositionListScreenResult::class.java.canonicalName!!,
                    result = InnerMarkingPositionListScreenResult(isPositionsChanged = event.isPositionsChanged),
                )
            }

            is InnerMarkingPositionListRouteEvent.Scan -> {
                // Configures the camera scanner: no torch button, sound on, and only the barcode
                // formats of PRODUCT_OR_PRICE_TAG. The title and manual-entry button text are
                // resolved through the activity, because this function has no composition context
                // for stringResource.
                scanLauncher.launch(
                    DefaultScannerActivityParameters(
                        showTorchButton = false,
                        scanFormats = ScanUseCase.PRODUCT_OR_PRICE_TAG.barcodeFormats,
                        title = activity.getString(R.string.scan_product_barcode),
                        playSound = true,
                        enterButtonTitle = activity.getString(R.string.enter_barcode_or_plu),
                    ),
                )
            }

            is InnerMarkingPositionListRouteEvent.GkAuthScreen -> {
                // The GK auth contract is typed with Any as its input, so a new Any object is
                // enough to start it.
                gkAuthScreenLauncher.launch(Any())
            }

            is InnerMarkingPositionListRouteEvent.MarkBinding -> {
                // Mark binding slides up from the bottom; whatever it returns arrives through the
                // ResultEffect registered in HandleRouteEvents.
                navigator.push(
                    InnerMarkingMarkBindingScreen(screenData = event.screenData).withTransition(
                        transition = NodeTransition.SlideFromDownToUp,
                    ),
                )
            }

            is InnerMarkingPositionListRouteEvent.Gallery -> {
                // The gallery opens on event.photoIndex within event.photos; this screen does not
                // check that index.
                navigator.push(
                    GalleryScreen(
                        photos = event.photos,
                        selectedIndex = event.photoIndex,
                    ).withTransition(NodeTransition.SlideFromDownToUp),
                )
            }
        }
    }

    @Composable
    override fun ScreenContent() {
        // Hands the document number from screenData to the view model as an Init event, which
        // starts loading the positions.
        InitEffect {
            postEvent(InnerMarkingPositionListUIEvent.Init(screenData.documentNumber))
        }

        AppTheme {
            SystemUi {
                // After the host has shown a message, uiMessage is set back to null. The
                // LaunchedEffect below is keyed on uiMessage, so it then restarts only when a new
                // message is assigned.
                val uiMessageHostState = rememberUiMessageHostState(
                    onMessageShown = remember(this) {
                        { uiMessage = null }
                    },
                )

                // Restarts whenever uiMessage changes, which includes the reset to null done in
                // onMessageShown.
                LaunchedEffect(uiMessage) {
                    uiMessage.showUiMessage(uiMessageHostState)
                }

                // Hardware scans post the same ScanResult event as the camera scanner, so the view
                // model handles both sources in one place. The scanner is disabled while isLoading
                // is true, so scans during a load are not delivered, and scanner errors show
                // BarcodeRejected without a description.
                HardwareBarcodeScanner(
                    onBarcodeDetected = remember(this) {
                        { postEvent(InnerMarkingPositionListUIEvent.ScanResult(it)) }
                    },
                    onError = remember(this) {
                        { showMessage(UiMessage.BarcodeRejected(description = null)) }
                    },
                    enabled = !isLoading,
                )

                val collapsingState = rememberCollapsingAppTopBarState()
                // exitUntilCollapsed shares the collapsing state's topAppBarState. Scrolling the
                // list through the nestedScroll connection on the Box below therefore collapses
                // the top bar, and the TopBar can check isCollapsed on that same state.
                val topAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(
                    state = collapsingState.appTopBarState.topAppBarState,
                )
                // There are two separate scroll states: the vertical position list and the
                // horizontal filter row inside its sticky header.
                val listState = rememberLazyListState()
                val filterListState = rememberLazyListState()
                // Filters and positions are read only from a Success state. Loading, Error or
                // Empty all give empty lists here, so the code below can use them without checking
                // the state again.
                val filterList = (uiState.positionListData as? InnerMarkingPositionListUIState.UiPositionListData.Success)?.filters.orEmpty()
                val positionList = (uiState.positionListData as? InnerMarkingPositionListUIState.UiPositionListData.Success)?.list.orEmpty()

                // Keeps the selected filter chip in view every time the filter list changes. For
                // example, with [ALL, MARKED selected, NOT_MARKED], indexOfFirst returns 1 and the
                // row scrolls to chip 1. If no chip is selected, -1 becomes null and the row
                // scrolls to 0.
                LaunchedEffect(filterList) {
                    val selectedFilterIndex = filterList.indexOfFirst { it.isSelected }.takeIf { it != -1 }
                    filterListState.animateScrollToItem(index = selectedFilterIndex ?: 0)
                }

                // Space left in the viewport below the top of the empty-state item, so it fills the rest of the screen.
                val emptyListStateHeight by remember {
                    derivedStateOf {
                        // The value is recomputed whenever layoutInfo changes. For example, a 1200
                        // px viewport with the empty item laid out at offset 300 gives 900 px. It
                        // falls back to 0 when nothing is visible or when the last visible item is
                        // not the empty item.
                        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { itemInfo ->
                            if (itemInfo.key == POSITIONS_EMPTY_KEY) {
                                listState.layoutInfo.viewportSize.height - itemInfo.offset
                            } else {
                                0
                            }
                        } ?: 0
                    }
                }

                // Holds the PLU that is highlighted at the moment, or null when none is. It is
                // shared with the markingHighlight modifier of every row, so only the row with a
                // matching PLU reacts.
                val highlightState = remember { mutableStateOf<String?>(null) }

                // Keyed only on highlightPositionPlu, so the effect uses positionList as composed
                // when the PLU changed. If that PLU is not in the list, indexOfFirst gives -1 and
                // nothing scrolls or highlights.
                LaunchedEffect(uiState.highlightPositionPlu) {
                    if (uiState.highlightPositionPlu != null) {
                        positionList.indexOfFirst { it.plu == uiState.highlightPositionPlu }.let { index ->
                            if (index != -1) {
                                // In the LazyColumn, the header and the sticky filter row occupy
                                // lazy indices 0 and 1, so position i sits at lazy index i + 2.
                                // The target index + 1 is therefore the item just before that
                                // position.
                                listState.animateScrollToItem(index + 1)
                                highlightState.value = uiState.highlightPositionPlu
                                // The highlight stays on for 2000 ms and is then cleared. A new
                                // highlightPositionPlu cancels this effect during the delay and
                                // starts a new one.
                                delay(2000)
                                highlightState.value = null
                            }
                        }
                    }
                }

                // The loader wraps the whole scaffold and is driven by the same isLoading flag
                // that disables the hardware scanner.
                LoaderV2(isLoading = isLoading) {
                    // The scaffold gets the message host created above, so messages from uiMessage
                    // and showMessage appear inside this scaffold.
                    AppScaffold(
                        scaffoldState = rememberAppScaffoldState(
                            uiMessageHostState = uiMessageHostState,
                        ),
                        topBar = {
                            TopBar(
                                collapsingAppTopBarState = collapsingState,
                                topAppBarScrollBehavior = topAppBarScrollBehavior,
                            )
                        },
                        bottomBar = {
                            BottomBar()
                        },
                    ) { padding ->

                        Box(
                            modifier = Modifier
                                .padding(padding)
                                .fillMaxSize()
                                .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),

                            contentAlignment = Alignment.TopStart,
                        ) {

                            // The item order is fixed: header, sticky filter row, positions, and
                            // then the optional empty item. The height measurement and the
                            // highlight scroll offset both depend on this order.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                            ) {
                                // The header and filter items are always added, even when they
                                // draw nothing. Their keys and lazy indices stay the same in every
                                // state, so position indices do not shift while loading.
                                item(key = POSITIONS_HEADER_KEY) {
                                    if (uiState.positionListData is InnerMarkingPositionListUIState.UiPositionListData.Success) {
                                        Text(
                                            modifier = Modifier
                                                .padding(horizontal = AppTheme.dimens.offset.side)
                                                .padding(top = AppTheme.dimens.offset.dp32),
                                            text = stringResource(R.string.positions_for_marking).uppercase(Locale.ROOT),
                                            color = AppTheme.colors.textSecondary,
                                            style = AppTheme.typography.overline,
                                        )
                                    }
                                }
                                stickyHeader(key = POSITIONS_FILTER_KEY) {
                                    if (uiState.positionListData is InnerMarkingPositionListUIState.UiPositionListData.Success) {
                                        LazyRow(
                                            modifier = Modifier
                                                .background(AppTheme.colors.background5)
                                                .fillMaxWidth(),
                                            state = filterListState,
                                            contentPadding = PaddingValues(
                                                horizontal = AppTheme.dimens.offset.side,
                                                vertical = AppTheme.dimens.offset.dp16,
                                            ),
                                            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                        ) {
                                            // Filter keys come from the type's ordinal, so each
                                            // filter type may appear only once. LazyRow rejects
                                            // duplicate keys.
                                            items(
                                                items = filterList,
                                                key = { "POSITIONS_FILTER_${it.type.ordinal}" },
                                            ) { filter ->
                                                AppFilterButton(
                                                    onClick = remember(this) {
                                                        { postEvent(InnerMarkingPositionListUIEvent.FilterClick(filter.type)) }
                                                    },
                                                    text = filter.type.title(),
                                                    leadingIconResId = filter.type.iconResId(),
                                                    selected = filter.isSelected,
                                                )
                                            }
                                        }
                                    }
                                }
                                // The keys combine the index and the PLU, so a PLU that appears
                                // twice still gets distinct keys. A row's key changes when its
                                // index changes.
                                itemsIndexed(
                                    items = positionList,
                                    key = { index, item -> "POSITION_${index}_${item.plu}" },
                                ) { index, position ->
                                    PositionListItem(
                                        modifier = Modifier.markingHighlight(
                                            state = highlightState,
                                            markingPlu = position.plu,
                                        ),

                                        data = position,
                                    )
                                }

                                // This item is added only when loading succeeded but the current
                                // filter left no positions. A document with no positions at all
                                // uses the Empty state overlay further down instead.
                                if (uiState.positionListData is InnerMarkingPositionListUIState.UiPositionListData.Success
                                    && positionList.isEmpty()
                                ) {
                                    item(key = POSITIONS_EMPTY_KEY) {
                                        // The message depends on the selected filter; if no filter
                                        // is selected, the item stays empty.
                                        val lastFilter = filterList.firstOrNull { it.isSelected }

                                        if (lastFilter != null) {
                                            // ALL gives a message that there are no products to
                                            // mark, MARKED says nothing has been marked yet, and
                                            // NOT_MARKED says everything is marked.
                                            val emptyText = when (lastFilter.type) {
                                                UiPositionFilter.Type.ALL -> stringResource(R.string.no_products_for_marking)
                                                UiPositionFilter.Type.MARKED -> stringResource(R.string.no_product_has_been_marked_yet)
                                                UiPositionFilter.Type.NOT_MARKED -> stringResource(R.string.all_products_marked)
                                            }
                                            // The derived height is measured in pixels, and
                                            // Modifier.height needs dp, so it is converted with
                                            // the current density.
                                            val listEmptyStateHeightDp = with(LocalDensity.current) { emptyListStateHeight.toDp() }

                                            // On the first layout pass the item draws nothing, so
                                            // it can be measured. Once it is the last visible
                                            // item, the derived height becomes nonzero and the
                                            // state is drawn at that height. While the item is
                                            // below the viewport, the height stays 0 and nothing
                                            // is drawn.
                                            if (listEmptyStateHeightDp != 0.dp) {
                                                ListEmptyState(
                                                    modifier = Modifier.height(listEmptyStateHeightDp),
                                                    text = emptyText,
                                                    textColor = AppTheme.colors.textSecondary,
                                                    iconResId = AppTheme.icons.x24.box,
                                                    iconColor = AppTheme.colors.iconAdditional,
                                                    backgroundColor = AppTheme.colors.surface,
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // In the Error state the list shows no items, and this full-size block
                            // is drawn in the same Box on top of it. Its button posts Retry so the
                            // view model can reload.
                            if (uiState.positionListData is InnerMarkingPositionListUIState.UiPositionListData.Error) {
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(R.string.positions_for_marking_loading_error),
                                    textColor = AppTheme.colors.negative,
                                    iconResId = AppTheme.icons.x24.crossOutlined,
                                    iconColor = AppTheme.colors.negative,
                                    actionButtonTitle = stringResource(R.string.try_again),
                                    actionButtonClick = remember(this@InnerMarkingPositionListScreen) {
                                        { postEvent(InnerMarkingPositionListUIEvent.Retry) }
                                    },
                                    backgroundColor = AppTheme.colors.transparent,
                                )
                            }
                            // This handles a document that has no positions at all, as opposed to
                            // a filter that matches none. Because the state is not Success, the
                            // filter row is hidden too.
                            if (uiState.positionListData is InnerMarkingPositionListUIState.UiPositionListData.Empty) {
                                ListEmptyState(
                                    modifier = Modifier.fillMaxSize(),
                                    text = stringResource(R.string.no_products_for_marking),
                                    textColor = AppTheme.colors.textSecondary,
                                    iconResId = AppTheme.icons.x24.box,
                                    iconColor = AppTheme.colors.iconAdditional,
                                    backgroundColor = AppTheme.colors.transparent,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The title is always shown. The supplier name appears under it only when the bar is
     * collapsed; when expanded, the supplier, TTN and delivery date appear in the bottom content
     * instead.
     */
    @Composable
    private fun TopBar(
        collapsingAppTopBarState: CollapsingAppTopBarState,
        topAppBarScrollBehavior: TopAppBarScrollBehavior,
    ) {
        CollapsingAppTopBar(
            topBarState = collapsingAppTopBarState,
            centerComposable = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.inner_marking_title),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.h6,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The collapsed state comes from the same collapsing state that the list
                    // scroll drives, so this line appears as the user scrolls down.
                    if (collapsingAppTopBarState.isCollapsed()) {
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = AppTheme.dimens.offset.dp2),
                            text = screenData.supplierName.orDummy,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            },
            leadingComposable = {
                IconButton(
                    onClick = remember(this) {
                        {
                            // Back goes to the view model as an event instead of popping here, so
                            // leaving the screen happens through the Back route event and carries
                            // isPositionsChanged.
                            postEvent(InnerMarkingPositionListUIEvent.BackClick)
                        }
                    },
                ) {
                    Icon(
                        modifier = Modifier,
                        painter = painterResource(AppTheme.icons.x24.flipArrowLeft),
                        tint = AppTheme.colors.iconPrimary,
                        contentDescription = null,
                    )
                }
            },
            elevation = AppTheme.elevations.tiny,
            collapsedElevation = AppTheme.elevations.small,
            scrollBehavior = topAppBarScrollBehavior,
            expandedBottomContent = {
                val deliveryDateText = remember(screenData.deliveryDate) {
                    // The date is formatted as DD_MM_YY once for each deliveryDate value. A null
                    // date goes straight to orDummy.
                    screenData.deliveryDate?.format(DateTimePattern.DD_MM_YY).orDummy
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.offset.side)
                        .padding(
                            top = AppTheme.dimens.offset.dp4,
                            bottom = AppTheme.dimens.offset.dp16,
                        ),

                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.ttn) + " ${screenData.ttn.orDummy}",
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2,
                    )

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = AppTheme.dimens.offset.dp8),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The supplier name takes whatever width the date leaves, up to two lines,
                        // and is then ellipsized. The wrap-content date therefore stays whole
                        // however long the name is.
                        Text(
                            modifier = Modifier
                                .weight(1f),
                            text = screenData.supplierName.orDummy,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
                        Text(
                            modifier = Modifier
                                .wrapContentWidth(),
                            text = deliveryDateText,
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2,
                        )
                    }
                }
            },
        )
    }

    @Composable
    private fun BottomBar() {
        // The footer has a scan icon button and a Complete button that fills the remaining width.
        // Both post events instead of acting directly.
        AppFooterBar {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                verticalAlignment = Alignment.Top,
            ) {
                // This posts ScanClick rather than opening the scanner, so the view model answers
                // with a Scan route event, which launches the camera scanner in handleRouteEvent.
                AppTextButton(
                    onClick = remember(this@InnerMarkingPositionListScreen) {
                        { postEvent(InnerMarkingPositionListUIEvent.ScanClick) }
                    },
                    content = {
                        Icon(
                            painter = painterResource(AppTheme.icons.x24.barcodeScanner),
                            tint = AppTheme.colors.iconAccentPrimary,
                            contentDescription = null,
                        )
                    },
                )
                AppPrimaryButton(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(R.string.complete),
                    onClick = remember(this@InnerMarkingPositionListScreen) {
                        { postEvent(InnerMarkingPositionListUIEvent.CompleteClick) }
                    },
                )
            }
        }
    }

    /**
     * Converts one position into card data and passes photo clicks on to the view model. The outer
     * modifier carries the highlight.
     */
    @Composable
    fun PositionListItem(
        data: UiInnerMarkingReceiptPosition,
        modifier: Modifier = Modifier,
    ) {
        // Rebuilt only when data changes. The card's quantity is the position's markedQuantity,
        // shown against requiredQuantity.
        val cardData = remember(data) {
            UiInnerMarkingReceiptPositionCardData(
                plu = data.plu,
                name = data.name,
                photoThumbnail = data.photoThumbnail,
                unit = data.unit,
                quantity = data.markedQuantity,
                requiredQuantity = data.requiredQuantity,
            )
        }
        val transparent = AppTheme.colors.transparent
        // Keyed on data as well as the screen, so the click always sends the PLU of the position
        // currently shown, even when a row is reused with new data.
        val onProductPhotoClick = remember(this, data) {
            {
                postEvent(
                    InnerMarkingPositionListUIEvent.ProductPhotoClick(
                        positionPlu = data.plu,
                    ),
                )
            }
        }

        InnerMarkingReceiptPositionCard(
            modifier = modifier,
            containerColor = transparent,
            data = cardData,
            onProductPhotoClick = onProductPhotoClick,
        )
    }
}

/**
 * These keys keep the fixed list items stable; POSITIONS_EMPTY_KEY also lets the height
 * measurement find the empty-state item in visibleItemsInfo.
 */
private const val POSITIONS_HEADER_KEY = "POSITIONS_HEADER"
private const val POSITIONS_FILTER_KEY = "POSITIONS_FILTER"
private const val POSITIONS_EMPTY_KEY = "POSITIONS_EMPTY"
