/*
 * Renders the coordination orders screen for a CoordinationComponent. The Content extension reads
 * the component's child slots and state and passes them to CoordinationComponentContent. That
 * composable lays out a Scaffold with a top bar, a bottom bar driven by order selection, and a
 * body chosen by the state's type. Every user action goes back as a CoordinationComponent.Intent
 * through one onIntent callback, which is postIntent on the real screen. The only things
 * remembered here are the list scroll position and some click lambdas. The order list pages
 * through PagingAppendList, draws placeholders for null entries, and lets the user select orders
 * that are not yet processed, one by one or all at once.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__approve_button
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__clear_selection
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__coordination_orders
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_error_title
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__reject_button
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__select_all_unhandled

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloSecondaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.fullScreenLoader.FullScreenLoader
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pullToRefresh.NcpPullToRefresh
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.CommentBottomSheetComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.comments.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.OrdersEmptyContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.OrdersErrorContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.OrdersLoadingContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.OrderCard
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardPlaceholder
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.storeSelector.StoreSelectorCardComponent

/**
 * Prefix for the LazyColumn keys of order rows; the key lambda in the list shows how it is
 * combined with the index and id.
 */
private const val KEY_ORDER_PREFIX = "ORDER_"

/**
 * Number of body-field placeholder lines each loading card draws, passed to OrderCardPlaceholder.
 */
private const val ORDER_BODY_FIELD_PLACEHOLDER_COUNT = 5

/**
 * Screen entry point. It subscribes to the store selector and comment sheet slots, so whichever
 * child is active in each is drawn, and passes filters, store selection and postIntent into the
 * stateless layout below. The slot instances are cast with "as" to the expected component type, so
 * a child of any other type throws ClassCastException instead of being skipped.
 */
@Composable
fun CoordinationComponent.Content(modifier: Modifier = Modifier) {

    // When storeSelectorSlot or its active child is null, this value is null and the store
    // selection lambda below draws nothing.
    val storeSelectionComponent =
        storeSelectorSlot?.let { slot -> slot.subscribeAsState().value.child?.instance as StoreSelectorCardComponent? }

    BaseScreenComponentContent(
        component = this,
    ) {
        // Only the Content state's isLoading flag turns the loader on. The safe cast makes every
        // other state type fall back to false, so the blocking loader only appears over an already
        // loaded list.
        FullScreenLoader(
            modifier = modifier.fillMaxSize(),
            isLoading = (uiState.value as? CoordinationComponent.State.Content)?.isLoading
                ?: false,
        ) {

            // The comment bottom sheet is composed inside the loader, ahead of the main layout.
            // With no active child in the slot it adds nothing.
            val commentBottomSheetComponent =
                commentBottomSheet?.let { slot ->
                    slot.subscribeAsState().value.child?.instance as CommentBottomSheetComponent?
                }
            commentBottomSheetComponent?.let {
                it.Content()
            }

            // uiState.value is read during composition, so this layout recomposes whenever the
            // component publishes a new state.
            CoordinationComponentContent(
                state = uiState.value,
                snackbar = snackbar,
                filtersComponentContent = {
                    filtersComponent.Content(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = HaloTheme.spacings.m8)
                            .padding(bottom = HaloTheme.spacings.m8),
                    )
                },
                storeSelectionContent = {
                    storeSelectionComponent?.let {
                        // Uses the same width and padding as the filters content, so the store
                        // card and filters line up.
                        it.Content(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = HaloTheme.spacings.m8)
                                .padding(bottom = HaloTheme.spacings.m8),
                        )
                    }
                },
                onIntent = this@Content::postIntent,
            )
        }
    }
}

/**
 * Stateless screen layout. It takes the state, the snackbar host and the slot content as
 * parameters, so previews can pass empty lambdas. Store selection is always drawn. Filters and the
 * state-dependent body appear only once a SAP id is selected.
 */
