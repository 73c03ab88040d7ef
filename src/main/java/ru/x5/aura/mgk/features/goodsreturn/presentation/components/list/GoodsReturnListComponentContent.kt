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
import ru.x5.aura.mgk.features.goodsreturn.presentation.generated.resources.Res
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

/**
 * Maps every list callback to an Intent posted to the component, so this composable holds no
 * screen logic; the sort sheet is the only piece it derives itself.
 */
@Composable
internal fun GoodsReturnListComponent.Content(modifier: Modifier = Modifier) {
    BaseScreenComponentContent {
        GoodsReturnListContent(
            state = uiState.value,
            snackbar = snackbar,
            onBackClick = { postIntent(Intent.BackClick) },
            onSortClick = { postIntent(Intent.SortClick) },
            onFilterClick = { postIntent(Intent.FilterClick) },
            onClearFilterField = { postIntent(Intent.ClearFilterField(it)) },
            onSelectTab = { postIntent(Intent.SelectTab(it)) },
            onArchiveClick = { postIntent(Intent.ArchiveClick) },
            onCreateClick = { postIntent(Intent.CreateClick) },
            onRefresh = { postIntent(Intent.Refresh) },
            onApplyClick = { postIntent(Intent.ApplyClick(it)) },
            onDeleteClick = { postIntent(Intent.DeleteClick(it)) },
            onItemClick = { postIntent(Intent.ItemClick(it)) },
            modifier = modifier,
        )

        // Sort sheet is shown only while the sort slot holds a child
        val sortChild by sortSlot.subscribeAsState()
        // The sort strings are passed in so the shared sort sheet shows this feature's title,
        // apply label and order names.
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

private const val SKELETON_ITEMS_COUNT = 3

/**
 * Caps the text length of a chip.
 */
private const val CHIP_MAX_LENGTH = 40

/**
 * Skeleton width fractions stay within 0..1, so a bar is never wider than its available width.
 */
private const val SKELETON_LABEL_WIDTH_FRACTION = 0.60f

private const val SKELETON_TITLE_WIDTH_FRACTION = 0.50f

private const val SKELETON_VALUE_WIDTH_FRACTION = 0.85f

private val NO_DATA_ICON_SIZE = 56.dp

/**
 * Fully populated claim: both deadline dates, two affordances and both marking tags, so every
 * optional part of a card has data.
 */
private val previewExternalClaim = GoodsReturnClaim(
    id = 1L,
    name = "Возврат поставщику",
    identifierBpmn = "4700123456",
    status = GoodsReturnClaim.Status.CONFIRMED,
    recipient = Recipient(curid = "1000123", name = "ООО «Мираторг»", type = Recipient.Type.OR),
    type = GoodsReturnClaim.Type.RTE,
    kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
    dateCreate = LocalDateTime(2026, 8, 12, 9, 30),
    dateOfNearDeliveryTo = LocalDateTime(2026, 8, 15, 18, 0),
    dateOfNearConfirmationTo = LocalDateTime(2026, 8, 14, 12, 15),
    volume = 12,
    affordance = listOf(GoodsReturnClaim.Affordance.RELEASE, GoodsReturnClaim.Affordance.PRINT),
    alcohol = GoodsReturnClaim.AlcoholType.MIXED,
    status_akvc = SubDocStatus.FINISHED,
    twoTagsList = listOf(MarkingTag.MARKABLE, MarkingTag.ALCOHOL),
)

/**
 * Declined claim with null dates and empty affordance and tag lists, covering the empty branches.
 */
private val previewDeclinedClaim = GoodsReturnClaim(
    id = 2L,
    name = "Возврат поставщику",
    identifierBpmn = "4700123457",
    status = GoodsReturnClaim.Status.DECLINED,
    recipient = Recipient(curid = "1000456", name = "АО «Молочный дом»", type = Recipient.Type.OR),
    type = GoodsReturnClaim.Type.RTE,
    kindOfShipment = GoodsReturnClaim.KindOfShipment.FICTITIOUS,
    dateCreate = LocalDateTime(2026, 8, 11, 16, 5),
    dateOfNearDeliveryTo = null,
    dateOfNearConfirmationTo = null,
    volume = 3,
    affordance = emptyList(),
    alcohol = GoodsReturnClaim.AlcoholType.NON_ALCOHOL,
    status_akvc = SubDocStatus.REQUIRES_SCAN,
    twoTagsList = emptyList(),
)

/**
 * Nullable name, identifier and shipment kind with zero volume, so the card must render without
 * them.
 */
private val previewInProgressClaim = GoodsReturnClaim(
    id = 3L,
    name = null,
    identifierBpmn = null,
    status = GoodsReturnClaim.Status.PROGRESS,
    recipient = Recipient(curid = "1000789", name = "ООО «Свежий хлеб»", type = Recipient.Type.OR),
    type = GoodsReturnClaim.Type.RTE,
    kindOfShipment = null,
    dateCreate = LocalDateTime(2026, 8, 10, 8, 0),
    dateOfNearDeliveryTo = null,
    dateOfNearConfirmationTo = null,
    volume = 0,
    affordance = listOf(GoodsReturnClaim.Affordance.SPLIT),
    alcohol = GoodsReturnClaim.AlcoholType.DIVIDED,
    status_akvc = SubDocStatus.BOOKING,
    twoTagsList = emptyList(),
)

/**
 * Only sample with a DC recipient and RTI type, so the other recipient and type branch gets shown.
 */
private val previewDcClaim = GoodsReturnClaim(
    id = 4L,
    name = "Возврат на РЦ",
    identifierBpmn = "4700998877",
    status = GoodsReturnClaim.Status.OPENED,
    recipient = Recipient(curid = "5149001004", name = "РЦ Софьино", type = Recipient.Type.DC),
    type = GoodsReturnClaim.Type.RTI,
    kindOfShipment = GoodsReturnClaim.KindOfShipment.REAL,
    dateCreate = LocalDateTime(2026, 8, 13, 11, 45),
    dateOfNearDeliveryTo = LocalDateTime(2026, 8, 18, 20, 0),
    dateOfNearConfirmationTo = LocalDateTime(2026, 8, 17, 9, 0),
    volume = 27,
    affordance = listOf(GoodsReturnClaim.Affordance.RELEASE),
    alcohol = GoodsReturnClaim.AlcoholType.ALCOHOL,
    status_akvc = SubDocStatus.NEW,
    twoTagsList = listOf(MarkingTag.ALCOHOL),
)

private val previewClaims = listOf(
    GoodsReturnClaim(
        id = 8551983L,
        status = GoodsReturnClaim.Status.NEW,
        storeId = 7767L,
        storeName = "Магазин, ул. Примерная, д. 1",
        createDate = "2026-01-22T10:34:00",
        createUserId = 3331841L,
        createUserName = "Тестов А.А.",
        components = emptyList(),
        groupedComponents = null,
        isExternal = true,
    ),
    GoodsReturnClaim(
        id = 8552173L,
        status = GoodsReturnClaim.Status.ACCEPT,
        storeId = 7767L,
        storeName = "Магазин, ул. Примерная, д. 1",
        createDate = "2026-01-22T07:21:00",
        createUserId = 3331842L,
        createUserName = "Тестов Б.Б.",
        components = emptyList(),
        groupedComponents = null,
        isExternal = false,
    ),
    GoodsReturnClaim(
        id = 8574935L,
        status = GoodsReturnClaim.Status.REJECTED,
        storeId = 7767L,
        storeName = "Магазин, ул. Примерная, д. 1",
        createDate = "2026-01-22T20:40:00",
        createUserId = 3331843L,
        createUserName = "Тестов В.В.",
        components = emptyList(),
        groupedComponents = null,
        isExternal = true,
    ),
)

/**
 * Every filter field is set, so each filter chip can appear at once. Recipient and identifier
 * match previewExternalClaim, and the date range starts before it ends.
 */
private val previewFilter = GoodsReturnFilter(
    dateFrom = LocalDate(2026, 8, 1),
    dateTo = LocalDate(2026, 8, 14),
    recipient = Recipient(curid = "1000123", name = "ООО «Мираторг»", type = Recipient.Type.OR),
    kindOfShipmentFilter = GoodsReturnClaim.KindOfShipment.REAL,
    identifierBpmn = "4700123456",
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

        // Runs on each selectedTab change, such as a tab click, to move the pager to match. The
        // guard skips the scroll when the pager already shows that page, for example after a swipe
        // reported the change.
        LaunchedEffect(state.selectedTab) {
            if (pagerState.currentPage != state.selectedTab.ordinal) {
                pagerState.scrollToPage(state.selectedTab.ordinal)
            }
        }

        // Сообщаем о смене вкладки при перелистывании пейджера
        LaunchedEffect(pagerState) {
            // snapshotFlow also emits the current page when collection starts, so onTabSelected
            // fires once with the initial page. Each page the scroll at 69 moves to is reported
            // back as well. getOrNull drops a page index with no tab.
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
            FilterChips(
                filter = state.filter,
                onClearFilterField = onClearFilterField,
            )

            Tabs(
                selectedTab = state.selectedTab,
                onTabSelect = onTabSelected,
            )

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) { page ->
                val tab = GoodsReturnListComponent.GoodsReturnListTab.entries[page]

                // All pages share one isLoading flag and one onRefresh, so a refresh covers every
                // tab, not just the visible one.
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

@Composable
private fun TopBar(
    isArchive: Boolean,
    isFilterActive: Boolean,
    onBackClick: () -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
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
                        value = if (isFilterActive) HaloBadgeState.Empty else HaloBadgeState.Hidden
                    )
                },
                content = { anchorModifier ->
                    HaloIconButton(onClick = onFilterClick) {
                        Icon(HaloIcons.X24.Filter, anchorModifier)
                    }
                }
            )
        }
    )
}

