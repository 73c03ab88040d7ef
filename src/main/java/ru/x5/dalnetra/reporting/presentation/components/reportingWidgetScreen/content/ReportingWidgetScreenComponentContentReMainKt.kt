/*
 * Renders a ReportingWidgetScreenComponent's widget list inside a pull-to-refresh container. The
 * component's state flow drives the refreshing indicator through pullRefreshing, and a pull
 * gesture posts a PullToRefresh intent back to the component, so the indicator follows component
 * state rather than local UI state.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.PullToRefreshContainer
import ru.x5.dalnetra.reporting.presentation.components.reportingWidgetScreen.component.ReportingWidgetScreenComponent

@Composable
fun ReportingWidgetScreenComponent.Content(
	modifier: Modifier = Modifier,
	contentPadding: PaddingValues = PaddingValues()
) {
	val state by this.state.collectAsState()
	val pullToRefreshState = rememberPullToRefreshState()
	// Keyed on the component, so one callback instance survives recompositions and a different
	// component gets a new callback.
	val onRefresh = remember(this) { {postIntent(ReportingWidgetScreenComponent.Intent.PullToRefresh)}}
	PullToRefreshContainer(
		onRefresh = onRefresh,
		isRefreshing = state.pullRefreshing,
		state = pullToRefreshState,
		modifier = modifier,
		content = { WidgetListContent(topBar = `lambda-73168102`, contentPadding = contentPadding) }
	)
}