@Composable
internal fun CoordinationComponentContent(
    state: CoordinationComponent.State,
    snackbar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    filtersComponentContent: @Composable () -> Unit,
    storeSelectionContent: @Composable () -> Unit,
    onIntent: (CoordinationComponent.Intent) -> Unit,
) {
    // The Scaffold supplies the snackbar host, a top bar whose back button sends BackClick, and
    // the bottom bar. Its padding is applied to the body Column, so the list never runs under
    // either bar.
    Scaffold(
        modifier = modifier,
        snackbarHost = snackbar,
        topBar = {
            HaloTopBar(
                title = stringResource(resource = Res.string.features_sap_ncp_capex__coordination_orders),
                navigationIcon = {
                    IconButton(
                        onClick = remember(onIntent) { { onIntent(CoordinationComponent.Intent.BackClick) } },
                        modifier = Modifier.testTag("TopBar_BackButton")
                    ) { Icon(HaloIcons.X24.ArrowLeft) }
                },
            )
        },
        bottomBar = {
            if (state is CoordinationComponent.State.Content) {
                // Only the Content state gets a bottom bar. Loading, Empty and Error states leave
                // the bottom slot empty.
                AnimatedBottomBar(
                    state = state,
                    onIntent = onIntent,
                )
            }
        },
        containerColor = HaloTheme.colors.surface,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Drawn before the null check below, so the user can pick a store even while no SAP id
            // is selected.
            storeSelectionContent()

            // With a null selectedSapId, only the store selection is drawn. All four previews pass
            // null, so they show just the top bar and the empty slots, whatever their state type.
            if (state.selectedSapId != null) {
                // Filters sit above the crossfade, so they stay in place while the body switches
                // between loading, empty, error and list.
                filtersComponentContent()
                // The when has one branch per state subtype, so each state type has its own body.
                // The list branch gets empty extra padding because the Column already applies the
                // Scaffold insets.
                StateCrossfade(
                    targetState = state,
                ) { targetState ->
                    when (targetState) {
                        is CoordinationComponent.State.Content -> {
                            Content(
                                state = targetState,
                                contentPadding = PaddingValues(),
                                onIntent = onIntent,
                            )
                        }

                        is CoordinationComponent.State.Empty -> {
                            OrdersEmptyContent(modifier = Modifier.fillMaxSize())
                        }

                        is CoordinationComponent.State.Error -> {
                            // Retry sends RetryClick, the same intent that pull-to-refresh sends
                            // in the list.
                            OrdersErrorContent(
                                modifier = Modifier.fillMaxSize(),
                                onRetryClick = remember(onIntent) { { onIntent(CoordinationComponent.Intent.RetryClick) } },
                            )
                        }

                        is CoordinationComponent.State.Loading -> {
                            OrdersLoadingContent(modifier = Modifier.fillMaxSize())
                        }
                    }
                }
            }
        }
    }
}

/**
 * Order list body for the Content state. Pull-to-refresh and the append-error row both lead back
 * to the component through intents. Optional rows are added in this order: the select-all or clear
 * toggle, one row per order, then the append-error row.
 */
