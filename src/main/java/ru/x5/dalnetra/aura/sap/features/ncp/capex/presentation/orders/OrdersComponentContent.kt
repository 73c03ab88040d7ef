/*
 * Renders the orders screen from an OrdersComponent. The component extension reads the current
 * state and passes it to OrdersComponentContent, along with a stable intent callback and the
 * filters slot. That function builds the top bar, pull-to-refresh, an info banner and the filters,
 * then a crossfade that picks loading, empty, list or error content. In the list state, the
 * private Content lays out paged orders, with placeholder cards for null entries and an inline
 * retry row when appending a page fails. The screen's own controls reach the component only as
 * Intents through onIntent, and the previews render each of the four states with no-op callbacks.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders

import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.OrderCard
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardPlaceholder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__my_orders
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__order_error_title
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__torg_id_info

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponentContent
import ru.x5.dalnetra.aura.common.pagination.presentation.PagingAppendList
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloPositiveBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.components.state.StateCrossfade
import ru.x5.dalnetra.aura.common.ui.ds.components.topBar.HaloTopBar
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pullToRefresh.NcpPullToRefresh
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersComponent.Intent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.OrdersEmptyContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.OrdersErrorContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components.OrdersLoadingContent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.Content

/**
 * Prefix for LazyColumn item keys, used only in the key lambda of the order list.
 */
private const val KEY_ORDER_PREFIX = "ORDER_"
/**
 * Number of body field rows drawn by each placeholder card while an order entry is still null.
 */
private const val ORDER_BODY_FIELD_PLACEHOLDER_COUNT = 5

/**
 * Владеет доступом к MVI-контексту:
 * - берёт [OrdersComponent.State] из uiState экрана
 * - запоминает обработчик [OrdersComponent.Intent]
 * - передаёт в [OrdersComponentContent] только готовые параметры отображения.
 */
@Composable
fun OrdersComponent.Content(
    modifier: Modifier = Modifier,
) {
    // uiState, snackbar and filtersComponent are resolved inside this block, and the content is
    // built from them on each composition.
    BaseScreenComponentContent(component = this) {
        val state = uiState.value
        // A bound function reference creates a new object each time this line runs. Remembering
        // it, keyed on the component, hands OrdersComponentContent the same onIntent instance
        // until the component itself changes.
        val onIntent = remember(this@Content) { this@Content::postIntent }

        // Filters are passed as a composable slot rather than as a component, so
        // OrdersComponentContent and its previews can render without a filters component.
        OrdersComponentContent(
            state = state,
            snackbar = snackbar,
            modifier = modifier,
            filtersComponentContent = {
                filtersComponent.Content(
                    Modifier.fillMaxWidth(),
                )
            },
            onIntent = onIntent,
        )
    }
}

/**
 * Композиция экрана списка заказов со всеми зависимостями на уровне отображения:
 * - [state] — текущее состояние экрана
 * - [onIntent] — функция отправки намерений в MVI-контекст
 */
