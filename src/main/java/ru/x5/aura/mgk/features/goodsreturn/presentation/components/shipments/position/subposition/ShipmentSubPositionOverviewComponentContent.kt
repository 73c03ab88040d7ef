/*
 * Renders the shipment sub-position screen: a top bar with back and sort buttons, a summary card
 * of aggregated quantities, a pull-to-refresh list of positions, and whichever bottom sheet the
 * component's slot holds. Data comes in through the component's uiState and bottomSheetSlot. Every
 * user action goes back out as an Intent posted to the component, and nothing here changes state
 * directly. ListContent chooses between the skeleton, the list and the empty state from the
 * loading flags. SubPositionHeader formats the aggregated quantities with the unit of the first
 * position through formatQuantity.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.subposition

import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.SinglePositionItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sort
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import brilerel.features.goodsreturn.presentation.generated.resources.Res
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_apply
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_asc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_order_desc
import brilerel.features.goodsreturn.presentation.generated.resources.goods_return_sort_title
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_confirmation_count
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_dash
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_empty
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_plu
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_quantity_of_vsd
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_position_overview_required_amount
import brilerel.features.goodsreturn.presentation.generated.resources.shipment_sub_position_overview_title

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource

import ru.x5.aura.mgk.common.presentation.extensions.getFormattedString
import ru.x5.aura.mgk.common.presentation.sort.Content
import ru.x5.aura.mgk.common.presentation.widget.PullToRefreshContainer
import ru.x5.aura.mgk.common.presentation.widget.ValueDescriptionText
import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.ShipmentPosition
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.PositionsSkeleton
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.ShipmentPositionListItem
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.blocked.ShipmentPositionBlockedCountingContent
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position.counting.Content
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ShipmentSubPositionOverviewComponent.Content(
    modifier: Modifier = Modifier,
) {
    // Kept as a named value so the remembered lambdas below can use it as their remember key and
    // as the postIntent target inside the nested content scopes.
    val component = this
    BaseScreenComponentContent(component) {
        // Read once per composition, so the header and the list both render from this same State
        // snapshot.
        val state = uiState.value
        // Remembered per component so its identity stays stable across recompositions and is
        // rebuilt only for another component. A true isError gives an ERROR snackbar, and false
        // gives SUCCESS.
        val onShowHint = remember(component) {
            { message: String, isError: Boolean ->
                component.showSnackbar(
                    SnackbarProperties(
                        type = if (isError) SnackbarProperties.Type.ERROR else SnackbarProperties.Type.SUCCESS,
                        description = message,
                    )
                )
            }
        }

        // The Scaffold passes its inner padding to the body lambda as it. ListContent applies that
        // padding so the list starts below the top bar.
        Scaffold(
            modifier = modifier,
            topBar = {
                HaloTopBar(
                    title = stringResource(Res.string.shipment_sub_position_overview_title),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = remember(component) {
                                { component.postIntent(ShipmentSubPositionOverviewComponent.Intent.BackClick) }
                            },
                        ) {
                            // The back button only posts BackClick. The component decides what
                            // navigation follows.
                            Icon(HaloIcons.X24.arrowLeft)
                        }
                    },
                    actions = {
                        HaloIconButton(
                            onClick = remember(component) {
                                { component.postIntent(ShipmentSubPositionOverviewComponent.Intent.SortClick) }
                            },
                        ) {
                            // Sort does not open a sheet itself. The component reacts to
                            // SortClick, and the resulting sheet arrives through bottomSheetSlot
                            // below.
                            Icon(HaloIcons.X24.Sort)
                        }
                    },
                )
            },
            snackbarHost = snackbar,
            containerColor = HaloTheme.colors.surface,
        ) {
            // Each callback is wrapped in remember(component), so ListContent and its items get
            // the same lambda instances on every recomposition.
            ListContent(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it),
                state = state,
                onRefresh = remember(component) {
                    { component.postIntent(ShipmentSubPositionOverviewComponent.Intent.Refresh) }
                },
                onShowHint = onShowHint,
                onPositionClick = remember(component) {
                    { position ->
                        component.postIntent(ShipmentSubPositionOverviewComponent.Intent.PositionClick(position))
                    }
                },
                onEditDatesClick = remember(component) {
                    { position ->
                        component.postIntent(ShipmentSubPositionOverviewComponent.Intent.EditDatesClick(position))
                    }
                },
            )
        }

        // subscribeAsState turns the Decompose slot into Compose state, so opening or closing a
        // sheet recomposes this block. The sheet is emitted after the Scaffold in the same scope.
        val bottomSheetSlot by component.bottomSheetSlot.subscribeAsState()
        // At most one child is active in the slot. A null child means no sheet is open and nothing
        // is drawn.
        when (val child = bottomSheetSlot.child?.instance) {
            is ShipmentSubPositionOverviewComponent.BottomSheetChild.Sort -> {
                // The shared sort sheet takes its texts as resources, in this order: title, apply
                // button, ascending label, descending label.
                child.component.Content(
                    Res.string.goods_return_sort_title,
                    Res.string.goods_return_sort_apply,
                    Res.string.goods_return_sort_order_asc,
                    Res.string.goods_return_sort_order_desc,
                )
            }
            is ShipmentSubPositionOverviewComponent.BottomSheetChild.Count -> {
                // Count brings its own component, so its sheet is rendered entirely by that
                // component's Content.
                child.component.Content()
            }
            is ShipmentSubPositionOverviewComponent.BottomSheetChild.BlockedCounting -> {
                // Unlike the other two sheets, this one is built straight from the position
                // carried by the child. Closing it reaches the component only as
                // DismissPositionDialog.
                ShipmentPositionBlockedCountingContent(
                    position = child.position,
                    onDismiss = remember(component) {
                        { component.postIntent(ShipmentSubPositionOverviewComponent.Intent.DismissPositionDialog) }
                    },
                )
            }
            null -> Unit
        }
    }
}

/**
 * The opt-in is needed for the experimental Material 3 pull-to-refresh state used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ListContent(
    modifier: Modifier = Modifier,
    state: ShipmentSubPositionOverviewComponent.State,
    onRefresh: () -> Unit,
    onShowHint: (String, Boolean) -> Unit,
    onPositionClick: (ShipmentPosition) -> Unit = {},
    onEditDatesClick: (ShipmentPosition) -> Unit = {},
) {
    // Read once and passed to every item, so all rows share the shipment-level editability.
    val isEditable = state.shipment.isShipmentEditable
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header sits outside the refresh container, so it stays visible and does not move
        // while the list is pulled or reloaded.
        SubPositionHeader(
            state = state,
            modifier = Modifier.padding(HaloTheme.spacings.m8),
        )

        // The refresh indicator is shown only while already loaded positions are reloaded
        PullToRefreshContainer(
            onRefresh,
            state.isLoading && state.arePositionsLoaded,
            rememberPullToRefreshState(),
            Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            // Branch order matters because the refresh indicator and the skeleton exclude each
            // other. For example, isLoading=true with arePositionsLoaded=false shows the skeleton.
            // isLoading=true with loaded, non-empty positions keeps the list under the spinner.
            // Any other case with an empty sortedPositions falls through to NoDataContent.
            when {
                state.isLoading && !state.arePositionsLoaded -> {
                    // The skeleton replaces the list only on the first load, before any positions
                    // exist.
                    PositionsSkeleton(
                        modifier = Modifier.fillMaxSize(),
                    )
                }
                // The list uses sortedPositions, while the header reads positions. The displayed
                // order therefore depends on the sort, but the unit source does not.
                state.sortedPositions.isNotEmpty() -> {
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(
                            start = HaloTheme.spacings.m8,
                            end = HaloTheme.spacings.m8,
                            bottom = HaloTheme.spacings.m8,
                        ),
                        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
                    ) {
                        // Items are keyed by id, so rows keep their composition state when
                        // re-sorting moves them. LazyColumn requires these keys to be unique. A
                        // null hint from an item is passed up as an empty string.
                        items(
                            items = state.sortedPositions,
                            key = { it.id },
                        ) { position ->
                            SinglePositionItem(
                                position = position,
                                isEditable = isEditable,
                                onShowHint = { hint, isError -> onShowHint(hint.orEmpty(), isError) },
                                onPositionClick = onPositionClick,
                                onEditDatesClick = onEditDatesClick,
                            )
                        }
                    }
                }
                else -> NoDataContent()
            }
        }
    }
}

@Composable
private fun SubPositionHeader(
    state: ShipmentSubPositionOverviewComponent.State,
    modifier: Modifier = Modifier,
) {
    // The dash is the single fallback text for the name and for every quantity that cannot be
    // shown.
    val emptyValue = stringResource(Res.string.shipment_position_overview_dash)
    val aggregated = state.aggregated
    // The first position supplies the unit of measure for all three quantities. It is null when
    // positions is null or empty, and then every quantity shows the dash.
    val anyPosition = state.positions?.firstOrNull()

    // The container uses a lower surface tone than the Scaffold background, which sets the summary
    // apart from the list.
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = HaloTheme.shapes.xxLarge,
        color = HaloTheme.colors.surfaceContainerLow,
    ) {
        Column(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8),
        ) {
            // A null or blank name shows the dash. Longer names are cut to two lines with an
            // ellipsis.
            Text(
                text = state.positionName?.takeIf { it.isNotBlank() } ?: emptyValue,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m6))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // Both cells in a row have weight 1, so they split the width evenly. The PLU value
                // is passed through without a fallback.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_overview_plu),
                    value = state.plu,
                )
                // The target quantity is taken from the aggregated Multiple, not from a single
                // position.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_overview_required_amount),
                    value = aggregated.formatQuantity(anyPosition, emptyValue) { it.targetQuantity },
                )
            }

            Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.Top,
            ) {
                // The confirmed count uses the aggregated quantity field with the same fallback
                // rules.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_overview_confirmation_count),
                    value = aggregated.formatQuantity(anyPosition, emptyValue) { it.quantity },
                )
                // The VSD quantity follows the same path, with vsdQuantity as the selected value.
                ValueDescriptionText(
                    modifier = Modifier.weight(1f),
                    title = stringResource(Res.string.shipment_position_overview_quantity_of_vsd),
                    value = aggregated.formatQuantity(anyPosition, emptyValue) { it.vsdQuantity },
                )
            }
        }
    }
}

// Falls back to the empty value when the quantity or the unit of measure is missing
@Composable
private fun ShipmentPositionListItem.Multiple?.formatQuantity(
    anyPosition: ShipmentPosition?,
    emptyValue: String,
    selector: (ShipmentPositionListItem.Multiple) -> Double?,
): String {
    // Trace: a null receiver or a null result from the selector returns the dash at once. A
    // Multiple with targetQuantity 5.0 continues with value 5.0.
    val value = this?.let(selector) ?: return emptyValue
    // Only the unit code formats the number, so a value of 5.0 still shows as the dash when there
    // is no first position or its uomCode is null.
    return anyPosition?.uomCode?.getFormattedString(value) ?: emptyValue
}

@Composable
private fun NoDataContent() {
    // The single empty-state item is still wrapped in a vertical scroll, so the pull-to-refresh
    // container wraps scrollable content here just as it does around the LazyColumn.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Fills the width, and the Top arrangement pins it to the top of the refresh area.
        HaloEmptyState(
            text = stringResource(Res.string.shipment_position_overview_empty),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
