/*
 * Renders the bottling-dates screen for one shipment position with Compose, drawing everything
 * from the component's State and sending user actions back as Intents. Content reads the
 * component's state and bottom-sheet slot, wraps each action in a remembered callback and passes
 * both to the stateless BottlingDatesScreen. It draws the form sheet whenever the slot holds one.
 * The screen stacks a position header, an optional select-all row and a pull-to-refresh area that
 * shows a skeleton, the date list or an empty state, depending on the loading flags. Selection
 * mode changes the top-bar icon, the bottom-bar buttons and the per-item checkboxes together.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_add
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_cancel
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_delete
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_deselect_all
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_empty
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_header_amount
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_header_hint
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_header_required_amount
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_item_amount
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_item_bottling_date
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_select_all
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_bottling_dates_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.widget.HeaderItemRow
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.PositionBottlingDate
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent.BottomSheetChild
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent.Intent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.ShipmentPositionBottlingDatesComponent.State
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.bottling.form.Content
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowBack
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.trashBin
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

/**
 * Composes the screen for this component inside BaseScreenComponentContent. Each callback is
 * remembered and keyed on the component, so recomposition reuses the same lambda instances instead
 * of building new ones on every state change.
 */
@Composable
fun ShipmentPositionBottlingDatesComponent.Content(
    modifier: Modifier = Modifier,
) {
    BaseScreenComponentContent(this) {
        // Only this snapshot of State is passed down, so none of the private composables below
        // touch the component directly, and the previews can drive them with hand-built States.
        val state = uiState.value
        val snackbarHostState = snackbar
        BottlingDatesScreen(
            state = state,
            onBackClick = remember(this@Content) {
                { this@Content.postIntent(Intent.BackClick) }
            },
            onToggleSelectionMode = remember(this@Content) {
                { this@Content.postIntent(Intent.ToggleSelectionMode) }
            },
            onAddClick = remember(this@Content) {
                { this@Content.postIntent(Intent.AddClick) }
            },
            onDeleteClick = remember(this@Content) {
                { this@Content.postIntent(Intent.DeleteSelectedClick) }
            },
            onSelectAllToggle = remember(this@Content, state) {
                {
                    // This callback is also keyed on state because it chooses the Intent from
                    // isAllSelected when it is created. If it were keyed only on the component, it
                    // would keep the choice from the first state. For example, after everything is
                    // selected it would still post SelectAllClick instead of DeselectAllClick.
                    this@Content.postIntent(
                        if (state.isAllSelected) Intent.DeselectAllClick else Intent.SelectAllClick
                    )
                }
            },
            onRefresh = remember(this@Content) {
                { this@Content.postIntent(Intent.Refresh) }
            },
            onItemClick = remember(this@Content) {
                { bottlingDate: PositionBottlingDate ->
                    this@Content.postIntent(Intent.ItemClick(bottlingDate))
                }
            },
            onItemLongClick = remember(this@Content) {
                { bottlingDate: PositionBottlingDate ->
                    this@Content.postIntent(Intent.ItemLongClick(bottlingDate))
                }
            },
            modifier = modifier,
            snackbarHost = snackbarHostState,
        )

        // subscribeAsState makes this block recompose whenever the slot changes. A null child
        // means no sheet is active.
        val bottomSheet = this@Content.bottomSheetSlot.subscribeAsState().value.child?.instance
        when (bottomSheet) {
            is BottomSheetChild.Form -> {
                // The Form child's component draws itself through the Content extension imported
                // from the form package.
                bottomSheet.component.Content()
            }
            // An empty slot adds nothing on top of the screen.
            null -> Unit
        }
    }
}

/**
 * The number of placeholder cards DatesSkeleton draws while the first load is running.
 */
private const val SKELETON_ITEMS_COUNT = 3
private const val SKELETON_TITLE_WIDTH_FRACTION = 0.5f
private const val SKELETON_VALUE_WIDTH_FRACTION = 0.7f

