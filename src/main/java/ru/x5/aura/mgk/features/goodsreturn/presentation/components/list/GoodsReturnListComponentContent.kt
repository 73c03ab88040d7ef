/*
 * Renders the goods-return claims list screen for GoodsReturnListComponent with Compose: a top
 * bar, removable filter chips, tab chips and a horizontal pager with one claims list per tab.
 * Content reads the component's uiState and turns each user action into an Intent sent through
 * postIntent. Below it, the composables keep only the pager position and each card's menu-open
 * flag as local state. The selected tab is synced both ways: a state change scrolls the pager, and
 * a swipe posts SelectTab. Each page shows skeleton cards, claim cards or an empty state inside a
 * pull-to-refresh wrapper. Sample claims and a filter at the end feed previews of the same content
 * composable.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_asc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_desc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_title
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.presentation.sort.Content
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnClaim
import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnFilter
import ru.x5.aura.mgk.features.goodsreturn.domain.model.MarkingTag
import ru.x5.aura.mgk.features.goodsreturn.domain.model.Recipient
import ru.x5.aura.mgk.features.goodsreturn.domain.model.SubDocStatus
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent.Intent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_kind_fictitious
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_kind_real
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_title_archive
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.utils.extensions.ellipsize
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent.FilterFieldName
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloAnchoredBadgeLayout
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadge
import ru.x5.dalnetra.aura.common.ui.ds.components.badge.HaloBadgeState
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloInputChip
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Filter
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sort
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import kotlinx.datetime.format
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources.Res as ListRes
import ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources.goods_return_list_archive
import ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources.goods_return_list_create
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingle
import ru.x5.dalnetra.aura.common.ui.ds.components.chip.HaloFilterChipSingleDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.font.FontWeight
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_dash
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_request_number
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_number_with_colon
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_menu_title
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_remove
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.list.HaloLinkListButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_tab_dc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_tab_external
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_tab_store
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.list.GoodsReturnListComponent.GoodsReturnListTab
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_empty
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_no_data_description
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.searchCrossed
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_creation
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_kind
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_number
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_positions
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_item_release
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_label_alcohol
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_label_markable
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_status_confirmed
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_list_status_declined

/**
 * Entry point on the component. It reads uiState.value, so a new state value recomposes the whole
 * list. Each callback is wrapped as the matching Intent, and the item callbacks pass the claim's
 * documentId as a Long. The sort sheet is drawn after the list inside BaseScreenComponentContent,
 * so it sits on top of it.
 */
@Composable
internal fun GoodsReturnListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        GoodsReturnListContent(
            state = uiState.value,
            snackbarHost = snackbar,
            onBackClick = { postIntent(Intent.BackClick) },
            onSortClick = { postIntent(Intent.SortClick) },
            onFilterClick = { postIntent(Intent.FilterClick) },
            onClearFilterField = { postIntent(Intent.ClearFilterField(it)) },
            onTabSelected = { postIntent(Intent.SelectTab(it)) },
            onArchiveClick = { postIntent(Intent.ArchiveClick) },
            onCreateClick = { postIntent(Intent.CreateClick) },
            onRefresh = { postIntent(Intent.Refresh) },
            onApply = { postIntent(Intent.ApplyClick(it)) },
            onDelete = { postIntent(Intent.DeleteClick(it)) },
            onOpen = { postIntent(Intent.ItemClick(it)) },
            modifier = modifier,
        )

        // Sort sheet is shown only while the sort slot holds a child
        val sortChild by sortSlot.subscribeAsState()
        // The sort component's Content is the shared one from common.presentation.sort. Only the
        // title, apply and order texts are passed here, so every sort option comes from the sort
        // component itself.
        sortChild.child?.instance?.let { sortComponent ->
            sortComponent.Content(
                titleRes = Res.string.goods_return_sort_title,
                applyRes = Res.string.goods_return_sort_apply,
                orderAscRes = Res.string.goods_return_sort_order_asc,
                orderDescRes = Res.string.goods_return_sort_order_desc,
            )
        }
    }
}

private const val PREVIEW_WIDTH_DP = 400

private const val PREVIEW_HEIGHT_DP = 860

/**
 * Number of placeholder cards that SkeletonList stacks while the first load of a tab is in
 * progress.
 */
private const val SKELETON_ITEMS_COUNT = 3

/**
 * Length limit passed to ellipsize for free-text filter chips: recipient name, PLU, goods name,
 * group names and document number. The date and kind chips are not shortened.
 */
private const val CHIP_MAX_LENGTH = 40

/**
 * Share of a skeleton field's width filled by its label bar. It pairs with
 * SKELETON_VALUE_WIDTH_FRACTION, which sets the longer value bar below it.
 */
private const val SKELETON_LABEL_WIDTH_FRACTION = 0.60f

private const val SKELETON_TITLE_WIDTH_FRACTION = 0.50f

private const val SKELETON_VALUE_WIDTH_FRACTION = 0.85f

/**
 * Side of the rounded square behind the empty-state icon. The icon itself keeps its own size and
 * is centred in the square.
 */
private val NO_DATA_ICON_SIZE = 56.dp