@Composable
private fun Content(
    state: CoordinationComponent.State.Content,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    onIntent: (CoordinationComponent.Intent) -> Unit,
) {
    val layoutDirection = LocalLayoutDirection.current
    // The same LazyListState goes to PagingAppendList and to the LazyColumn, so both refer to one
    // scroll position.
    val listState = rememberLazyListState()
    // Side and bottom insets passed in are widened by theme spacing, and no top padding is
    // added. For example, a 0dp start inset gives a start padding of exactly m8.
    val listContentPadding = PaddingValues(
        start = contentPadding.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
        end = contentPadding.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
        bottom = contentPadding.calculateBottomPadding() + HaloTheme.spacings.m12,
    )

    // Pulling down sends RetryClick, so refreshing and retrying after an error take the same path
    // in the component.
    NcpPullToRefresh(
        modifier = modifier,
        onRefresh = remember(onIntent) {
            {
                onIntent(CoordinationComponent.Intent.RetryClick)
            }
        },
    ) {
        // PagingAppendList gives the content lambda the current paging event and the order list,
        // where null entries stand for unloaded rows. Its onAppend sends OrdersAppend.
        PagingAppendList(
            pagingUiState = state.ordersPagingState,
            lazyListState = listState,
            onAppend = remember(onIntent) {
                {
                    onIntent(CoordinationComponent.Intent.OrdersAppend)
                }
            },
        ) { event, orders ->
            LazyColumn(
                state = listState,
                contentPadding = listContentPadding,
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            ) {

                // The toggle row is the first list item and appears only while the state's
                // isOrderSelectedButtonVisible flag is set.
                if (state.isOrderSelectedButtonVisible) {
                    item {
                        // Wraps the toggle in updated state, so clicks use the latest lambda. When
                        // isAllOrdersSelected is true the click sends ClearSelectionClick;
                        // otherwise it sends SelectAllClick.
                        val onSelectionClick by rememberUpdatedState {
                            if (state.isAllOrdersSelected) {
                                onIntent(CoordinationComponent.Intent.ClearSelectionClick)
                            } else {
                                onIntent(CoordinationComponent.Intent.SelectAllClick)
                            }
                        }

                        // The label is chosen from the same flag as the click action, so "clear
                        // selection" always pairs with ClearSelectionClick and "select all
                        // unhandled" with SelectAllClick.
                        Text(
                            text = stringResource(
                                if (state.isAllOrdersSelected) {
                                    Res.string.features_sap_ncp_capex__clear_selection
                                } else {
                                    Res.string.features_sap_ncp_capex__select_all_unhandled
                                }
                            ),
                            modifier = Modifier
                                .padding(horizontal = HaloTheme.spacings.m4, vertical = HaloTheme.spacings.m2)
                                .clip(HaloTheme.shapes.small)
                                .clickable(
                                    interactionSource = null,
                                    indication = null,
                                    onClick = onSelectionClick,
                                ),
                            color = HaloTheme.colors.primary,
                        )
                    }
                }

                // The key joins the prefix, the position and the id, with "_" between. Index 3
                // with id 42 gives "ORDER_3_42", and a null id is written as "null". Because the
                // position is part of the key, moving an order changes its key.
                itemsIndexed(
                    items = orders,
                    key = { index, product -> "$KEY_ORDER_PREFIX${index}_${product?.id}" },
                ) { _, order ->
                    // Null entries are the placeholder rows of a page that is still loading; an order awaiting
                    // approval carries the checkbox that selects it.
                    if (order == null) {
                        // Placeholder card of full width with a fixed number of body lines, shown
                        // until the order at this position arrives.
                        OrderCardPlaceholder(modifier = Modifier.fillMaxWidth(), bodyFieldPlaceholderCount = ORDER_BODY_FIELD_PLACEHOLDER_COUNT)
                    } else {
                        // Only NOT_PROCESSED orders get a leading checkbox. Other statuses pass
                        // null, so they cannot be selected from the list, but tapping any loaded
                        // card still sends OrderClick with its id and number.
                        OrderCard(
                            order = order,
                            leadingContent = if (order.status == UiOrderStatus.NOT_PROCESSED) {
                                {
                                    // The checked state comes from membership in selectedOrderIds.
                                    // A change sends OrderCheckChange with the id and the new
                                    // value, and the component works out the new selection.
                                    HaloCheckbox(
                                        checked = order.id in state.selectedOrderIds,
                                        onCheckedChange = { onIntent(CoordinationComponent.Intent.OrderCheckChange(order.id, it)) },
                                    )
                                }
                            } else {
                                null
                            },
                            onClick = { onIntent(CoordinationComponent.Intent.OrderClick(order.id, order.number)) },
                        )
                    }
                }

                // When appending the next page fails, an error row goes after all loaded orders.
                // Its button sends OrdersAppend again, the same intent the paging list sends when
                // it reaches the end.
                if (event.isAppendError) {
                    item {
                        HaloErrorState(
                            text = stringResource(
                                resource = Res.string.features_sap_ncp_capex__order_error_title
                            ),
                            onButtonClick = remember(onIntent) {
                                {
                                    onIntent(
                                        CoordinationComponent.Intent.OrdersAppend
                                    )
                                }
                            },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Bottom bar for the Content state. animateContentSize on the outer Box animates the height change
 * when it switches between the two-button bar and the empty inset box.
 */
@Composable
private fun AnimatedBottomBar(
    state: CoordinationComponent.State.Content,
    modifier: Modifier = Modifier,
    onIntent: (CoordinationComponent.Intent) -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The reject and approve buttons appear only while the state reports at least one selected
        // order.
        if (state.isAnyOrderSelected) {
            HaloFixedButtonBar {
                // Both buttons use weight 1f, so they split the bar width evenly. Reject is drawn
                // with the theme's error color behind onPrimary text.
                HaloSecondaryLargeButton(
                    onClick = { onIntent(CoordinationComponent.Intent.RejectClick) },
                    modifier = Modifier.weight(1f),
                    colors = HaloSecondaryLargeButtonDefaults.colors(
                        containerColor = HaloTheme.colors.error,
                        contentColor = HaloTheme.colors.onPrimary,
                    ),
                ) {
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__reject_button),
                    )
                }
                // Approve sends ApproveClick. Like RejectClick, it carries no ids, so the
                // component acts on its own current selection.
                HaloPrimaryLargeButton(
                    onClick = { onIntent(CoordinationComponent.Intent.ApproveClick) },
                    modifier = Modifier.weight(1f),
                ) {
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__approve_button),
                    )
                }
            }
        } else {
            // With nothing selected, this empty Box is only as tall as the navigation bar inset.
            // It keeps the bar clear of the system navigation bar and gives the size animation a
            // height to grow from.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding(),
            )
        }
    }
}

/**
 * Preview of the Loading state. Because selectedSapId is null, only the top bar is drawn.
 */
@Preview
@Composable
private fun CoordinationComponentContentLoadingPreview() {
    HaloTheme {
        CoordinationComponentContent(
            state = CoordinationComponent.State.Loading(selectedSapId = null),
            snackbar = {},
            filtersComponentContent = {},
            storeSelectionContent = {},
            onIntent = { _ -> },
        )
    }
}

/**
 * Preview of the Empty state. The null selectedSapId hides the empty-orders body as well.
 */
@Preview
@Composable
private fun CoordinationComponentContentEmptyPreview() {
    HaloTheme {
        CoordinationComponentContent(
            state = CoordinationComponent.State.Empty(selectedSapId = null),
            snackbar = {},
            filtersComponentContent = {},
            storeSelectionContent = {},
            onIntent = { _ -> },
        )
    }
}

/**
 * Preview of the Error state. The null selectedSapId hides the error body and its retry button.
 */
@Preview
@Composable
private fun CoordinationComponentContentErrorPreview() {
    HaloTheme {
        CoordinationComponentContent(
            state = CoordinationComponent.State.Error(selectedSapId = null),
            snackbar = {},
            filtersComponentContent = {},
            storeSelectionContent = {},
            onIntent = { _ -> },
        )
    }
}

/**
 * Preview of the Content state. Its paging state is an initial refresh that is still loading, but
 * the null selectedSapId keeps the list itself out of the body.
 */
@Preview
@Composable
private fun CoordinationComponentContentPreview() {
    HaloTheme {
        // Built with the constructor arguments the preview needs; fields not listed here use the
        // declared defaults of State.Content.
        val uiState = CoordinationComponent.State.Content(
            ordersPagingState = PagingUiState(PagingEvent.Refresh(PagingLoadState.Loading)),
            isAllOrdersSelected = false,
            isLoading = false,
            selectedSapId = null,
        )

        // All callbacks are empty lambdas, so taps in the preview do nothing.
        CoordinationComponentContent(
            state = uiState,
            snackbar = {

            },
            filtersComponentContent = {

            },
            storeSelectionContent = {

            },
            onIntent = {},
        )
    }
}
