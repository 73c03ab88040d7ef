/*
 * Renders the RTO forecast cluster widget. The component extension reads the current UI state
 * inside BaseComponentContent and hands it to a private composable, which maps the cluster data
 * fields onto DefaultWidgetPreset parameters. A refresh click posts a Refresh intent back to the
 * component, and detail navigation is passed through unchanged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.DefaultWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.DefaultWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_widget_title
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.component.RtoForecastClusterComponent

@Composable
fun RtoForecastClusterComponent.Content(modifier: Modifier = Modifier, navigateToDetails: () -> Unit) {
    BaseComponentContent(this) {
        // remember keyed on the component keeps one onRefresh lambda per component instance, so
        // recompositions pass the same callback and a new lambda is built only when the receiver
        // changes.
        RtoForecastComponentContent(
            state = uiState.value,
            modifier = modifier,
            navigateToDetails = navigateToDetails,
            onRefresh = remember(this@Content) { { this@Content.postIntent(RtoForecastClusterComponent.Intent.Refresh) } }
        )
    }
}

@Composable
private fun RtoForecastComponentContent(
    state: RtoForecastClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit
) {
    // The title is the one value not taken from the cluster UI model; it comes from the string
    // resources.
    val clusterData = state.rtoForecastClusterUI
    // widgetState and hasDetail are forwarded as they are, so the preset decides how state and the
    // detail affordance are shown.
    DefaultWidgetPreset(
        widgetState = state.widgetState,
        params = DefaultWidgetParams(
            title = stringResource(Res.string.rto_forecast_widget_title),
            period = clusterData.period,
            primaryText = clusterData.primaryText,
            primaryTextColor = clusterData.mainColor,
            secondaryText = clusterData.secondaryText,
            descriptionText1 = clusterData.descriptionText1,
            descriptionText2 = clusterData.descriptionText2,
            colorless = clusterData.mainColor == "н/д",
        ),
        hasDetail = clusterData.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier
    )
}