/**
 * Fully populated claim: a due date, two affordances and both marking tags, so every optional part
 * of a card has data.
 */
private val previewExternalClaim = previewClaim(
    documentId = 1L,
    documentName = "Возврат поставщику",
    documentNumber = "4700123456",
    documentStatus = GoodsReturnClaim.Status.CONFIRMED,
    recipient = Recipient(id = "1000123", name = "ООО «Мираторг»", type = Recipient.Type.OR),
    kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
    creationDateTime = LocalDateTime(2026, 8, 12, 9, 30),
    dueDateTime = LocalDateTime(2026, 8, 15, 18, 0),
    positionsCount = 12,
    affordances = listOf(GoodsReturnClaim.Affordance.RELEASE, GoodsReturnClaim.Affordance.PRINT),
    alcoholType = GoodsReturnClaim.AlcoholType.MIXED,
    summaryMarkusStatus = SubDocStatus.FINISHED,
    documentTags = listOf(MarkingTag.MARKABLE, MarkingTag.ALCOHOL),
)

/**
 * Declined claim with a null due date and empty affordance and tag lists, covering the empty
 * branches.
 */
private val previewDeclinedClaim = previewClaim(
    documentId = 2L,
    documentName = "Возврат поставщику",
    documentNumber = "4700123457",
    documentStatus = GoodsReturnClaim.Status.DECLINED,
    recipient = Recipient(id = "1000456", name = "АО «Молочный дом»", type = Recipient.Type.OR),
    kindOfShipment = GoodsReturnClaim.KindOfShipment.FICTITIOUS,
    creationDateTime = LocalDateTime(2026, 8, 11, 16, 5),
    dueDateTime = null,
    positionsCount = 3,
    affordances = emptyList(),
    alcoholType = GoodsReturnClaim.AlcoholType.NON_ALCOHOL,
    summaryMarkusStatus = SubDocStatus.REQUIRES_SCAN,
    documentTags = emptyList(),
)

/**
 * Null name, number and shipment kind with zero positions, so the card must render without them.
 */
private val previewInProgressClaim = previewClaim(
    documentId = 3L,
    documentName = null,
    documentNumber = null,
    documentStatus = GoodsReturnClaim.Status.PROGRESS,
    recipient = Recipient(id = "1000789", name = "ООО «Свежий хлеб»", type = Recipient.Type.OR),
    kindOfShipment = null,
    creationDateTime = LocalDateTime(2026, 8, 10, 8, 0),
    dueDateTime = null,
    positionsCount = 0,
    affordances = listOf(GoodsReturnClaim.Affordance.SPLIT),
    alcoholType = GoodsReturnClaim.AlcoholType.DIVIDED,
    summaryMarkusStatus = SubDocStatus.BOOKING,
    documentTags = emptyList(),
)

/**
 * The only sample with typeOfIncoming RTI and a recipient of type DC. The other samples get the
 * RTE default from previewClaim, so the samples differ in these fields across the tabs.
 */
private val previewDcClaim = previewClaim(
    documentId = 4L,
    documentName = "Возврат на РЦ",
    documentNumber = "4700998877",
    documentStatus = GoodsReturnClaim.Status.OPENED,
    recipient = Recipient(id = "5149001004", name = "РЦ Софьино", type = Recipient.Type.DC),
    typeOfIncoming = GoodsReturnClaim.Type.RTI,
    kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
    creationDateTime = LocalDateTime(2026, 8, 13, 11, 45),
    dueDateTime = LocalDateTime(2026, 8, 18, 20, 0),
    positionsCount = 27,
    affordances = listOf(GoodsReturnClaim.Affordance.RELEASE),
    alcoholType = GoodsReturnClaim.AlcoholType.ALCOHOL,
    summaryMarkusStatus = SubDocStatus.NEW,
    documentTags = listOf(MarkingTag.ALCOHOL),
)

/**
 * The order here is not the order on screen, because each pager page gets its list through
 * state.sortedClaimsForTab.
 */
private val previewClaims = listOf(previewExternalClaim, previewDeclinedClaim, previewInProgressClaim, previewDcClaim)

/**
 * Builds a GoodsReturnClaim for previews. releaseDateTime is always null here, so the release
 * field in the archive preview falls back to the dash. typeOfIncoming defaults to RTE unless a
 * caller passes another type.
 */
@Suppress("LongParameterList")
private fun previewClaim(
    documentId: Long,
    documentName: String?,
    documentNumber: String?,
    documentStatus: GoodsReturnClaim.Status,
    recipient: Recipient,
    kindOfShipment: GoodsReturnClaim.KindOfShipment?,
    creationDateTime: LocalDateTime,
    dueDateTime: LocalDateTime?,
    positionsCount: Int,
    affordances: List<GoodsReturnClaim.Affordance>,
    alcoholType: GoodsReturnClaim.AlcoholType,
    summaryMarkusStatus: SubDocStatus,
    documentTags: List<MarkingTag>,
    typeOfIncoming: GoodsReturnClaim.Type = GoodsReturnClaim.Type.RTE,
) = GoodsReturnClaim(
    documentId = documentId,
    documentName = documentName,
    documentNumber = documentNumber,
    documentStatus = documentStatus,
    recipient = recipient,
    typeOfIncoming = typeOfIncoming,
    kindOfShipment = kindOfShipment,
    creationDateTime = creationDateTime,
    dueDateTime = dueDateTime,
    releaseDateTime = null,
    positionsCount = positionsCount,
    affordances = affordances,
    alcoholType = alcoholType,
    summaryMarkusStatus = summaryMarkusStatus,
    documentTags = documentTags,
)

