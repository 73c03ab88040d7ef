/*
 * Renders the inner-marking positions screen from component state and sends every user action back
 * as an Intent through onIntent. Content passes the component's state, message host and postIntent
 * into ScreenComponent. ScreenComponent builds a Scaffold with a top bar, a lazy list and a
 * footer. The list holds a header, a sticky row of filter chips, the position cards and an
 * optional empty-state filler. Error and empty overlays are drawn over the list. Two remembered
 * list states and a remembered highlighted PLU are shared between the launched effects, which
 * scroll and highlight, and the list items, which paint the highlight.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.positionList.component

import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiPositionFilter
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__all
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__not_marked
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__marked
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import aura.features.innermarking.presentation.generated.resources.Res
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__complete_receiving
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__no_products_for_marking
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__positions_for_marking
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__positions_for_marking_loading_error
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__title
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__try_again
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.appbar.LegacyFooterBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.progress.LegacyFullScreenLoader
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.back
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.box
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.errorCrossed
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.qrScanner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent.State.InnerMarkingPositionState
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.model.UiInnerMarkingReceiptPosition
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.ui.ExtensionData
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.ui.InnerMarkingReceiptPositionCard
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.ui.InnerMarkingTopBar
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.ui.UiInnerMarkingReceiptPositionCardData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHost
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent
import aura.features.innermarking.presentation.generated.resources.features_inner_marking__complete
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay

/**
 * Milliseconds to wait after the scroll to a highlighted position finishes before its row is
 * painted, so the highlight appears once the row has arrived.
 */
private const val DELAY_HIGHLIGHT = 300L
/**
 * Key of the empty-state filler item. emptyListStateHeight compares the last visible item's key
 * with this value, so the item key and that check must stay the same string.
 */
private const val POSITIONS_EMPTY_KEY = "POSITIONS_EMPTY"
private const val POSITIONS_FILTER_KEY = "POSITIONS_FILTER"
/**
 * Filter chip keys are this prefix plus the filter type's ordinal, so they stay unique only while
 * each type appears once in the filters list.
 */
private const val POSITIONS_FILTER_PREFIX = "POSITIONS_FILTER_"
private const val POSITIONS_HEADER_KEY = "POSITIONS_HEADER"
/**
 * Offset used when turning a position's index in the list data into a lazy list item index for the
 * highlight scroll.
 */
private const val POSITIONS_HEADER_INDEX = 0
/**
 * Start inset, in dp, of the dividers drawn between position cards.
 */
private const val POSITION_DIVIDER_START_PADDING = 96
/**
 * Position keys join this prefix, the row index and the PLU, e.g. index 2 and PLU "A" give
 * "POSITION_2_A". Two rows with the same PLU therefore still get distinct keys.
 */
private const val POSITION_PREFIX = "POSITION_"

@Composable
fun InnerMarkingPositionComponent.Content() {
    // Hands the component's current uiState value, its message host and postIntent into the
    // stateless ScreenComponent, which does all the drawing.
    ScreenMviComponentContent {
        ScreenComponent(
            state = uiState.value,
            messageHostState = messageHostState,
            onIntent = ::postIntent,
        )
    }
}

/**
 * Draws the screen purely from state. The only local state is the two scroll positions and the
 * highlighted PLU, and all user actions leave through onIntent.
 */