@Composable
private fun FilterChips(
    filter: GoodsReturnFilter,
    onClearFilterField: (GoodsReturnListComponent.FilterFieldName) -> Unit,
) {
    // A default filter shows no chips, matching the hidden badge in the top bar.
    if (filter.isDefault) return
    // stringResource is composable, so the kind label is resolved here and passed in; toChipData
    // is a plain function and cannot look up resources.
    val kindText = filter.kindOfShipment?.let {
        stringResource(
            when (it) {
                GoodsReturnClaim.KindOfShipment.REAL -> Res.string.goods_return_list_item_kind_real
                GoodsReturnClaim.KindOfShipment.FICTITIOUS -> Res.string.goods_return_list_item_kind_fictitious
            }
        )
    }
    val chips = filter.toChipData(kindText)
    // A non-default filter can still yield no chips, for example when only an end date is set,
    // since dateRangeText needs a start date. The row is then not drawn at all.
    if (chips.isEmpty()) return
    LazyRow(
        contentPadding = PaddingValues(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // The key is the field name, and toChipData adds each field name at most once, so keys
        // stay unique within the row. Closing a chip clears exactly that field.
        items(
            items = chips,
            key = { it.fieldName }
        ) { chip ->
            HaloInputChip(
                text = chip.label,
                onCloseClick = { onClearFilterField(chip.fieldName) }
            )
        }
    }
}

/**
 * Chips appear in the order they are added here. Free-text labels are cut by ellipsize(40), while
 * dates and kind are shown in full.
 */
private fun GoodsReturnFilter.toChipData(kindText: String?): List<GoodsReturnChipInfo> = buildList {
    dateRangeText(creationDateFrom, creationDateTo)?.let {
        add(GoodsReturnChipInfo(it, FilterFieldName.CREATION_DATE))
    }
    dateRangeText(dueDateFrom, dueDateTo)?.let {
        add(GoodsReturnChipInfo(it, FilterFieldName.DUE_DATE))
    }
    recipient?.let { add(GoodsReturnChipInfo(it.name.ellipsize(40), FilterFieldName.RECIPIENT)) }
    kindText?.let { add(GoodsReturnChipInfo(it, FilterFieldName.KIND)) }
    plu?.let { add(GoodsReturnChipInfo(it.ellipsize(40), FilterFieldName.PLU)) }
    goodsName?.let { add(GoodsReturnChipInfo(it.ellipsize(40), FilterFieldName.GOODS_NAME)) }
    merchandiseGroupNames?.let { add(GoodsReturnChipInfo(it.ellipsize(40), FilterFieldName.GROUP)) }
    documentNumber?.let { add(GoodsReturnChipInfo(it.ellipsize(40), FilterFieldName.DOCUMENT_NUMBER)) }
}

// Without a start date there is no range text, even if an end date is set
private fun dateRangeText(from: LocalDate?, to: LocalDate?): String? =
    from?.let {
        val fromText = it.format(LocalDateTimeFormat.dd_MM_yy)
        val toText = to?.format(LocalDateTimeFormat.dd_MM_yy)
        // With both dates the label is the two formatted dates joined by a hyphen. With only a
        // start date it is that date alone, with no trailing hyphen.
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
    HaloFixedButtonBar(
        color = HaloTheme.colors.onPrimary,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HaloSecondaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onArchiveClick
            ) {
                Text(text = stringResource(Res.string.goods_return_list_archive))
            }
            // The fixed gap is taken from the width first, and the two weighted buttons share the
            // rest equally.
            Spacer(modifier = Modifier.width(HaloTheme.spacings.m2))
            HaloPrimaryLargeButton(
                modifier = Modifier.weight(1f),
                onClick = onCreateClick
            ) {
                Text(text = stringResource(Res.string.goods_return_list_create))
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
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = HaloTheme.spacings.m8, vertical = HaloTheme.spacings.m2),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Chips are built from the enum entries in declaration order, so adding or reordering a
        // tab there changes this row with no edit here.
        GoodsReturnListComponent.GoodsReturnListTab.entries.forEach { tab ->
            HaloFilterChipSingle(
                selected = selectedTab == tab,
                onClick = { onTabSelect(tab) },
                modifier = Modifier.height(HaloTheme.spacings.m16),
                colors = HaloFilterChipSingleDefaults.colors().copy(
                    containerColor = HaloTheme.colors.surfaceContainer,
                    labelColor = HaloTheme.colors.onSurface,
                    selectedContainerColor = HaloTheme.colors.primaryContainer,
                ),
                label = {
                    Text(
                        text = stringResource(tab.titleRes()),
                        style = HaloTheme.typography.labelMedium,
                    )
                },
            )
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
    val refreshState = rememberPullToRefreshState()
    // The spinner runs only when claims are already on screen. A load into an empty list shows
    // skeletons instead, so the two loading indicators never appear together.
    PullToRefreshContainer(
        onRefresh = onRefresh,
        isRefreshing = isLoading && claims.isNotEmpty(),
        state = refreshState,
        modifier = modifier,
    ) {
        when {
            // This check must stay ahead of the empty check. Otherwise a first load with no claims
            // yet would show the empty state instead of skeletons.
            isLoading && claims.isEmpty() -> {
                SkeletonList()
            }
            claims.isEmpty() -> {
                NoDataContent()
            }
            else -> {
                LazyColumn(
                    contentPadding = PaddingValues(HaloTheme.spacings.m8),
                    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Items are keyed by documentId, but callbacks pass claim.id. Keys must be
                    // unique in the list, and a duplicate documentId makes LazyColumn throw.
                    items(items = claims, key = { it.documentId }) { claim ->
                        claim.GoodsReturnListItem(
                            modifier = Modifier.fillMaxWidth(),
                            isArchive = isArchive,
                            onOpen = { onOpen(claim.id) },
                            onApply = { onApply(claim.id) },
                            onDelete = { onDelete(claim.id) },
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
            // This bar spans a tenth of the card's padded content width.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.1f) // Ширина ячейки таблицы
                    .height(HaloTheme.spacings.m6)
                    .placeholder()
            )
            // Two rows of two fields give four label and value pairs per skeleton card.
            SkeletonFieldRow()
            SkeletonFieldRow()
        }
    }
}

@Composable
private fun SkeletonFieldRow() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Equal weights split the row width left after the m4 gap into two halves, so the 0.6 and
        // 0.85 fractions inside each field apply to its half, not to the whole card.
        SkeletonField(Modifier.weight(1f))
        SkeletonField(Modifier.weight(1f))
    }
}

@Composable
private fun SkeletonField(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f) // Ширина заголовка ячейки
                .height(HaloTheme.spacings.m6)
                .placeholder(true)
        )
        // The Column uses Top arrangement with no spacing, so this m1 spacer is the only gap
        // between label and value.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m1))
        Box(
            modifier = Modifier
                .fillMaxWidth(0.85f) // Ширина значения ячейки
                .height(HaloTheme.spacings.m8)
                .placeholder(true)
        )
    }
}