/**
 * Every filter field is set, so each filter chip can appear at once. Recipient and number match
 * previewExternalClaim, and the date range starts before it ends.
 */
private val previewFilter = GoodsReturnFilter(
    creationDateFrom = LocalDate(2026, 8, 1),
    creationDateTo = LocalDate(2026, 8, 14),
    recipient = Recipient(id = "1000123", name = "ООО «Мираторг»", type = Recipient.Type.OR),
    kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
    documentNumber = "4700123456",
)

/**
 * Экран списка заявок возврата (контент для [GoodsReturnListComponent]).
 *
 * Содержит TopBar, чипы фильтра, вкладки и пейджер со списками заявок;
 * нижняя панель показывается только вне архива.
 */
@Composable
private fun GoodsReturnListContent(
    state: GoodsReturnListComponent.State,
    snackbarHost: @Composable () -> Unit,
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    onClearFilterField: (GoodsReturnListComponent.FilterFieldName) -> Unit,
    onTabSelected: (GoodsReturnListComponent.GoodsReturnListTab) -> Unit,
    onArchiveClick: () -> Unit,
    onCreateClick: () -> Unit,
    onRefresh: () -> Unit,
    onApply: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onOpen: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Scaffold hands paddingValues to its content, and the column below applies them, so the
    // chips, tabs and pager sit between the top bar and the optional bottom bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                isArchive = state.isArchive,
                isFilterActive = state.isFilterActive,
                onBackClick = onBackClick,
                onSortClick = onSortClick,
                onFilterClick = onFilterClick,
            )
        },
        bottomBar = {
            if (state.isArchive.not()) {
                // Outside the archive the bottom bar offers the archive and create actions. In the
                // archive the slot stays empty, so the pager gains that height.
                BottomBar(
                    onArchiveClick = onArchiveClick,
                    onCreateClick = onCreateClick,
                )
            }
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        val pagerState = rememberPagerState(
            initialPage = state.selectedTab.ordinal,
            pageCount = { GoodsReturnListComponent.GoodsReturnListTab.entries.size },
        )

        // Pushes a tab change from state into the pager. rememberPagerState reads initialPage only
        // on first creation, so later tab changes must scroll here. The page check avoids a
        // redundant scroll when a swipe already put the pager on that page.
        LaunchedEffect(state.selectedTab) {
            if (pagerState.currentPage != state.selectedTab.ordinal) {
                pagerState.scrollToPage(state.selectedTab.ordinal)
            }
        }

        // Сообщаем о смене вкладки при перелистывании пейджера
        LaunchedEffect(pagerState) {
            // snapshotFlow emits the current page when collection starts and then only on changes.
            // So SelectTab is also posted for the initial page, and again after the scrollToPage
            // above. getOrNull drops any page index that has no tab entry.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                GoodsReturnListComponent.GoodsReturnListTab.entries.getOrNull(page)
                    ?.let(onTabSelected)
            }
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // FilterChips renders nothing for a default filter or an empty chip list. The tabs
            // then move up directly under the top bar.
            FilterChips(
                filter = state.filter,
                onClearFilterField = onClearFilterField,
            )

            // Tab chips and pager pages both follow the entries order, so a tab's ordinal is its
            // page index. The rememberPagerState and LaunchedEffect calls above rely on that.
            Tabs(
                selectedTab = state.selectedTab,
                onTabSelect = onTabSelected,
            )

            // weight(1f) gives the pager all height left under the chips and tabs. Without it the
            // pager has no bounded height for fillMaxSize in the lists.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) { page ->
                val tab = GoodsReturnListComponent.GoodsReturnListTab.entries[page]

                // Every page receives the same isLoading and isArchive flags. Only the claims list
                // differs per tab, so one tab can show skeletons while another shows cards.
                ListContent(
                    modifier = Modifier.fillMaxSize(),
                    claims = state.sortedClaimsForTab(tab),
                    isArchive = state.isArchive,
                    isLoading = state.isLoading,
                    onRefresh = onRefresh,
                    onApply = onApply,
                    onDelete = onDelete,
                    onOpen = onOpen,
                )
            }
        }
    }
}

/**
 * Top bar with back, sort and filter actions. The title switches to the archive text when
 * isArchive is true. The actions are the same in both modes.
 */
