/*
 * Draws the average-check cluster widget from the component's current UI state through the shared
 * traffic widget preset. The public Content extension runs inside BaseComponentContent, reads the
 * state value and passes it with two callbacks to a private composable. That composable fills
 * TrafficWidgetParams from the UI model and two localized strings, then hands them to
 * TrafficWidgetPreset. A refresh click posts a Refresh intent back to the same component.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.content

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
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component.AvgCheckTSXClusterComponent

@Composable
fun AvgCheckTSXClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) {
    BaseComponentContent(this) {
        AvgCheckComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefresh = remember(this@Content) {
                { this@Content.postIntent(AvgCheckTSXClusterComponent.Intent.Refresh) }
            },
        )
    }
}

@Composable
private fun AvgCheckComponentContent(
    state: AvgCheckTSXClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
) {
    val widgetUI = state.avgCheckClusterUI
    val generalSales = stringResource(Res.string.ts5_main_indicators_avg_check_title)
    val weekAgoText = stringResource(Res.string.ts5_main_indicators_week_ago)
    // colorless is true only when mainColor still equals the "н/д" placeholder, which is also its
    // default in AvgCheckClusterUI. hasDetail and widgetState come straight from the state.
    TrafficWidgetPreset(
        widgetState = state.widgetState,
        params = TrafficWidgetParams(
            title = generalSales,
            period = widgetUI.period,
            primaryText = widgetUI.primaryText,
            primaryTextColor = widgetUI.mainColor,
            descriptionHeadlineText = weekAgoText,
            descriptionText = widgetUI.descriptionText1,
            descriptionText2 = widgetUI.descriptionText2,
            colorless = widgetUI.mainColor == "н/д"
        ),
        hasDetail = state.avgCheckClusterUI.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier,
    )
}
