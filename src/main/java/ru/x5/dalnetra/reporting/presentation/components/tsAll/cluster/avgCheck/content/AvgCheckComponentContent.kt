/*
 * Renders the average-check cluster widget. The public extension on AvgCheckClusterComponent reads
 * the current state inside BaseComponentContent and builds a refresh callback that posts the
 * Refresh intent. It then passes the state and callbacks to a private stateless function. That
 * function maps AvgCheckClusterUI fields and two string resources into TrafficWidgetParams for
 * TrafficWidgetPreset. The widget state, detail flag and navigation all come straight from the
 * component state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.TrafficWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.TrafficWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_avg_check_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_week_ago
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.component.AvgCheckClusterComponent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.model.AvgCheckClusterUI

@Composable
fun AvgCheckClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) = BaseComponentContent(this) {
    val state = uiState.value

    // Keyed on the component, so the lambda keeps its identity across recompositions and is
    // rebuilt only when a different component is rendered.
    val onRefresh = remember(this@Content) {
        { this@Content.postIntent(AvgCheckClusterComponent.Intent.Refresh) }
    }
    AvgCheckComponentContent(
        state = state,
        modifier = modifier,
        navigateToDetails = navigateToDetails,
        onRefresh = onRefresh
    )
}

@Composable
private fun AvgCheckComponentContent(
    state: AvgCheckClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit
) {
    val item = state.avgCheckClusterUI
    // The widget is drawn colorless when mainColor still equals the "н/д" default string.
    // secondaryText is never passed to the widget.
    TrafficWidgetPreset(
        widgetState = state.widgetState,
        params = TrafficWidgetParams(
            title = stringResource(Res.string.ts5_main_indicators_avg_check_title),
            period = item.period,
            primaryText = item.primaryText,
            primaryTextColor = item.mainColor,
            descriptionHeadlineText = stringResource(Res.string.ts5_main_indicators_week_ago),
            descriptionText = item.descriptionText1,
            descriptionText2 = item.descriptionText2,
            colorless = item.mainColor == "н/д"
        ),
        hasDetail = item.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier
    )
}
