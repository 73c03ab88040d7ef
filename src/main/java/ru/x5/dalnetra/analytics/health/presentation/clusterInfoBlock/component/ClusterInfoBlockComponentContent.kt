/*
 * Draws a cluster's health cards in one horizontal row, driven by an MVI component's state. The
 * public Content extension reads the current state and wraps the component's three intents in
 * remembered lambdas. It passes them to a private layout function, which always shows the
 * component's own cluster health widget first. In the Content state the other cards come from the
 * cluster's widgets and scrolling is reported back as intents. In every other state, two fixed
 * goods and revenue cards follow, showing loading or error and wired to Refresh.
 */
package ru.x5.dalnetra.analytics.health.presentation.clusterInfoBlock.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_info_block_goods
import dorvelio.healthmetrics.presentation.generated.resources.cluster_health_info_block_revenue

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.tracker.ListScrollTracker
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponent
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.Content
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.component.HealthWidgetComponentContent
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthWidget
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponentContent

@Composable
fun ClusterInfoBlockComponent.Content(modifier: Modifier = Modifier) {
    MviComponentContent {
        val state = uiState.value
        // Keyed on the component, so each recomposition hands children the same lambda instance
        // and a new one is made only when a different component is shown; the next two callbacks
        // follow the same rule.
        val onRefreshClick = remember(this@Content) {
            { this@Content.postIntent(ClusterInfoBlockComponent.Intent.Refresh) }
        }
        val onRightScroll = remember(this@Content) {
            { this@Content.postIntent(ClusterInfoBlockComponent.Intent.ScrollRight) }
        }
        val onEndList = remember(this@Content) {
            { this@Content.postIntent(ClusterInfoBlockComponent.Intent.ReachedEndList) }
        }
        // The cluster health slot gets an empty click handler, so tapping that first card posts
        // nothing from here.
        ClusterInfoBlockComponentContent(
            state = state,
            modifier = modifier,
            onRefreshClick = onRefreshClick,
            onRightScroll = onRightScroll,
            onEndList = onEndList,
            clusterHealthWidget = {
                this@Content.clusterHealthWidgetComponent.Content(
                    stringResource(Res.string.cluster_health),
                    { }
                )
            }
        )
    }
}

@Composable
private fun ClusterInfoBlockComponentContent(
    state: ClusterInfoBlockComponent.State,
    modifier: Modifier = Modifier,
    onRefreshClick: () -> Unit,
    onRightScroll: () -> Unit,
    onEndList: () -> Unit,
    clusterHealthWidget: @Composable () -> Unit
) {

    // The list state is created before the state check, so the row keeps its scroll position when
    // the state switches between loading, error and content.
    val scrollState = rememberLazyListState()

    // The tracker gets the list state and both scroll callbacks only in Content, so ScrollRight
    // and ReachedEndList are never posted while the placeholder cards are shown.
    if (state is ClusterInfoBlockComponent.State.Content) {
        ListScrollTracker(
            listState = scrollState,
            onScroll = onRightScroll,
            onReachedEnd = onEndList
        )
    }

    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = scrollState,
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)
    ) {
        // Placed before the when, so the health widget leads the row in every state.
        item {
            clusterHealthWidget()
        }
        when (state) {
            is ClusterInfoBlockComponent.State.Content -> {
                // Each entry is a pair: first is the card title and second its data, which may be
                // null; a pair with null data shows as an Error card.
                items(state.clusterInfo.widgets.toList()) { widget ->
                    ClusterWidgetItem(
                        title = widget.first,
                        data = widget.second
                    )
                }
            }

            else -> {
                // Both placeholders share one mapped state: Loading stays Loading, while Error and
                // Empty both become Error. Their refresh button posts the Refresh intent and their
                // tap does nothing.
                item {
                    HealthWidgetComponentContent(
                        state.toWidgetState(),
                        stringResource(Res.string.cluster_health_info_block_goods),
                        { },
                        onRefreshClick,
                        Modifier
                    )
                }
                item {
                    HealthWidgetComponentContent(
                        state.toWidgetState(),
                        stringResource(Res.string.cluster_health_info_block_revenue),
                        { },
                        onRefreshClick,
                        Modifier
                    )
                }
            }
        }
    }
}

/**
 * One block of the cluster as a health widget card: a block with no data shows as Error. The card
 * opens nothing on tap.
 */
@Composable
private fun ClusterWidgetItem(
    title: String,
    data: UiHealthWidget?,
    modifier: Modifier = Modifier,
) {
    // Both the tap and the refresh callbacks are empty, so pressing refresh on an Error card here
    // posts no intent.
    HealthWidgetComponentContent(
        if (data == null) HealthWidgetComponent.State.Error else HealthWidgetComponent.State.Content(data),
        title,
        { },
        { },
        modifier
    )
}

/**
 * Content also maps to Error, but in the shown code this is called only from the non-Content
 * branch, so only Loading, Error and Empty reach it.
 */
private fun ClusterInfoBlockComponent.State.toWidgetState(): HealthWidgetComponent.State =
    when (this) {
        is ClusterInfoBlockComponent.State.Content ->
            HealthWidgetComponent.State.Error

        is ClusterInfoBlockComponent.State.Error ->
            HealthWidgetComponent.State.Error

        is ClusterInfoBlockComponent.State.Empty ->
            HealthWidgetComponent.State.Error

        is ClusterInfoBlockComponent.State.Loading ->
            HealthWidgetComponent.State.Loading
    }
