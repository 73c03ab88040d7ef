/*
 * Renders one forecast widget section in Compose, picking a shimmer skeleton, a filled view or
 * nothing from the variant of RtoForecastWidgetUIState. For content, WidgetSectionBlock pulls the
 * values out of state.data and hands them as strings to UpdateDataBlock, which draws the update
 * label and month heading, and then to WidgetInfoBlock, which draws a card with plan, fact and
 * forecast rows. The loading skeleton uses the same update label, the same three metric names and
 * the same card padding as the content view. widgetType is threaded from the top call into every
 * child component and test locator.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.content.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_detail_fact_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_detail_forecast_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_forecast_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.component.RtoForecastWidgetUIState

/**
 * widgetType defaults to RTO_FORECAST_TSX, and modifier is applied only to the outer Column, not
 * to the blocks inside it.
 */
@Composable
internal fun WidgetSectionBlock(
    state: RtoForecastWidgetUIState,
    widgetType: WidgetType = WidgetType.RTO_FORECAST_TSX,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // On Error the Column is still emitted but stays empty, so the section takes no content
        // height.
        when (state) {
            is RtoForecastWidgetUIState.Loading -> {
                // WidgetLoading is a ColumnScope extension, so it can only be called here inside
                // the Column, and its children stack vertically in it.
                WidgetLoading(widgetType)
            }
            is RtoForecastWidgetUIState.Content -> {
                // monthDt may be null, since UpdateDataBlock accepts String?; the other fields are
                // passed straight into String parameters.
                val month = state.data.monthDt
                val plan = state.data.goalSum
                val fact = state.data.factSum
                val forecast = state.data.predictSum
                val forecastPct = state.data.percentPredict
                val factPct = state.data.factPct
                val updatedAt = state.data.updatedAt

                // Emitted first, so the update label and month heading sit above the metric card
                // in the Column.
                UpdateDataBlock(
                    month = month,
                    updatedAt = updatedAt,
                    widgetType = widgetType
                )

                WidgetInfoBlock(
                    plan = plan,
                    fact = fact,
                    forecast = forecast,
                    factPct = factPct,
                    forecastPct = forecastPct,
                    widgetType = widgetType,
                )
            }
            is RtoForecastWidgetUIState.Error -> {
                // Nothing is shown on error
            }
        }
    }
}

/**
 * Shows every value exactly as given, with no formatting or parsing, so callers must pass
 * ready-to-display strings, percentages included.
 */
@Composable
internal fun WidgetInfoBlock(
    plan: String,
    fact: String,
    forecast: String,
    factPct: String,
    forecastPct: String,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // Padding follows fillMaxWidth, so the card content is the parent width minus 32dp.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
    ) {
        Column {
            MetricItem(
                metricName = stringResource(Res.string.rto_forecast_detail_plan),
                widgetType = widgetType
            ) {
                Text(
                    text = plan,
                    modifier = Modifier.metricItemLocator(widgetType, "Plan"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }
            // Rows are separated by 4dp here, while the loading shimmer rows have no spacers
            // between them.
            Spacer(modifier = Modifier.height(4.dp))
            MetricItem(
                metricName = stringResource(Res.string.rto_forecast_detail_fact_value),
                widgetType = widgetType
            ) {
                // Centers the value and its percent chip vertically, since they use different text
                // styles and the chip carries its own padding.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = fact,
                        modifier = Modifier.metricItemLocator(widgetType, "Fact"),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    PercentChip(factPct)
                }
            }
            Spacer(modifier = Modifier.height(4.dp))
            MetricItem(
                metricName = stringResource(Res.string.rto_forecast_detail_forecast_value),
                widgetType = widgetType
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = forecast,
                        modifier = Modifier.metricItemLocator(widgetType, "Forecast"),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    PercentChip(forecastPct)
                }
            }
        }
    }
}

/**
 * Emits two sibling nodes with no container of its own, so their arrangement depends on the
 * caller's parent; here they stack in WidgetSectionBlock's Column. modifier reaches only
 * UpdateInfo, not the month text.
 */
@Composable
internal fun UpdateDataBlock(
    month: String?,
    updatedAt: String,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    UpdateInfo(
        lastUpdateDate = updatedAt,
        modifier = modifier.padding(horizontal = 16.dp),
        updateFrequency = stringResource(Res.string.every_day),
        widgetType = widgetType,
    )
    // A null month falls back to the unknown_value string rather than an empty line.
    Text(
        text = month ?: stringResource(Res.string.unknown_value),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 20.dp, end = 16.dp),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleSmall
    )
}

/**
 * background comes before padding, so the rounded colored area includes the 8dp by 4dp inset
 * around the text.
 */
@Composable
private fun PercentChip(value: String) {
    Text(
        text = value,
        modifier = Modifier
            .background(
                color = HaloTheme.colors.surfaceContainerHigh,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = HaloTheme.colors.outlineVariant,
        style = HaloTheme.typography.labelMedium
    )
}

/**
 * Placeholder that mirrors the content layout: update info in a padded surface box, then a card
 * holding three shimmer rows named like the real metrics.
 */
@Composable
private fun ColumnScope.WidgetLoading(widgetType: WidgetType) {
    Box(
        modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(16.dp)
    ) {
        UpdateInfoShimmer(
            updateFrequency = stringResource(Res.string.every_day),
            widgetType = widgetType,
        )
    }

    // Adds 8dp between the update shimmer and the card on top of the card's own 12dp top padding.
    Spacer(modifier = Modifier.height(8.dp))

    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
    ) {
        MetricItemShimmer(metricName = stringResource(Res.string.rto_forecast_detail_plan), widgetType = widgetType)
        MetricItemShimmer(metricName = stringResource(Res.string.rto_forecast_detail_fact_value), widgetType = widgetType)
        MetricItemShimmer(metricName = stringResource(Res.string.rto_forecast_detail_forecast_value), widgetType = widgetType)
    }
}