@Composable
private fun TopBar(
    isArchive: Boolean,
    isFilterActive: Boolean,
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    // stringResource picks between two resources here, so the title recomposes when isArchive
    // flips.
    HaloTopBar(
        title = stringResource(
            if (isArchive) Res.string.goods_return_list_title_archive else Res.string.goods_return_list_title
        ),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                Icon(HaloIcons.X24.ArrowLeft)
            }
        },
        actions = {
            HaloIconButton(onClick = onSortClick) {
                Icon(HaloIcons.X24.Sort)
            }
            // The badge marks the filter button while a non-default filter is applied
            HaloAnchoredBadgeLayout(
                badge = {
                    HaloBadge(
                        state = if (isFilterActive) HaloBadgeState.Empty else HaloBadgeState.Hidden
                    )
                },
                content = { anchorModifier ->
                    HaloIconButton(onClick = onFilterClick) {
                        Icon(HaloIcons.X24.Filter, modifier = anchorModifier)
                    }
                }
            )
        }
    )
}

/**
 * Builds the removable filter chips. Closing a chip posts ClearFilterField with that chip's field
 * name, and the component decides what the cleared filter becomes.
 */
@Composable
private fun FilterChips(
    filter: GoodsReturnFilter,
    onClearFilterField: (GoodsReturnListComponent.FilterFieldName) -> Unit,
) {
    // A default filter returns before any chip is built, so no LazyRow or padding is added.
    if (filter.isDefault()) return
    // The kind label is resolved here because stringResource is composable, while toChipData is a
    // plain function that only takes the ready text. A null kind gives null text and therefore no
    // kind chip.
    val kindText = filter.kindOfShipment?.let {
        stringResource(
            when (it) {
                GoodsReturnClaim.KindOfShipment.REAL -> Res.string.goods_return_list_item_kind_real
                GoodsReturnClaim.KindOfShipment.FICTITIOUS -> Res.string.goods_return_list_item_kind_fictitious
            }
        )
    }
    // Chips are built from the filter on every recomposition of this composable.
    val chips = filter.toChipData(kindText)
    // The filter can be non-default and still yield no chips, for example when only an end date is
    // set, because dateRangeText needs a start date.
    if (chips.isEmpty()) return
    LazyRow(
        contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // Keys are the chip field names. toChipData adds each FilterFieldName at most once, so the
        // keys in the row are unique.
        items(
            items = chips,
            key = { it.fieldName }
        ) { chip ->
            HaloInputChip(
                text = chip.text,
                onCloseClick = { onClearFilterField(chip.fieldName) }
            )
        }
    }
}

/**
 * Chip order is fixed: creation date, due date, recipient, kind, PLU, goods name, group and
 * document number. Each nullable field adds a chip only when it is set.
 */
private fun GoodsReturnFilter.toChipData(kindText: String?): List<GoodsReturnChipInfo> = buildList {
    dateRangeText(creationDateFrom, creationDateTo)?.let {
        // Both creation-date bounds share one chip, so clearing it sends CREATION_DATE once for
        // the whole range.
        add(GoodsReturnChipInfo(it, FilterFieldName.CREATION_DATE))
    }
    dateRangeText(dueDateFrom, dueDateTo)?.let {
        add(GoodsReturnChipInfo(it, FilterFieldName.DUE_DATE))
    }
    // The recipient chip shows only the shortened name. The id and type are not shown on the chip.
    recipient?.let { add(GoodsReturnChipInfo(it.name.ellipsize(CHIP_MAX_LENGTH), FilterFieldName.RECIPIENT)) }
    kindText?.let { add(GoodsReturnChipInfo(it, FilterFieldName.KIND)) }
    plu?.let { add(GoodsReturnChipInfo(it.ellipsize(CHIP_MAX_LENGTH), FilterFieldName.PLU)) }
    goodsName?.let { add(GoodsReturnChipInfo(it.ellipsize(CHIP_MAX_LENGTH), FilterFieldName.GOODS_NAME)) }
    // merchandiseGroupNames becomes one chip, not one chip per group name.
    merchandiseGroupNames?.let { add(GoodsReturnChipInfo(it.ellipsize(CHIP_MAX_LENGTH), FilterFieldName.GROUP)) }
    documentNumber?.let { add(GoodsReturnChipInfo(it.ellipsize(CHIP_MAX_LENGTH), FilterFieldName.DOCUMENT_NUMBER)) }
}

// Without a start date there is no range text, even if an end date is set
private fun dateRangeText(from: LocalDate?, to: LocalDate?): String? =
    from?.let {
        // Both ends use the short dd_MM_yy format, not the dd_MM_yyyy form used on the cards.
        val fromText = it.format(LocalDateTimeFormat.dd_MM_yy)
        val toText = to?.format(LocalDateTimeFormat.dd_MM_yy)
        // For example, a 1 Aug to 14 Aug range gives the two formatted dates joined by a hyphen.
        // With no end date the text is just the start date.
        if (toText != null) "$fromText-$toText" else fromText
    }

/**
 * Fixed bottom bar with the archive and create buttons, each taking half of the width.
 */