@Composable
private fun RequestItem(
    claim: GoodsReturnClaim,
    isArchive: Boolean,
    onApply: (Long) -> Unit,
    onDelete: (Long) -> Unit,
    onOpen: (Long) -> Unit,
) {
    // Resolved once and reused as the placeholder for every missing number or date on this card.
    val dash = stringResource(Res.string.goods_return_list_dash)
    // The flag lives in plain remember, so each card keeps its own open state, and a recreated
    // composition starts with the menu closed.
    var menuExpanded by remember { mutableStateOf(false) }

    // Tapping the card body opens the claim by documentId. The menu icon only toggles
    // menuExpanded.
    Card(
        onClick = { onOpen(claim.documentId) },
        modifier = Modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        colors = CardDefaults.cardColors(containerColor = HaloTheme.colors.surfaceContainerLow),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp),
            ) {
                Text(
                    text = claim.createdAt.formatName(dash = dash),
                    color = HaloTheme.colors.textPrimary.copy(alpha = 0.8f),
                    style = HaloTheme.typography.labelL,
                )

                Spacer(Modifier.width(4.dp))

                Text(
                    text = stringResource(Res.string.goods_return_list_request_number, claim.documentNumber ?: dash),
                    color = HaloTheme.colors.textPrimary,
                    style = HaloTheme.typography.labelL.copy(fontWeight = FontWeight.SemiBold),
                )

                Spacer(Modifier.width(8.dp))

                CommonBadge(
                    text = stringResource(claim.status.stringRes),
                    config = claim.status.badgeConfig(),
                )

                // The weighted spacer takes the leftover width, pushing the menu icon to the row's
                // end.
                Spacer(Modifier.weight(1f))

                ExpandableMenu(
                    expanded = menuExpanded,
                    onExpandedChange = { menuExpanded = it },
                    icon = Icons.Default.MoreVert,
                )
            }

            // Each result gets its own row under the header. With an empty list, the card shows
            // only the header row.
            claim.results.forEach { item ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 8.dp),
                ) {
                    Text(
                        text = item.originalDocumentNumber ?: dash,
                        color = HaloTheme.colors.textSecondary,
                        style = HaloTheme.typography.labelM,
                    )

                    Spacer(Modifier.width(12.dp))

                    Text(
                        text = item.createdAt.formatName(dash = dash),
                        color = HaloTheme.colors.textPrimary,
                        style = HaloTheme.typography.titleM.copy(fontWeight = FontWeight.SemiBold),
                    )

                    Spacer(Modifier.width(8.dp))

                    CommonBadge(
                        text = stringResource(item.status.stringRes),
                        config = item.status.badgeConfig(),
                    )
                }
            }
        }
    }

    // The sheet exists only while menuExpanded is true. Every action clears the flag before
    // calling out, so the sheet closes whatever the caller does next.
    if (menuExpanded) {
        // A claim without a number still gets a title, using the same dash placeholder as the card
        // header.
        val documentNumber = claim.documentNumber ?: dash
        // Apply needs release or split permission and at least one position, so a claim with zero
        // positions stays disabled even when either permission is set.
        val canApply = (claim.canBeReleased || claim.canBeSplit) && claim.positionsCount > 0
        ActionMenuSheet(
            documentNumber = documentNumber,
            canApply = canApply,
            onApply = {
                menuExpanded = false
                onApply(claim.documentId)
            },
            onDelete = {
                menuExpanded = false
                onDelete(claim.documentId)
            },
            onDismiss = { menuExpanded = false },
        )
    }
}