@Composable
fun ScreenComponent(
    state: InnerMarkingPositionComponent.State,
    messageHostState: AuraMessageHostState,
    onIntent: (InnerMarkingPositionComponent.Intent) -> Unit,
) {
    // Scroll state of the vertical position list. The highlight effect and the filler height
    // calculation both read it.
    val listState = rememberLazyListState()
    // Scroll state of the horizontal chip row, moved by the filter effect below.
    val filterListState = rememberLazyListState()
    val positionState = state.innerMarkingPositionState
    // The safe casts make both lists empty for any state other than Data. In those states the list
    // keeps only its header and sticky slots, and they draw nothing.
    val filters = (positionState as? InnerMarkingPositionState.Data)?.filters.orEmpty()
    val positions = (positionState as? InnerMarkingPositionState.Data)?.list.orEmpty()

    // Автоматический скролл к выбранному фильтру
    LaunchedEffect(filters) {
        // indexOfFirst gives -1 when no chip is selected. takeIf turns that into null, and the
        // effect ends without scrolling. The index maps straight to a LazyRow item because the row
        // holds only filters. The effect restarts whenever the filters list changes.
        val selectedIndex: Int = filters.indexOfFirst { it.isSelected }.takeIf { it != -1 } ?: return@LaunchedEffect
        filterListState.animateScrollToItem(selectedIndex)
    }

    // Размер для вставки пустой карточки, если ничего не найдено
    val emptyListStateHeight = remember {
        // derivedStateOf recomputes only when the layout info it reads changes. Recompositions
        // that leave the layout unchanged therefore reuse the cached height.
        derivedStateOf {
            // With no visible items, for example before the first layout, the height is 0 and the
            // filler draws nothing.
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf 0
            if (lastVisibleItem.key == POSITIONS_EMPTY_KEY) {
                // The filler gets the space between its top and the bottom of the viewport. A
                // viewport 1200 px tall with the filler at offset 450 gives 750 px.
                listState.layoutInfo.viewportSize.height - lastVisibleItem.offset
            } else {
                // When the filler is not the last visible item, for example when it is scrolled
                // away, the height falls back to 0.
                0
            }
        }
    }
    // PLU whose row is currently painted with the highlight colour. Only the effect below sets it,
    // and only after its scroll and delay complete.
    val currentHighlightPluState = remember { mutableStateOf<String?>(null) }

    // Скролл к подсвечиваемой позиции (если передана)
    LaunchedEffect(state.highlightPositionPlu) {
        // A null PLU does nothing. A PLU absent from positions leaves the let block with no scroll
        // and no highlight. The positions list is the one captured when the effect starts, because
        // the effect reruns only when highlightPositionPlu changes.
        state.highlightPositionPlu?.let { plu ->
            val pluPosition: Int = positions.indexOfFirst { it.plu == plu }.takeIf { it != -1 } ?: return@let

            // For example, a PLU at index 3 of positions gives 3 + 0 + 1 = 4 as the item index to
            // scroll to.
            val itemPosition: Int = pluPosition +
                POSITIONS_HEADER_INDEX +
                1

            // animateScrollToItem suspends until the scroll animation ends, so the delay counts
            // from the moment the scroll stops. If highlightPositionPlu changes meanwhile, the
            // coroutine is cancelled and the old PLU is never highlighted.
            listState.animateScrollToItem(itemPosition)
            delay(DELAY_HIGHLIGHT)

            currentHighlightPluState.value = plu
        }
    }

    // The whole scaffold sits inside the loader, whose visibility follows state.isLoading.
    LegacyFullScreenLoader(
        visible = state.isLoading,
    ) {
        // The top bar shows the title, the supplier name as subtitle, a back button sending
        // BackClick, and an extension built from screenData. Messages from messageHostState appear
        // in the snackbar slot.
        Scaffold(
            topBar = {
                InnerMarkingTopBar(
                    title = stringResource(Res.string.features_inner_marking__title),
                    subtitle = state.screenData.supplierName,
                    navigationIcon = {
                        IconButton(
                            onClick = { onIntent(InnerMarkingPositionComponent.Intent.BackClick) },
                        ) {
                            Icon(
                                imageVector = HaloIcons.X24.back,
                                contentDescription = null,
                            )
                        }
                    },
                    showExtension = true,
                    extension = {
                        ExtensionData(state.screenData)
                    },
                )
            },
            bottomBar = {
                BottomBar(onIntent)
            },
            snackbarHost = {
                AuraMessageHost(hostState = messageHostState)
            },
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Item order is header, sticky filter row, position cards, then the optional
                // filler.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                ) {
                    // The header item exists in every state and only its text depends on Data.
                    // This keeps the following items at fixed indices.
                    item(
                        key = POSITIONS_HEADER_KEY,
                    ) {
                        if (state.innerMarkingPositionState is InnerMarkingPositionState.Data) {
                            Text(
                                text = stringResource(Res.string.features_inner_marking__positions_for_marking).uppercase(),
                                modifier = Modifier
                                    .padding(horizontal = HaloTheme.spacings.m8)
                                    .padding(top = HaloTheme.spacings.m16),
                                color = HaloTheme.colors.onSurfaceVariant,
                                style = HaloTheme.typography.bodySmall,
                            )
                        }
                    }
                    // The chip row is a sticky header, so it stays pinned at the top while the
                    // positions scroll under it.
                    stickyHeader(
                        key = POSITIONS_FILTER_KEY,
                    ) {
                        if (state.innerMarkingPositionState is InnerMarkingPositionState.Data) {
                            LazyRow(
                                modifier = Modifier.fillMaxWidth(),
                                state = filterListState,
                                contentPadding = PaddingValues(
                                    vertical = HaloTheme.spacings.m8,
                                    horizontal = HaloTheme.spacings.m8,
                                ),
                                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                            ) {
                                // Chips are keyed by filter type rather than by position in the
                                // list, so a chip keeps its identity when the filters list is
                                // rebuilt.
                                items(
                                    items = filters,
                                    key = { POSITIONS_FILTER_PREFIX + it.type.ordinal },
                                ) { item ->
                                    FilterItem(
                                        data = item,
                                        onIntent = onIntent,
                                    )
                                }
                            }
                        }
                    }
                    // Each card is wrapped with animateItem, so insertions, removals and moves
                    // between keys animate.
                    itemsIndexed(
                        items = positions,
                        key = { index: Int, item: UiInnerMarkingReceiptPosition ->
                            POSITION_PREFIX + index + "_" + item.plu
                        },
                    ) { index: Int, item: UiInnerMarkingReceiptPosition ->
                        PositionListItem(
                            data = item,
                            // The highlighted PLU's row is painted behind its transparent card.
                            modifier = Modifier.animateItem().then(
                                if (currentHighlightPluState.value == item.plu) Modifier.background(HaloTheme.colors.secondaryContainer) else Modifier,
                            ),
                            onIntent = onIntent,
                        )

                        // A divider follows every card except the last, so no line is drawn under
                        // the final position.
                        if (index < positions.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier.padding(start = POSITION_DIVIDER_START_PADDING.dp),
                            )
                        }
                    }
                    // The filler appears only for Data with no positions. An example is a selected
                    // filter that matches nothing.
                    if (state.innerMarkingPositionState is InnerMarkingPositionState.Data) {
                        if (positions.isEmpty()) {
                            item(
                                key = POSITIONS_EMPTY_KEY,
                            ) {
                                // Without a selected filter the filler item is composed but draws
                                // nothing.
                                val selectedFilter = filters.firstOrNull { it.isSelected }

                                if (selectedFilter != null) {
                                    // Converts the pixel height from emptyListStateHeight to dp
                                    // with the current screen density.
                                    val heightDp = with(LocalDensity.current) { emptyListStateHeight.value.toDp() }

                                    // A zero height is skipped, so the empty state never draws at
                                    // zero size.
                                    if (heightDp != 0.dp) {
                                        LegacyListEmptyState(
                                            text = stringResource(selectedFilter.type.stringId),
                                            modifier = Modifier.height(heightDp),
                                            textColor = HaloTheme.colors.onSurfaceVariant,
                                            iconColor = HaloTheme.colors.surfaceContainerHighest,
                                            icon = HaloIcons.X24.box,
                                            backgroundColor = HaloTheme.colors.surface,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // The error overlay is drawn over the list inside the Box and fills it. Its button
                // sends Retry.
                if (state.innerMarkingPositionState is InnerMarkingPositionState.Error) {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_inner_marking__positions_for_marking_loading_error),
                        modifier = Modifier.fillMaxSize(),
                        textColor = HaloTheme.colors.error,
                        iconColor = HaloTheme.colors.error,
                        icon = HaloIcons.X24.errorCrossed,
                        buttonText = stringResource(Res.string.features_inner_marking__try_again),
                        onButtonClick = { onIntent(InnerMarkingPositionComponent.Intent.Retry) },
                        backgroundColor = HaloTheme.colors.transparent,
                    )
                }
                // The empty overlay has the same layout as the error one but uses neutral colours
                // and has no button.
                if (state.innerMarkingPositionState is InnerMarkingPositionState.Empty) {
                    LegacyListEmptyState(
                        text = stringResource(Res.string.features_inner_marking__no_products_for_marking),
                        modifier = Modifier.fillMaxSize(),
                        textColor = HaloTheme.colors.onSurfaceVariant,
                        icon = HaloIcons.X24.box,
                        iconColor = HaloTheme.colors.surfaceContainerHighest,
                        backgroundColor = HaloTheme.colors.transparent,
                    )
                }
            }
        }
    }
}

/**
 * Maps a UI position onto the card's data model. remember(data) rebuilds that model only when the
 * position changes. A tap on the product photo sends ProductPhotoClick with the position's PLU.
 */
@Composable
private fun PositionListItem(
    data: UiInnerMarkingReceiptPosition,
    onIntent: (InnerMarkingPositionComponent.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    InnerMarkingReceiptPositionCard(
        modifier = modifier,
        data = remember(data) {
            UiInnerMarkingReceiptPositionCardData(
                plu = data.plu,
                name = data.name,
                photoUrl = data.photoThumbnail,
                unit = data.unit,
                markedQuantity = data.markedQuantity,
                requiredQuantity = data.requiredQuantity,
            )
        },
        backgroundColor = HaloTheme.colors.transparent,
        onProductPhotoClick = remember(onIntent, data) {
            { onIntent(InnerMarkingPositionComponent.Intent.ProductPhotoClick(data.plu)) }
        },
    )
}

/**
 * The footer holds a scan icon button that sends ScanClick. A primary button takes the rest of the
 * row through weight(1f) and sends CompleteClick.
 */
@Composable
private fun BottomBar(
    onIntent: (InnerMarkingPositionComponent.Intent) -> Unit,
) {
    LegacyFooterBar(collapsedContent = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m6),
        ) {
            HaloIconButton(
                onClick = { onIntent(InnerMarkingPositionComponent.Intent.ScanClick) },
            ) {
                Icon(
                    imageVector = HaloIcons.X24.qrScanner,
                    contentDescription = null,
                )
            }
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = { onIntent(InnerMarkingPositionComponent.Intent.CompleteClick) },
            ) {
                Text(
                    text = stringResource(Res.string.features_inner_marking__complete_receiving),
                )
            }
        }
    })
}