@Composable
private fun BottomBar(
    onArchiveClick: () -> Unit,
    onCreateClick: () -> Unit,
) {
    // The buttons sit in a fixed bar coloured with onPrimary, shown under the pager only outside
    // the archive.
    HaloFixedButtonBar(
        containerColor = HaloTheme.colors.onPrimary,
    ) {
        // Both buttons have weight(1f), and the m2 spacer between them is subtracted first, so
        // they split the rest of the width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HaloSecondaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onArchiveClick
            ) {
                // Both button labels are read from ListRes, the resource class imported under that
                // alias. All other texts in this file use Res.
                Text(text = stringResource(ListRes.string.goods_return_list_archive))
            }
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onCreateClick
            ) {
                Text(text = stringResource(ListRes.string.goods_return_list_create))
            }
        }
    }
}

/**
 * Row of filter chips, one per list tab; the chip of [selectedTab] is shown as selected.
 */
@Composable
private fun Tabs(
    selectedTab: GoodsReturnListComponent.GoodsReturnListTab,
    onTabSelect: (GoodsReturnListComponent.GoodsReturnListTab) -> Unit,
) {
    // The chips are laid out in a plain Row without scrolling, so all tab titles must fit the
    // screen width.
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // The chip order matches the pager page order, because both iterate
        // GoodsReturnListTab.entries.
        GoodsReturnListComponent.GoodsReturnListTab.entries.forEach { tab ->
            HaloFilterChipSingle(
                selected = selectedTab == tab,
                onClick = { onTabSelect(tab) },
                modifier = Modifier.height(HaloTheme.spacings.m16),
                colors = HaloFilterChipSingleDefaults.colors().copy(
                    containerColor = HaloTheme.colors.surfaceContainer,
                    contentColor = HaloTheme.colors.onSurface,
                    selectedContainerColor = HaloTheme.colors.primaryContainer,
                ),
            ) {
                // Titles come from titleRes, whose exhaustive when requires a resource for every
                // tab entry.
                Text(
                    text = stringResource(tab.titleRes()),
                    style = HaloTheme.typography.labelMedium,
                )
            }
        }
    }
}

// The list body: skeletons while loading, the claims in a lazy column, or an
// empty state, wrapped in a pull-to-refresh container.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ListContent(
    modifier: Modifier = Modifier,
    claims: List<GoodsReturnClaim>,
    isArchive: Boolean,
    isLoading: Boolean,
    onRefresh: () -> Unit,
    onApply: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onOpen: (Long) -> Unit,
) {
    // The pull state is remembered per page composition, so each pager page has its own pull
    // gesture state.
    val refreshState = rememberPullToRefreshState()
    // The refresh indicator shows only while loading over existing claims. A first load with an
    // empty list shows skeletons instead of the spinner.
    PullToRefreshContainer(
        onRefresh = onRefresh,
        isRefreshing = isLoading && claims.isNotEmpty(),
        state = refreshState,
        modifier = modifier,
    ) {
        when {
            // The branch order matters. With isLoading and no claims the skeleton wins over the
            // empty state. With isLoading and some claims the list stays visible under the
            // spinner.
            isLoading && claims.isEmpty() -> {
                SkeletonList()
            }
            // This branch is reached only when loading has ended, so the empty state is never
            // flashed during a load.
            claims.isEmpty() -> {
                NoDataContent()
            }
            else -> {
                // The column fills the page so that pulls over short lists still reach the refresh
                // container.
                LazyColumn(
                    contentPadding = PaddingValues(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Items are keyed by documentId. Keys must be unique in the list, and a
                    // duplicate documentId makes LazyColumn throw.
                    items(items = claims, key = { it.documentId }) { claim ->
                        RequestItem(
                            claim = claim,
                            isArchive = isArchive,
                            onApply = onApply,
                            onDelete = onDelete,
                            onOpen = onOpen,
                        )
                    }
                }
            }
        }
    }
}

// Skeleton placeholders shown while the goods return list is loading.
@Composable
@Suppress("LongMethod")
private fun SkeletonItem() {
    // Uses the same card colour and shape as RequestItem, so the swap from skeleton to real card
    // does not change the outline.
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = HaloTheme.colors.surfaceContainerLow
        ),
        shape = HaloTheme.shapes.xxLarge,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
            modifier = Modifier.padding(all = HaloTheme.spacings.m4)
        ) {
            // Thin header bar standing in for the recipient line of a real card.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.1f) // Ширина ячейки таблицы
                    .height(HaloTheme.spacings.m6)
                    .placeholder(true)
            )
            // Two rows of two fields, mirroring the kind/creation and number/positions rows of
            // requestItemCard.
            SkeletonFieldRow()
            SkeletonFieldRow()
        }
    }
}

/**
 * Each of the two fields gets weight(1f), so they split the row equally like Field does on real
 * cards.
 */
@Composable
private fun SkeletonFieldRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        SkeletonField(Modifier.weight(1f))
        SkeletonField(Modifier.weight(1f))
    }
}

/**
 * Draws a label bar above a taller value bar, with m1 between them, echoing a title and value
 * pair.
 */
@Composable
private fun SkeletonField(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // The label bar is 60% of the field width, SKELETON_LABEL_WIDTH_FRACTION.
        Box(
            modifier = Modifier
                .fillMaxWidth(SKELETON_LABEL_WIDTH_FRACTION) // Ширина заголовка ячейки
                .height(HaloTheme.spacings.m6)
                .placeholder(true)
        )
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
        // The value bar is 85% of the field width, SKELETON_VALUE_WIDTH_FRACTION, and taller than
        // the label bar.
        Box(
            modifier = Modifier
                .fillMaxWidth(SKELETON_VALUE_WIDTH_FRACTION) // Ширина значения ячейки
                .height(HaloTheme.spacings.m8)
                .placeholder(true)
        )
    }
}

