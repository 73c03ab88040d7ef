/*
 * Renders the orders screen of an OrdersComponent, switching between skeleton loading, error,
 * empty and paged data views according to the component's current UI state. OrdersComponentContent
 * draws the top bar and an optional store selector, then crossfades into one of the private state
 * views. Every user action becomes an OrdersComponent.Intent passed to component.postIntent,
 * directly or through the onIntent callback. The data view hands paging to PagingAppendList, which
 * requests more pages through Intent.Append.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components.OrderCard
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.updateTransition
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__failed_to_load_orders_list
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__no_orders_yet
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__orders_banner
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__to_ncp

import com.arkivanov.decompose.extensions.compose.subscribeAsState

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardPlaceholder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.Content

/**
 * Entry point for the screen; it reads only the component, and all state it shows comes from the
 * scope provided by BaseScreenComponentContent.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun OrdersComponentContent(
    component: OrdersComponent,
    modifier: Modifier = Modifier,
) {
    // The snackbar and uiState used below are not declared in this file; they are resolved from
    // the scope of this block, so the content must stay inside it.
    BaseScreenComponentContent(component = component) {

        // The scaffold's paddingValues are not applied as a whole: the top inset goes on the state
        // Column, while the side and bottom insets are applied only inside the data list.
        Scaffold(
            modifier = modifier,
            containerColor = HaloTheme.colors.surface,
            snackbarHost = snackbar,
            topBar = {
                HaloTopBar(
                    title = component.title,
                    modifier = Modifier.testTag("ConsumablesOrders_Title"),
                    navigationIcon = {
                        HaloIconButton(
                            onClick = remember(component) { { component.postIntent(OrdersComponent.Intent.BackClick) } },
                            modifier = Modifier.testTag("ConsumablesOrders_BackButton"),
                            content = {
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = null,
                                )
                            },
                        )
                    },
                )
            },
        ) { paddingValues ->
            // Animates only when the kind of state changes, not on every data update
            updateTransition(uiState.value).Crossfade(contentKey = { it::class }) { targetState ->
                Column(
                    modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The store selector is optional and sits above every state, inside the
                    // crossfade. subscribeAsState recomposes this part when the slot's child
                    // changes. Nothing is drawn when the slot itself or its current child is null.
                    component.storeSelectorSlot?.subscribeAsState()?.let { childSlotState ->
                        childSlotState.value.child?.instance?.let {
                            // This Content is the imported extension for the store selector child,
                            // not the private Content below; the two are told apart by receiver
                            // and parameters.
                            it.Content(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = HaloTheme.spacings.m8)
                                    .padding(bottom = HaloTheme.spacings.m8)
                            )
                        }
                    }

                    // Binding targetState to a local lets each branch smart-cast it to its
                    // concrete State subtype, so Data and Empty can read their fields.
                    when (val state = targetState) {
                        is OrdersComponent.State.Loading -> {
                            // fillMaxSize lets the skeleton take all space left under the store
                            // selector.
                            LoadingContent(modifier = Modifier.fillMaxSize())
                        }

                        is OrdersComponent.State.Error -> {
                            // Retry only posts Intent.RetryClick; the component decides how to
                            // reload. The lambda is remembered per component so a new one is not
                            // made on each recomposition.
                            ErrorContent(
                                modifier = Modifier.fillMaxSize(),
                                onRetryClick = remember(component) { { component.postIntent(OrdersComponent.Intent.RetryClick) } })
                        }

                        is OrdersComponent.State.Data -> {
                            // Resolves to the private Content overload taking State.Data. The
                            // method reference is remembered against component, so the same
                            // callback instance is reused until the component changes.
                            Content(
                                state = state,
                                modifier = Modifier.fillMaxSize(),
                                paddingValues = paddingValues,
                                onIntent = remember(component) { component::postIntent },
                            )
                        }

                        is OrdersComponent.State.Empty -> {
                            // The empty view is a plain Column rather than a list, so here the
                            // info banner is placed above the empty-state message instead of as a
                            // list item.
                            Column(
                                modifier = Modifier
                                    .padding(horizontal = HaloTheme.spacings.m8)
                                    .padding(bottom = HaloTheme.spacings.m12)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Same banner and colours as in the data list, shown only when the
                                // Empty state's showInfoBanner is true.
                                if (state.showInfoBanner) {
                                    HaloAttentionBanner(
                                        title = "",
                                        description = stringResource(Res.string.features_services_powers_ncp__orders_banner),
                                        colors = HaloAttentionBannerDefaults.colors(
                                            contentColor = HaloTheme.colors.ext.color4Lowest,
                                            containerColor = HaloTheme.colors.ext.color4Highest,
                                        )
                                    )
                                }
                                // The empty state's button posts Intent.LeaveClick; its label is
                                // the to_ncp string set in EmptyContent.
                                EmptyContent(
                                    modifier = Modifier.fillMaxSize(),
                                    onLeaveClick = remember(component) { { component.postIntent(OrdersComponent.Intent.LeaveClick) } },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Full-area error message whose button forwards to onRetryClick.
 */