/**
 * Action menu for one claim: a title, the document number, then the apply and delete actions.
 */
@Composable
private fun ActionMenuSheet(
    documentNumber: String,
    canApply: Boolean,
    onApply: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Swipe-down and outside taps call onDismiss; this sheet does not hide itself, so the caller
    // must stop showing it there.
    HaloModalBottomSheet(
        sheetState = rememberModalBottomSheetState(),
        dragHandle = true,
        onDismissRequest = onDismiss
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

            // The label and documentNumber sit on one row, with the label in outlineVariant to set
            // it apart.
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

            // Apply appears only when canApply is true. Delete below is always offered.
            if (canApply) {
                HaloLinkListButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = { Text(stringResource(Res.string.goods_return_list_apply)) },
                    onClick = onApply
                )
            }

            HaloLinkListButton(
                modifier = Modifier.fillMaxWidth(),
                text = { Text(stringResource(Res.string.goods_return_list_remove)) },
                onClick = onDelete
            )
        }
    }
}

/**
 * Shared by the list's apply action. Mirrors requestItemOnDelete so both actions reset the flag
 * the same way.
 */
private fun requestItemOnApply(onApply: (String) -> Unit, claim: GoodsReturnClaim, menuExpanded: MutableState<Boolean>) {
    // Clears the flag before calling back, so it is already false even if the callback throws or
    // triggers navigation.
    menuExpanded.value = false
    // Callers receive documentId, not the documentNumber shown in the sheet.
    onApply(claim.documentId)
}