/**
 * One claim card with its action menu. The menu exists only outside the archive, because only
 * there does the card show the button that sets menuExpanded.
 */
@Composable
private fun RequestItem(
    claim: GoodsReturnClaim,
    isArchive: Boolean,
    onApply: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onOpen: (Long) -> Unit,
) {
    // The dash text stands in for missing values throughout the card and in the menu title row.
    val dash = stringResource(Res.string.goods_return_list_dash)
    // remember keeps the flag per list item. LazyColumn keys items by documentId, so the flag
    // follows the claim when the list reorders.
    val menuExpanded = remember { mutableStateOf(false) }

    // Tapping the card body opens the claim by documentId. The menu icon only opens the menu.
    Card(
        onClick = { onOpen(claim.documentId) },
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        requestItemCard(claim = claim, isArchive = isArchive, dash = dash, menuExpanded = menuExpanded)
    }

    // The sheet is composed only while the flag is true. Dismissing, applying or deleting sets it
    // back to false and removes the sheet.
    if (menuExpanded.value) {
        // A null document number shows the dash in the sheet header.
        val documentNumber = claim.documentNumber ?: dash
        // Apply needs a release or split ability and at least one position. For example,
        // canBeReleased true with positionsCount 0 hides the apply button.
        val canApply = (claim.canBeReleased || claim.canBeSplit) && claim.positionsCount > 0
        // The sheet lambdas capture this item's claim, so apply and delete always report the
        // documentId of the card that opened the menu.
        ActionMenuSheet(
            documentNumber = documentNumber,
            canApply = canApply,
            onApply = { requestItemOnApply(onApply, claim, menuExpanded) },
            onDelete = { requestItemOnDelete(onDelete, claim, menuExpanded) },
            onDismiss = { menuExpanded.value = false },
        )
    }
}

/**
 * Bottom sheet for one claim: a title, the document number, an optional apply action and the
 * delete action. Every choice is reported through the lambdas given by RequestItem.
 */
@Composable
private fun ActionMenuSheet(
    documentNumber: String,
    canApply: Boolean,
    onApply: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The sheet state is remembered inside this composable, so a fresh state is created each time
    // the menu opens.
    HaloModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(start = HaloTheme.spacings.m8),
                text = stringResource(Res.string.goods_return_list_menu_title),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge
            )

            Row(
                modifier = Modifier
                    .padding(start = HaloTheme.spacings.m8),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(Res.string.goods_return_list_item_number_with_colon),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium
                )
                Text(
                    text = documentNumber,
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }

            // Apply is hidden, not disabled, when canApply is false, and the delete button then
            // moves up.
            if (canApply) {
                HaloLinkListButton(
                    modifier = Modifier.fillMaxWidth(),
                    content = { Text(stringResource(Res.string.goods_return_list_apply)) },
                    onClick = onApply
                )
            }

            // Delete has no condition here, so it is offered for every claim whose menu can open.
            HaloLinkListButton(
                modifier = Modifier.fillMaxWidth(),
                content = { Text(stringResource(Res.string.goods_return_list_remove)) },
                onClick = onDelete
            )
        }
    }
}

/**
 * Closes the menu and then reports the claim id, so the sheet does not stay on screen after
 * ApplyClick is posted.
 */
private fun requestItemOnApply(onApply: (Long) -> Unit, claim: GoodsReturnClaim, menuExpanded: MutableState<Boolean>) {
    menuExpanded.value = false
    onApply(claim.documentId)
}

/**
 * Same closing order as for apply, followed by the id passed to onDelete, which Content posts as
 * DeleteClick.
 */
private fun requestItemOnDelete(onDelete: (Long) -> Unit, claim: GoodsReturnClaim, menuExpanded: MutableState<Boolean>) {
    menuExpanded.value = false
    onDelete(claim.documentId)
}

/**
 * Row of card fields with m4 spacing. Each child is expected to take weight(1f), so the fields
 * share the width equally.
 */
@Composable
private fun FieldRow(
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}

/**
 * Fills one weighted cell of a FieldRow. With two Fields each gets half the width, and the release
 * row pairs one Field with a weighted spacer to keep that half.
 */
@Composable
private fun RowScope.Field(title: String, value: String) {
    ValueDescriptionText(
        modifier = Modifier.weight(1f),
        title = title,
        value = value,
    )
}