@Composable
private fun ErrorContent(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    HaloErrorState(
        text = stringResource(Res.string.features_services_powers_ncp__failed_to_load_orders_list),
        onButtonClick = onRetryClick,
        modifier = modifier,
    )
}

/**
 * Empty-state message with an info icon; the button's click goes to onLeaveClick and its text is
 * supplied as buttonContent.
 */
@Composable
private fun EmptyContent(
    modifier: Modifier = Modifier,
    onLeaveClick: () -> Unit,
) {
    HaloEmptyState(
        text = stringResource(Res.string.features_services_powers_ncp__no_orders_yet),
        onButtonClick = onLeaveClick,
        modifier = modifier,
        icon = Icons.Outlined.Info,
        buttonContent = { Text(stringResource(Res.string.features_services_powers_ncp__to_ncp)) },
    )
}

/**
 * Skeleton shown while orders load; it takes no state, which is why the preview can render it
 * alone.
 */
@Composable
private fun LoadingContent(
    modifier: Modifier = Modifier,
) {
    // The scroll modifier lets the placeholder cards scroll when they are taller than the space,
    // instead of being clipped.
    Box(
        contentAlignment = Alignment.TopStart, modifier = modifier.verticalScroll(
            rememberScrollState()
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            // Draws four placeholder cards, each with six placeholder body fields, using the
            // constants at the end of the file.
            repeat(ORDERS_PLACEHOLDER_COUNT) {
                OrderCardPlaceholder(
                    modifier = Modifier.fillMaxWidth(),
                    bodyFieldPlaceholderCount = ORDER_BODY_FIELD_PLACEHOLDER_COUNT,
                )
            }
        }
    }
}

/**
 * Paged list of order cards for the Data state; every click and page request leaves through
 * onIntent.
 */
@Composable
private fun Content(
    state: OrdersComponent.State.Data,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    onIntent: (OrdersComponent.Intent) -> Unit,
) {
    // When the Data state says the list is hidden, nothing is composed, so the area under the
    // store selector stays blank.
    if (!state.isOrdersListShown) return

    // Needed to turn the scaffold's start and end insets into concrete values; in right-to-left
    // layouts start is the right side.
    val layoutDirection = LocalLayoutDirection.current
    val listState = rememberLazyListState()
    // Sides get the scaffold inset plus m8, so with a zero inset start and end are just m8. Top is
    // m0 because the outer Column already applies the top inset, and bottom m12 leaves room after
    // the last card while the scaffold's bottom inset is applied as a modifier on the LazyColumn.
    val contentPadding = PaddingValues(
        start = paddingValues.calculateStartPadding(layoutDirection) + HaloTheme.spacings.m8,
        top = HaloTheme.spacings.m0,
        end = paddingValues.calculateEndPadding(layoutDirection) + HaloTheme.spacings.m8,
        bottom = HaloTheme.spacings.m12,
    )

    // PagingAppendList is given the same LazyListState the LazyColumn uses and the orders paging
    // state. When it asks for more, onAppend posts Intent.Append; it supplies the loaded items to
    // the trailing lambda.
    PagingAppendList(
        pagingUiState = state.orders,
        lazyListState = listState,
        onAppend = remember(onIntent) { { onIntent(OrdersComponent.Intent.Append) } },
    ) { event, items ->
        LazyColumn(
            state = listState,
            modifier = modifier.padding(bottom = paddingValues.calculateBottomPadding()),
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
        ) {
            // Putting the banner in the first list item makes it scroll away with the orders
            // instead of staying fixed above them.
            item {
                if (state.showInfoBanner) {
                    HaloAttentionBanner(
                        title = "",
                        description = stringResource(Res.string.features_services_powers_ncp__orders_banner),
                        colors = HaloAttentionBannerDefaults.colors(
                            contentColor = HaloTheme.colors.ext.color4Lowest,
                            containerColor = HaloTheme.colors.ext.color4Highest,
                        )
                    )
                }
            }

            // Each card's click sends the order's id, number and status together in
            // Intent.OrderClick, so the component gets all three without looking the order up.
            items(items) { order ->
                OrderCard(
                    order = order,
                    onClick = { onIntent(OrdersComponent.Intent.OrderClick(order.id, order.number, order.status)) },
                )
            }
        }
    }
}

/**
 * Preview shows only the loading skeleton inside the theme, since the other views need a live
 * component.
 */
@Preview
@Composable
private fun OrdersComponentContentPreview() {
    HaloTheme {
        LoadingContent()
    }
}

/**
 * Number of placeholder cards drawn by LoadingContent.
 */
private const val ORDERS_PLACEHOLDER_COUNT = 4
/**
 * Number of body-field placeholders inside each skeleton card.
 */
private const val ORDER_BODY_FIELD_PLACEHOLDER_COUNT = 6
