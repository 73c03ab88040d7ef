/*
 * Renders the EBITDAR forecast cluster widget by reading the component's current UI state and
 * handing it to a shared label widget preset. The public extension builds a remembered refresh
 * callback that posts a Refresh intent back to the component. The private function maps the UI
 * model's fields onto LabelWidgetParams. The main color string decides both the label text and
 * whether the widget is drawn without color.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.LabelWidgetParams
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.LabelWidgetPreset
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_follows_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_name
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_forecast_widget_not_follows_plan
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponentContent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.component.EbitdarForecastClusterComponent

@Composable
fun EbitdarForecastClusterComponent.Content(
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
) = BaseComponentContent(this) {
    val state = uiState.value
    // Keyed on the component, so the same refresh lambda is reused across recompositions and is
    // only recreated when a different component instance is rendered.
    val onRefresh = remember(this@Content) {
        { this@Content.postIntent(EbitdarForecastClusterComponent.Intent.Refresh) }
    }

    EbitdarForecastComponentContent(
        state = state,
        modifier = modifier,
        navigateToDetails = navigateToDetails,
        onRefresh = onRefresh,
    )
}

@Composable
private fun EbitdarForecastComponentContent(
    state: EbitdarForecastClusterComponent.State,
    modifier: Modifier = Modifier,
    navigateToDetails: () -> Unit,
    onRefresh: () -> Unit,
) {
    val ebitdar = state.ebitdarForecastClusterUI
    // Case-insensitive match, so "red" or "Red" also picks the not-follows-plan text; every other
    // value, including the default "н/д", gets the follows-plan text.
    val comment = when (ebitdar.mainColor.uppercase()) {
        "RED" -> stringResource(Res.string.ebitdar_forecast_widget_not_follows_plan)
        else -> stringResource(Res.string.ebitdar_forecast_widget_follows_plan)
    }

    LabelWidgetPreset(
        widgetState = state.widgetState,
        params = LabelWidgetParams(
            title = stringResource(Res.string.ebitdar_forecast_widget_name),
            period = ebitdar.period,
            primaryText = ebitdar.primaryText,
            primaryTextColor = ebitdar.mainColor,
            secondaryText = ebitdar.secondaryText,
            descriptionText = ebitdar.descriptionText,
            labelText = comment,
            colorless = ebitdar.mainColor == "н/д",
        ),
        hasDetail = ebitdar.hasDetail,
        navigateToDetails = navigateToDetails,
        onRefreshClick = onRefresh,
        modifier = modifier,
    )
}