// Shows status and tag labels of a claim; renders nothing when none applies.
@Composable
private fun Labels(claim: GoodsReturnClaim) {
    // Only one status can match, so the confirmed and declined labels never appear together. The
    // alcohol and markable labels can both show beside either one.
    val confirmed = claim.documentStatus == GoodsReturnClaim.Status.CONFIRMED
    val declined = claim.documentStatus == GoodsReturnClaim.Status.DECLINED
    val age = claim.hasAlcoholTag
    val markable = claim.hasMarkableTag

    val hasTag = confirmed || declined || age || markable

    // With no label to show, the row is skipped entirely, so no top padding is added below the
    // fields.
    if (!hasTag) return

    // The top padding separates the labels from the last field row of the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        if (confirmed) {
            HaloSmallLabel(
                backgroundColor = HaloTheme.colors.ext.color2,
                contentColor = HaloTheme.colors.onPrimary,
            ) { Text(stringResource(Res.string.goods_return_list_status_confirmed)) }
        }

        if (declined) {
            HaloSmallLabel(
                backgroundColor = HaloTheme.colors.error,
                contentColor = HaloTheme.colors.onPrimary,
            ) { Text(stringResource(Res.string.goods_return_list_status_declined)) }
        }

        // The alcohol and markable labels share the same colour pair, so only their text tells
        // them apart.
        if (age) {
            HaloSmallLabel(
                backgroundColor = HaloTheme.colors.ext.color9High,
                contentColor = HaloTheme.colors.onPrimary,
            ) { Text(stringResource(Res.string.goods_return_list_label_alcohol)) }
        }

        if (markable) {
            HaloSmallLabel(
                backgroundColor = HaloTheme.colors.ext.color9High,
                contentColor = HaloTheme.colors.onPrimary,
            ) { Text(stringResource(Res.string.goods_return_list_label_markable)) }
        }
    }
}

// Stripe colour for a sub-document status; transparent when there is no status.
@Composable
private fun SubDocStatus?.stripeColor(): Color = when (this) {
    SubDocStatus.FINISHED -> HaloTheme.colors.ext.color2
    // BOOKING and REQUIRES_SCAN share one stripe colour.
    SubDocStatus.BOOKING, SubDocStatus.REQUIRES_SCAN -> HaloTheme.colors.ext.color5
    SubDocStatus.NOT_APPROVED -> HaloTheme.colors.error
    // NEW also gets a transparent stripe, so it looks the same as a claim with no sub-document
    // status. The when must cover every enum entry plus null, so a new SubDocStatus entry fails to
    // compile until it is mapped here.
    SubDocStatus.NEW, null -> Color.Transparent
}

// Shipment kind label; a missing kind shows the given dash.
@Composable
private fun GoodsReturnClaim.KindOfShipment?.name(dash: String): String = when (this) {
    GoodsReturnClaim.KindOfShipment.REAL -> stringResource(Res.string.goods_return_list_item_kind_real)
    GoodsReturnClaim.KindOfShipment.FICTITIOUS -> stringResource(Res.string.goods_return_list_item_kind_fictitious)
    null -> dash
}

/**
 * Maps each tab to its title. The when is exhaustive, so adding a tab entry requires adding a
 * title resource here.
 */
private fun GoodsReturnListTab.titleRes(): StringResource = when (this) {
    GoodsReturnListTab.EXTERNAL -> Res.string.goods_return_list_tab_external
    GoodsReturnListTab.DC -> Res.string.goods_return_list_tab_dc
    GoodsReturnListTab.STORE_TO_STORE -> Res.string.goods_return_list_tab_store
}

// ─── Previews ───────────────────────────────────────────────────────────────
//
// The previews render the real `GoodsReturnListContent` composable on top of a
// `GoodsReturnListComponent.State` built from the sample data below.

@Composable
private fun GoodsReturnListPreview(state: GoodsReturnListComponent.State) {
    // Wraps the content in HaloTheme, which the content needs for its colours, spacings and
    // typography. The twelve empty lambdas fill the parameters in order from snackbarHost to
    // onOpen. The empty snackbarHost means previews never show a snackbar.
    HaloTheme {
        GoodsReturnListContent(
            state,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {},
        )
    }
}

@Preview
@Composable
private fun GoodsReturnListContentPreview() {
    // Shows the screen with the four sample claims and every other State field at its default.
    GoodsReturnListPreview(GoodsReturnListComponent.State(claims = previewClaims))
}

@Preview
@Composable
private fun GoodsReturnListContentDcTabPreview() {
    // Starts on the DC tab. rememberPagerState uses that tab's ordinal as its initial page.
    GoodsReturnListPreview(
        GoodsReturnListComponent.State(
            selectedTab = GoodsReturnListTab.DC,
            claims = previewClaims,
        )
    )
}

@Preview
@Composable
private fun GoodsReturnListContentFilteredPreview() {
    // Combines one claim with previewFilter so the chip row is filled.
    GoodsReturnListPreview(
        GoodsReturnListComponent.State(
            claims = listOf(previewExternalClaim),
            filter = previewFilter,
        )
    )
}

@Preview
@Composable
private fun GoodsReturnListContentLoadingPreview() {
    // Loading with no claims given. If the tab's list is empty, ListContent takes the skeleton
    // branch rather than the spinner.
    GoodsReturnListPreview(GoodsReturnListComponent.State(isLoading = true))
}

@Preview
@Composable
private fun GoodsReturnListContentEmptyPreview() {
    // All State defaults, which shows the empty state on pages whose list is empty.
    GoodsReturnListPreview(GoodsReturnListComponent.State())
}