/**
 * Stateless layout of the whole screen. Every action leaves through a callback, which lets
 * PreviewScreen pass no-op lambdas and fixed States.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottlingDatesScreen(
    state: State,
    onBackClick: () -> Unit,
    onToggleSelectionMode: () -> Unit,
    onAddClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onSelectAllToggle: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (PositionBottlingDate) -> Unit,
    onItemLongClick: (PositionBottlingDate) -> Unit,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable () -> Unit = {},
) {
    // The toggle action in the top bar is shown when removable dates exist or selection mode is
    // already on. The second condition keeps the close icon reachable so the user can leave
    // selection mode even after no removable dates remain.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                isSelectionMode = state.isSelectionMode,
                canToggleSelection = state.hasRemovableDates || state.isSelectionMode,
                onBackClick = onBackClick,
                onToggleSelectionMode = onToggleSelectionMode,
            )
        },
        bottomBar = {
            BottomBar(
                state = state,
                onAddClick = onAddClick,
                onDeleteClick = onDeleteClick,
                onCancelClick = onToggleSelectionMode,
            )
        },
        snackbarHost = snackbarHost,
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is drawn even while the position is null; PositionHeader then fills each
            // field with the dash string.
            PositionHeader(
                position = state.position,
                modifier = Modifier.padding(HaloTheme.spacings.m8),
            )

            // The select-all row exists only in selection mode, so the list area below moves down
            // when selection mode starts.
            if (state.isSelectionMode) {
                SelectAllRow(
                    isAllSelected = state.isAllSelected,
                    onToggle = onSelectAllToggle,
                )
            }

            // The first load shows a skeleton; the refresh indicator is only used once dates are loaded.
            PullToRefreshContainer(
                onRefresh = onRefresh,
                isRefreshing = state.isLoading && state.areDatesLoaded,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                state = rememberPullToRefreshState(),
            ) {
                // Copied into a local val so that, after isNullOrEmpty() returns false, the
                // compiler treats it as a non-null list inside that branch.
                val bottlingDates = state.bottlingDates
                // Branch order matters. Loading with no loaded dates shows the skeleton. Any
                // non-empty list is shown next, even while a refresh is running, because the pull
                // indicator covers that case. A null or empty list falls through to the empty
                // state. So dates that are null but not loading also show the empty state.
                when {
                    state.isLoading && !state.areDatesLoaded -> {
                        DatesSkeleton(modifier = Modifier.fillMaxSize())
                    }

                    !bottlingDates.isNullOrEmpty() -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(
                                start = HaloTheme.spacings.m8,
                                end = HaloTheme.spacings.m8,
                                bottom = HaloTheme.spacings.m8,
                            ),
                            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                        ) {
                            // Items are keyed by id so rows keep their identity when dates are
                            // added or removed. LazyColumn throws on duplicate keys, so ids must
                            // be unique within the list.
                            items(
                                count = bottlingDates.size,
                                key = { index -> bottlingDates[index].id },
                            ) { index ->
                                val bottlingDate = bottlingDates[index]
                                // A row falls back to UomCode.ST for formatting while the position
                                // is still null.
                                BottlingDateItem(
                                    bottlingDate = bottlingDate,
                                    uomCode = state.position?.uomCode ?: UomCode.ST,
                                    isSelectionMode = state.isSelectionMode,
                                    isSelected = bottlingDate.id in state.selectedIds,
                                    onClick = { onItemClick(bottlingDate) },
                                    onLongClick = { onItemLongClick(bottlingDate) },
                                )
                            }
                        }
                    }

                    else -> {
                        // Reached both for an empty list and for dates that are null while not
                        // loading.
                        NoDataContent()
                    }
                }
            }
        }
    }
}

/**
 * Title bar with a back button and, when canToggleSelection holds, a single selection toggle.
 */
@Composable
private fun TopBar(
    isSelectionMode: Boolean,
    canToggleSelection: Boolean,
    onBackClick: () -> Unit,
    onToggleSelectionMode: () -> Unit,
) {
    HaloTopBar(
        title = stringResource(Res.string.shipment_position_bottling_dates_title),
        navigationIcon = {
            HaloIconButton(onClick = onBackClick) {
                HaloIcons.X24.arrowBack.Icon()
            }
        },
        actions = {
            if (canToggleSelection) {
                // The same callback enters and leaves selection mode. The icon is a trash bin
                // outside selection mode and a close cross inside it.
                HaloIconButton(onClick = onToggleSelectionMode) {
                    (if (isSelectionMode) HaloIcons.X24.close else HaloIcons.X24.trashBin).Icon()
                }
            }
        }
    )
}

/**
 * Picks the bottom buttons from State. Outside selection mode, Add appears only if
 * canAddBottlingDates is true. In selection mode, Cancel and Delete appear. When neither case
 * applies, no bar is composed at all, and the Scaffold gives that space to the content.
 */