private fun requestItemOnDelete(onDelete: (String) -> Unit, claim: GoodsReturnClaim, menuExpanded: MutableState<Boolean>) {
    menuExpanded.value = false
    onDelete(claim.documentId)
}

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

@Composable
private fun RowScope.Field(title: String, value: String) {
    ValueDescriptionText(
        Modifier.weight(1f),
        title,
        value
    )
}

// Shows status and tag labels of a claim; renders nothing when none applies.
@Composable
private fun Labels(claim: GoodsReturnClaim) {
    val confirmed = claim.documentStatus == GoodsReturnClaim.Status.CONFIRMED
    val declined = claim.documentStatus == GoodsReturnClaim.Status.DECLINED
    val age = claim.hasAlcoholTag
    val markable = claim.hasMarkableTag

    val hasTag = confirmed || declined || age || markable

    // Returning early avoids an empty Row whose top padding would still leave a gap. Any new label
    // condition must also be added to hasTag above, or it never shows when it is the only one.
    if (!hasTag) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = HaloTheme.spacings.m6),
        horizontalArrangement = Arrangement.spacedBy(space = HaloTheme.spacings.m2),
        verticalAlignment = Alignment.Top
    ) {
        // Confirmed and declined are mutually exclusive, as both compare the same status. Age and
        // markable labels can appear alongside either.
        if (confirmed) {
            HaloSmallLabel(
                color = HaloTheme.colors.ext.color2,
                textColor = HaloTheme.colors.onPrimary,
            ) {}
        }

        if (declined) {
            HaloSmallLabel(
                color = HaloTheme.colors.error,
                textColor = HaloTheme.colors.onPrimary,
            ) {}
        }

        if (age) {
            HaloSmallLabel(
                color = HaloTheme.colors.ext.color9High,
                textColor = HaloTheme.colors.onPrimary,
            ) {}
        }

        if (markable) {
            HaloSmallLabel(
                color = HaloTheme.colors.ext.color9High,
                textColor = HaloTheme.colors.onPrimary,
            ) {}
        }
    }
}