@Composable
fun OrdersComponentContent(
    state: OrdersComponent.State,
    snackbar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    filtersComponentContent: @Composable () -> Unit,
    onIntent: (Intent) -> Unit,
) {
    // The Scaffold's content padding is applied once, to the pull-to-refresh container, so nothing
    // inside adds it again.
    Scaffold(
        modifier = modifier,
        topBar = {
            HaloTopBar(
                title = stringResource(Res.string.features_sap_ncp_capex__my_orders),
                navigationIcon = {
                    IconButton(
                        onClick = { onIntent(Intent.BackClick) },
                        modifier = Modifier.testTag("TopBar_BackButton"),
                    ) {
                        // The back button sends only Intent.BackClick; leaving the screen is up to
                        // the component.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        snackbarHost = snackbar,
        containerColor = HaloTheme.colors.surface,
    ) { contentPadding ->
        NcpPullToRefresh(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize(),
            onRefresh = {
                onIntent(Intent.RetryClick)
            },
        ) {
            // This column supplies the horizontal m8 inset for the banner, the filters and the
            // crossfaded state content. The list below therefore receives zero horizontal padding.
            Column(
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner appears only in the Content state. It sits outside the crossfade, so
                // it is added or removed directly when the state changes to or from Content.
                if (state is OrdersComponent.State.Content) {
                    HaloPositiveBanner(
                        title = "",
                        colors = HaloNegativeBannerDefaults.colors(
                            containerColor = HaloTheme.colors.surfaceContainerLow,
                            borderColor = Color.Transparent,
                        ),
                        description = stringResource(Res.string.features_sap_ncp_capex__torg_id_info),
                        leadingContent = {
                            Icon(
                                imageVector = Icons.Outlined.Info,
                                contentDescription = null,
                            )
                        },
                    )
                }

                // Filters are drawn in every state, including Loading, Empty and Error, above the
                // crossfaded area.
                filtersComponentContent()

                // The branches use targetState, the value given to the lambda, rather than the
                // outer state, so each child renders with the state that StateCrossfade handed it.
                StateCrossfade(
                    targetState = state,
                ) { targetState ->
                    when (targetState) {
                        // Loading, Empty and Error are matched by equality as single values; only
                        // Content is matched by type, because it carries the paging state.
                        OrdersComponent.State.Loading -> {
                            OrdersLoadingContent(
                                modifier = Modifier.fillMaxSize(),
                            )
                        }

                        OrdersComponent.State.Empty -> {
                            OrdersEmptyContent(
                                modifier = Modifier.fillMaxSize(),
                            )
                        }

                        is OrdersComponent.State.Content -> {
                            // An empty PaddingValues is passed here, so listContentPadding
                            // resolves to start 0, top 0, end 0 and bottom 0 + m12.
                            Content(
                                state = targetState,
                                contentPadding = PaddingValues(),
                                modifier = Modifier.fillMaxSize(),
                                onIntent = onIntent,
                            )
                        }

                        // Retry here sends the same RetryClick as pull-to-refresh, so both reload
                        // through one intent.
                        OrdersComponent.State.Error -> {
                            OrdersErrorContent(
                                modifier = Modifier.fillMaxSize(),
                                onRetryClick = {
                                    onIntent(Intent.RetryClick)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Отрисовка состояния [OrdersComponent.State.Content]:
 * - управление scroll-position LazyList
 * - отображение списка заказов
 * - отображение ошибки подгрузки следующей страницы.
 */
@Composable
private fun Content(
    state: OrdersComponent.State.Content,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onIntent: (Intent) -> Unit,
) {
    // The layout direction is read because start and end padding can only be resolved from
    // PaddingValues with a direction.
    val layoutDirection = LocalLayoutDirection.current
    // The same listState instance goes to both PagingAppendList and LazyColumn, so both work with
    // one scroll position.
    val listState = rememberLazyListState()
    // Top is forced to 0 and only the bottom gets extra space. With contentPadding bottom 16dp and
    // m12 equal to 12dp, the bottom padding would be 28dp.
    val listContentPadding = PaddingValues(
        start = contentPadding.calculateStartPadding(layoutDirection),
        top = 0.dp,
        end = contentPadding.calculateEndPadding(layoutDirection),
        bottom = contentPadding.calculateBottomPadding() + HaloTheme.spacings.m12,
    )

    // The lambda receives the current paging event and the order list to draw. onAppend and the
    // error row's retry both send OrdersAppend.
    PagingAppendList(
        pagingUiState = state.ordersPagingState,
        lazyListState = listState,
        onAppend = {
            onIntent(Intent.OrdersAppend)
        },
    ) { pagingEvent, orders ->
        LazyColumn(
            modifier = modifier,
            state = listState,
            contentPadding = listContentPadding,
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {

            // Keys combine the index with the order id, so they stay unique even when ids repeat
            // or the item is null. String templates print null as "null", so index 3 with id "42"
            // gives "ORDER_3_42" and index 3 with no item gives "ORDER_3_null". LazyColumn throws on
            // duplicate keys.
            itemsIndexed(
                items = orders,
                key = { index, uiOrder ->
                    "$KEY_ORDER_PREFIX${index}_${uiOrder?.id}"
                },
            ) { _, uiOrder ->
                // Null entries are the placeholder rows of a page that is still loading.
                val order: UiOrder? = uiOrder
                // A null entry shows a full-width placeholder card instead of an order.
                if (order == null) {
                    OrderCardPlaceholder(modifier = Modifier.fillMaxWidth(), bodyFieldPlaceholderCount = ORDER_BODY_FIELD_PLACEHOLDER_COUNT)
                } else {
                    // The click intent carries both the order's id and its number.
                    OrderCard(order = order, onClick = { onIntent(Intent.OrderClick(order.id, order.number)) })
                }
            }
            // The error row is added after all order rows, so it appears at the end of the loaded
            // list. It is present only while pagingEvent reports an append error.
            if (pagingEvent.isAppendError) {
                item {
                    HaloErrorState(
                        title = stringResource(Res.string.features_sap_ncp_capex__order_error_title),
                        onActionClick = { onIntent(Intent.OrdersAppend) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Previews pass empty lambdas for the snackbar, filters and onIntent, so none of them need a
 * component.
 */
@Preview
@Composable
private fun OrdersComponentContentLoadingPreview() {
    HaloTheme {
        OrdersComponentContent(
            state = OrdersComponent.State.Loading,
            snackbar = {},
            filtersComponentContent = {},
            onIntent = {},
        )
    }
}

/**
 * The Empty preview shows the filters slot and empty content, without the banner.
 */
@Preview
@Composable
private fun OrdersComponentContentEmptyPreview() {
    HaloTheme {
        OrdersComponentContent(
            state = OrdersComponent.State.Empty,
            snackbar = {},
            filtersComponentContent = {},
            onIntent = {},
        )
    }
}

/**
 * In the Error preview, the retry button's RetryClick goes to the no-op onIntent.
 */
@Preview
@Composable
private fun OrdersComponentContentErrorPreview() {
    HaloTheme {
        OrdersComponentContent(
            state = OrdersComponent.State.Error,
            snackbar = {},
            filtersComponentContent = {},
            onIntent = {},
        )
    }
}

/**
 * Only this preview shows the banner, because its state is Content. Its paging state is a Refresh
 * event in the Loading load state.
 */
@Preview
@Composable
private fun OrdersComponentContentContentPreview() {
    HaloTheme {
        OrdersComponentContent(
            state = OrdersComponent.State.Content(
                ordersPagingState = PagingUiState(PagingEvent.Refresh(PagingLoadState.Loading)),
            ),
            snackbar = {},
            filtersComponentContent = {},
            onIntent = {},
        )
    }
}