@Composable
private fun BottomBar(
    state: State,
    onAddClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit,
) {
    // Add is hidden in selection mode even when adding is allowed, so the bar never holds Add
    // together with the delete controls.
    val showAddButton = state.canAddBottlingDates && !state.isSelectionMode
    val showDeleteControls = state.isSelectionMode

    if (showAddButton || showDeleteControls) {
        HaloFixedButtonBar(
            containerColor = HaloTheme.colors.onPrimary,
        ) {
            if (showAddButton) {
                HaloPrimaryLargeButton(
                    onClick = onAddClick,
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    Text(text = stringResource(Res.string.shipment_position_bottling_dates_add))
                }
            }

            if (showDeleteControls) {
                // Cancel reuses onToggleSelectionMode, which means it leaves selection mode
                // exactly like the close icon in the top bar.
                HaloSecondaryLargeButton(
                    onClick = onCancelClick,
                    modifier = Modifier
                        .weight(1f),
                ) {
                    Text(text = stringResource(Res.string.shipment_position_bottling_dates_cancel))
                }

                // Delete stays disabled until at least one id is in selectedIds. For example,
                // selectedIds = {} disables it and {1} enables it.
                HaloPrimaryLargeButton(
                    onClick = onDeleteClick,
                    modifier = Modifier
                        .weight(1f),
                    enabled = state.selectedIds.isNotEmpty(),
                ) {
                    Text(text = stringResource(Res.string.shipment_position_bottling_dates_delete))
                }
            }
        }
    }
}

/**
 * One clickable text line whose label reflects isAllSelected. The intent it leads to is chosen in
 * Content, not here.
 */
@Composable
private fun SelectAllRow(
    isAllSelected: Boolean,
    onToggle: () -> Unit,
) {
    // clickable comes before padding in the modifier chain, so the touch area and ripple include
    // the padding.
    Text(
        text = stringResource(
            if (isAllSelected) {
                Res.string.shipment_position_bottling_dates_deselect_all
            } else {
                Res.string.shipment_position_bottling_dates_select_all
            }
        ),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m2,
                bottom = HaloTheme.spacings.m4,
            ),
        color = HaloTheme.colors.primary,
        style = HaloTheme.typography.titleMedium,
    )
}

/**
 * Card summarising the position. Every value falls back to the shared dash string when the
 * position or that field is missing.
 */
@Composable
private fun PositionHeader(
    position: ShipmentPosition?,
    modifier: Modifier = Modifier,
) {
    val dash = stringResource(Res.string.shipment_position_overview_dash)
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        Column(
            modifier = Modifier.padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank item name is treated the same as a missing one and shows the dash.
            Text(
                text = position?.itemName?.takeIf { it.isNotBlank() } ?: dash,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HaloTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m2))
            Text(
                text = "${stringResource(Res.string.shipment_position_overview_plu)} ${position?.plu ?: dash}",
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            // Once a position exists, a null targetQuantity is formatted as 0.0, so the card shows
            // a formatted zero rather than the dash. Only a null position gives the dash here.
            HeaderItemRow(
                title = stringResource(Res.string.shipment_position_bottling_dates_header_required_amount),
                value = position?.let { it.uomCode.getFormattedString(it.targetQuantity ?: 0.0) } ?: dash,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            // Unlike the required amount, a null quantity shows the dash instead of zero.
            HeaderItemRow(
                title = stringResource(Res.string.shipment_position_bottling_dates_header_amount),
                value = position?.quantity?.let { position.uomCode.getFormattedString(it) } ?: dash,
            )
            Spacer(Modifier.height(HaloTheme.spacings.m4))
            Text(
                text = stringResource(Res.string.shipment_position_bottling_dates_header_hint),
                color = HaloTheme.colors.onSurfaceVariant,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * One date card. A tap and a long press go to separate callbacks, and the component decides what
 * each means in the current mode.
 */
@Composable
private fun BottlingDateItem(
    bottlingDate: PositionBottlingDate,
    uomCode: UomCode,
    isSelectionMode: Boolean,
    isSelected: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val dash = stringResource(Res.string.shipment_position_overview_dash)
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = onClick,
            ),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shipment_position_bottling_dates_item_bottling_date),
                value = bottlingDate.date?.format(LocalDateTimeFormat.dd_MM_yyyy) ?: dash,
            )

            ValueDescriptionText(
                modifier = Modifier.weight(1f),
                title = stringResource(Res.string.shipment_position_bottling_dates_item_amount),
                value = bottlingDate.quantity?.let { uomCode.getFormattedString(it) } ?: dash,
            )

            // A checkbox appears only in selection mode and only for dates that report
            // isRemovable. Dates that cannot be removed stay visible but cannot be ticked.
            if (isSelectionMode && bottlingDate.isRemovable) {
                HaloCheckbox(
                    checked = isSelected,
                    onCheckedChange = remember(onClick) { { _: Boolean -> onClick() } },
                )
            }
        }
    }
}

@Composable
private fun NoDataContent() {
    // verticalScroll makes the empty state scrollable inside PullToRefreshContainer, so the pull
    // gesture also has scrollable content to act on when the list is empty.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HaloEmptyState(
            text = stringResource(Res.string.shipment_position_bottling_dates_empty),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Placeholder list shown during the first load. It has the same side and bottom padding and
 * spacing as the LazyColumn so the layout does not jump when the real items replace it.
 */
@Composable
private fun DatesSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(
            start = HaloTheme.spacings.m8,
            top = 0.dp,
            end = HaloTheme.spacings.m8,
            bottom = HaloTheme.spacings.m8,
        ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // Draws SKELETON_ITEMS_COUNT empty cards using the same shape and colour as a real date
        // card.
        repeat(SKELETON_ITEMS_COUNT) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = HaloTheme.shapes.xxLarge,
                color = HaloTheme.colors.surfaceContainerLow,
            ) {}
        }
    }
}