// Stripe colour for a sub-document status; transparent when there is no status.
@Composable
private fun SubDocStatus?.stripeColor(): Color = when (this) {
    SubDocStatus.Aviable -> HaloTheme.colors.ext.color2
    SubDocStatus.PartAviable -> HaloTheme.colors.ext.color5
    SubDocStatus.NotAviable, SubDocStatus.PartReturned -> HaloTheme.colors.error
    // This when is exhaustive over the enum plus null, so a new SubDocStatus value fails
    // compilation until it gets a colour here.
    SubDocStatus.Returned, null -> Color.Transparent
}

// Shipment kind label; a missing kind shows the given dash.
@Composable
private fun GoodsReturnClaim.KindOfShipment?.name(dash: String): String = when (this) {
    GoodsReturnClaim.KindOfShipment.REAL -> stringResource(Res.string.goods_return_list_item_kind_real)
    GoodsReturnClaim.KindOfShipment.FICTITIOUS -> stringResource(Res.string.goods_return_list_item_kind_fictitious)
    null -> dash
}

/**
 * The `when` covers every tab with no else branch, so adding a tab will not compile until it gets
 * a title here.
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
    HaloTheme {
        // Every callback is an empty lambda passed by position, so taps in a preview change
        // nothing.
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
    // Leaves the tab at its default value; the next preview uses the same claims on the DC tab.
    GoodsReturnListPreview(GoodsReturnListComponent.State(claims = previewClaims))
}

@Preview
@Composable
private fun GoodsReturnListContentDcTabPreview() {
    GoodsReturnListPreview(
        GoodsReturnListComponent.State(
            tab = GoodsReturnListTab.DC,
            claims = previewClaims,
        )
    )
}

@Preview
@Composable
private fun GoodsReturnListContentFilteredPreview() {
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
    // Loading state with no claims passed in.
    GoodsReturnListPreview(GoodsReturnListComponent.State(isLoading = true))
}

@Preview
@Composable
private fun GoodsReturnListContentEmptyPreview() {
    // Built with every default of the state and no sample claims.
    GoodsReturnListPreview(GoodsReturnListComponent.State())
}

@Preview
@Composable
private fun GoodsReturnListContentArchivePreview() {
    // Same sample claims as the default preview, but with the archive flag set.
    GoodsReturnListPreview(
        GoodsReturnListComponent.State(
            isArchive = true,
            claims = previewClaims,
        )
    )
}
