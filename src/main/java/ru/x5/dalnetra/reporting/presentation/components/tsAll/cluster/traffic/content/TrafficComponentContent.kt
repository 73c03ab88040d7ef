/*
 * Renders the traffic cluster widget. Content reads the component's current UI state inside
 * BaseComponentContent and passes it to a private function, which maps the state's ui model and
 * widgetState onto TrafficWidgetPreset. A refresh click posts a Refresh intent to the component,
 * and detail navigation is the caller's callback passed straight through.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.TrafficWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.TrafficWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_traffic_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ts5_main_indicators_week_ago
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component.TrafficClusterComponent

@Composable
fun TrafficClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit
) = BaseComponentContent(this) {
    val state = uiState.value
    // The refresh callback is remembered with the component as its key, so the same lambda is
    // reused across recompositions until the component instance changes.
    TrafficComponentContent(
        state = state,
        modifier = modifier,
        navigateToDetails = navigateToDetails,
        onRefresh = remember(this@Content) { { this@Content.postIntent(TrafficClusterComponent.Intent.Refresh) } }
    )
}

@Composable
private fun TrafficComponentContent(
    state: TrafficClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit
) {
    val ui = state.ui
    // The title and the week-ago headline come from string resources, not from the state.
    // colorless is true only while mainColor still equals the "н/д" default of TrafficClusterUI.
    TrafficWidgetPreset(
        widgetState = state.widgetState,
        params = TrafficWidgetParams(
            title = stringResource(Res.string.ts5_main_indicators_traffic_title),
            period = ui.period,
            primaryText = ui.primaryText,
            primaryTextColor = ui.mainColor,
            descriptionHeadlineText = stringResource(Res.string.ts5_main_indicators_week_ago),
            descriptionText = ui.descriptionText1,
            descriptionText2 = ui.descriptionText2,
            colorless = ui.mainColor == "н/д",
        ),
        hasDetail = ui.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier,
    )
}