@Preview
@Composable
private fun GoodsReturnListContentArchivePreview() {
    // Archive mode: the title changes, the bottom bar and menu buttons disappear, and each card
    // gains a release row showing the dash because previewClaim sets releaseDateTime to null.
    GoodsReturnListPreview(
        GoodsReturnListComponent.State(
            isArchive = true,
            claims = previewClaims,
        )
    )
}

/**
 * Empty state for a page with no claims and no load running: an icon in a rounded square, a title
 * and a description.
 */
@Composable
private fun NoDataContent() {
    // The column fills the page and scrolls vertically, so its content stays reachable on short
    // screens and drags on it are scroll gestures inside the pull-to-refresh container.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = HaloTheme.spacings.m20),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(NO_DATA_ICON_SIZE)
                .clip(HaloTheme.shapes.xLarge)
                .background(HaloTheme.colors.surfaceContainer),
            contentAlignment = Alignment.Center,
        ) {
            // contentDescription is null, so screen readers skip the icon and read only the two
            // texts below.
            Icon(
                imageVector = HaloIcons.X24.searchCrossed,
                contentDescription = null,
                tint = HaloTheme.colors.outlineVariant,
            )
        }

        Spacer(Modifier.height(HaloTheme.spacings.m8))
        Text(
            text = stringResource(Res.string.goods_return_list_empty),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.titleLarge,
        )

        Spacer(Modifier.height(HaloTheme.spacings.m3))
        Text(
            text = stringResource(Res.string.goods_return_list_no_data_description),
            color = HaloTheme.colors.outlineVariant,
            style = HaloTheme.typography.bodyLarge,
        )
    }
}

/**
 * Stacks SKELETON_ITEMS_COUNT skeleton cards, 3 of them, with the same padding and spacing as the
 * real LazyColumn.
 */
@Composable
private fun SkeletonList() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // A plain Column is used here, not a lazy list, because the number of placeholder cards is
        // fixed and small.
        repeat(SKELETON_ITEMS_COUNT) {
            SkeletonItem()
        }
    }
}

// Card content of a goods return list item: status stripe on the left, claim details on the right.
@Composable
private fun ColumnScope.requestItemCard(
    claim: GoodsReturnClaim,
    isArchive: Boolean,
    dash: String,
    menuExpanded: MutableState<Boolean>,
) {
    // IntrinsicSize.Min makes the row as tall as the details column needs. The stripe's
    // fillMaxHeight then matches the card content instead of stretching to the parent's maximum
    // height.
    Row(Modifier.height(IntrinsicSize.Min)) {
        // The stripe is m2 wide, and its colour comes from summaryMarkusStatus through
        // stripeColor.
        Box(
            Modifier
                .width(HaloTheme.spacings.m2)
                .fillMaxHeight()
                .background(claim.summaryMarkusStatus.stripeColor()),
        )
        Column(
            Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
        ) {
            // The recipient name takes weight(1f), so the menu button keeps its own width at the
            // end and long names wrap before it.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = claim.recipient.name
                        .ifBlank { dash },
                    modifier = Modifier.weight(1f),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.titleMedium,
                )
                // Only outside the archive can the menu be opened, because this button is the only
                // place that sets menuExpanded to true.
                if (!isArchive) {
                    HaloIconButton(
                        onClick = { menuExpanded.value = true },
                    ) {
                        Icon(Icons.Default.MoreVert, contentDescription = null)
                    }
                }
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            // The first row pairs shipment kind, with the dash for null, and creation date-time in
            // dd_MM_yyyy_hh_mm.
            FieldRow {
                Field(
                    title = stringResource(Res.string.goods_return_list_item_kind),
                    value = claim.kindOfShipment.name(dash),
                )
                // creationDateTime is formatted with date and time, while the archive release
                // field shows only the date.
                Field(
                    title = stringResource(Res.string.goods_return_list_item_creation),
                    value = claim.creationDateTime
                        ?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) }
                        ?: dash,
                )
            }
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            // A null number shows the dash. positionsCount is shown as plain digits, so 0 appears
            // as "0", not the dash.
            FieldRow {
                Field(
                    title = stringResource(Res.string.goods_return_list_item_number),
                    value = claim.documentNumber ?: dash,
                )
                Field(
                    title = stringResource(Res.string.goods_return_list_item_positions),
                    value = claim.positionsCount.toString(),
                )
            }
            // The archive adds a release row. Its date comes from releaseDateTime.date in
            // dd_MM_yyyy, or the dash when it is null.
            if (isArchive) {
                Spacer(Modifier.height(HaloTheme.spacings.m4))
                FieldRow {
                    Field(
                        title = stringResource(Res.string.goods_return_list_item_release),
                        value = claim.releaseDateTime
                            ?.let { LocalDateTimeFormat.dd_MM_yyyy.format(it.date) }
                            ?: dash,
                    )
                    // The weighted spacer holds the second half of the row empty, so the release
                    // field lines up with the left column above.
                    Spacer(Modifier.weight(1f))
                }
            }
            // Labels sits last inside the details column and adds its own top padding only when at
            // least one label applies.
            Labels(claim)
        }
    }
}