/**
 * Each read of this getter returns a lambda that draws the left-arrow icon.
 */
internal val ArrowLeftIcon: @Composable () -> Unit
    @Composable get() {
        return { Icon(HaloIcons.X24.ArrowLeft) }
    }

/**
 * Each read returns a lambda that draws the barcode-scanner icon tinted with the theme's primary
 * colour.
 */
internal val ScannerBarcodeIcon: @Composable () -> Unit
    @Composable get() {
        return { Icon(HaloIcons.X24.ScannerBarcodeRay, tint = HaloTheme.colors.primary) }
    }

/**
 * Each read returns a lambda that draws the complete label.
 */
internal val CompleteText: @Composable () -> Unit
    @Composable get() {
        return { Text(stringResource(Res.string.features_inner_marking__complete)) }
    }

/**
 * One filter of the positions: its name and how many positions it holds; a click selects it.
 */
@Composable
private fun FilterItem(
    data: UiPositionFilter,
    onIntent: (InnerMarkingPositionComponent.Intent) -> Unit,
) {
    HaloFilterChipSingle(
        selected = data.isSelected,
        onClick = { onIntent(InnerMarkingPositionComponent.Intent.FilterSelected(data.type.ordinal)) },
    ) {
        // The when over the filter type is exhaustive, so adding a type to UiPositionFilter.Type
        // requires a label here.
        val title = when (data.type) {
            UiPositionFilter.Type.ALL -> Res.string.features_inner_marking__all
            UiPositionFilter.Type.NOT_MARKED -> Res.string.features_inner_marking__not_marked
            UiPositionFilter.Type.MARKED -> Res.string.features_inner_marking__marked
        }
        // The chip label is the type's label, a space, and the count. For a count of 5 it reads as
        // the label followed by " 5".
        Text("${stringResource(title)} ${data.count}")
    }
}