/**
 * Two dates. The second one has no UPDATE or DELETE affordance, to show a card that is not
 * editable or removable next to a normal one.
 */
@Preview
@Composable
private fun ShipmentPositionBottlingDatesPopulatedPreview() {
    PreviewScreen(
        state = previewState(
            bottlingDates = listOf(
                previewBottlingDate(id = 1),
                previewBottlingDate(id = 2, editable = false, removable = false),
            )
        ),
    )
}

/**
 * Both dates are removable and id 1 is selected. This shows one ticked and one unticked checkbox,
 * with Delete enabled because selectedIds is not empty.
 */
@Preview
@Composable
private fun ShipmentPositionBottlingDatesSelectionPreview() {
    PreviewScreen(
        state = previewState(
            bottlingDates = listOf(
                previewBottlingDate(id = 1, editable = true, removable = true),
                previewBottlingDate(id = 2, editable = true, removable = true),
            ),
            isSelectionMode = true,
            selectedIds = setOf(1L),
        ),
    )
}

/**
 * An empty list while not loading takes the NoDataContent branch.
 */
@Preview
@Composable
private fun ShipmentPositionBottlingDatesEmptyPreview() {
    PreviewScreen(
        state = previewState(
            bottlingDates = emptyList(),
        ),
    )
}

/**
 * Null dates with isLoading set take the skeleton branch whenever areDatesLoaded is false for this
 * State.
 */
@Preview
@Composable
private fun ShipmentPositionBottlingDatesSkeletonPreview() {
    PreviewScreen(
        state = previewState(
            bottlingDates = null,
            isLoading = true,
        ),
    )
}

/**
 * Wraps the screen in HaloTheme because every composable above reads colours, shapes and spacings
 * from it. All callbacks are no-ops.
 */
@Composable
private fun PreviewScreen(state: State) {
    HaloTheme {
        BottlingDatesScreen(
            state = state,
            onBackClick = remember { {} },
            onToggleSelectionMode = remember { {} },
            onAddClick = remember { {} },
            onDeleteClick = remember { {} },
            onSelectAllToggle = remember { {} },
            onRefresh = remember { {} },
            onItemClick = remember { { _: PositionBottlingDate -> } },
            onItemLongClick = remember { { _: PositionBottlingDate -> } },
        )
    }
}

/**
 * Builds a State with fixed shipment and position ids of 1 and the preview position. Any other
 * State fields keep their defaults.
 */
private fun previewState(
    bottlingDates: List<PositionBottlingDate>?,
    isLoading: Boolean = false,
    isSelectionMode: Boolean = false,
    selectedIds: Set<Long> = emptySet(),
): State {
    return State(
        shipmentId = 1L,
        positionId = 1L,
        position = previewPosition(),
        bottlingDates = bottlingDates,
        isLoading = isLoading,
        isSelectionMode = isSelectionMode,
        selectedIds = selectedIds,
    )
}

/**
 * Arguments are positional, so they must follow ShipmentPosition's constructor order. The
 * affordance list contains only ADD_BOTTLING_DATES.
 */
private fun previewPosition(): ShipmentPosition {
    return ShipmentPosition(
        1L,
        "3611111",
        "Вино красное сухое 0.75л",
        50.0,
        40.0,
        null,
        UomCode.ST,
        null,
        null,
        null,
        listOf(
            ShipmentPosition.ShipmentPositionAffordances.ADD_BOTTLING_DATES,
        ),
        null,
        null,
        null,
        ShipmentPosition.PositionGisStatus.APPROVED,
        2,
        false,
        null,
        ShipmentPosition.AddPositionWay.EMPTY
    )
}

/**
 * Every preview date uses the same date and quantity, so previews differ only by id and
 * affordances.
 */
private fun previewBottlingDate(
    id: Long,
    editable: Boolean = true,
    removable: Boolean = true,
): PositionBottlingDate {
    return PositionBottlingDate(
        id = id,
        date = LocalDate(2026, 1, 10),
        quantity = 20.0,
        affordances = buildList {
            // Affordances come from the flags: editable adds UPDATE and removable adds DELETE. For
            // example, editable = false with removable = false gives an empty list.
            if (editable) add(PositionBottlingDate.PositionBottlingDateAffordances.UPDATE)
            if (removable) add(PositionBottlingDate.PositionBottlingDateAffordances.DELETE)
        },
    )
}
