/*
 * Renders the header of an EBITDAR forecast detail screen from an EbitdarForecastHeaderState,
 * choosing between a filled content view and a shimmer loading view.
 * EbitdarForecastHeaderSectionBlock is the entry point: it crossfades whenever the state changes.
 * For Content it passes the data fields straight through to an update-info line and an info block.
 * For Loading it calls the private HeaderLoading. The widgetType value flows unchanged into every
 * child that accepts one, and defaults to EBITDAR_FORECAST_TS5.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.content.header

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_forecast
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_target
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_week
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.detail.component.EbitdarForecastHeaderState

/**
 * The modifier argument is applied only to the outer Box, while the inner column always fills the
 * available width.
 */
@Composable
fun EbitdarForecastHeaderSectionBlock(
    state: EbitdarForecastHeaderState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.EBITDAR_FORECAST_TS5,
) {
    // animateContentSize on the outer Box animates the header's size change when the layout for
    // the new state measures differently from the old one, while Crossfade below handles the fade
    // itself.
    Box(
        modifier = modifier.animateContentSize()
    ) {
        // A new state that compares equal to the current one starts no fade. The lambda parameter
        // shadows the outer state, so during a fade each layer draws from its own state, including
        // the outgoing one.
        Crossfade(targetState = state) { state ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                when (state) {
                    is EbitdarForecastHeaderState.Content -> {
                        // The update frequency text is always the weekly string resource, whatever
                        // the data holds.
                        UpdateDataBlockDeprecated(
                            updatedAt = state.data.updatedAt,
                            updateFrequency = stringResource(Res.string.every_week),
                            widgetType = widgetType,
                        )
                        // Each field of state.data maps one-to-one onto this block, with
                        // isAbovePlan passed as abovePlan.
                        EbitdarForecastWidgetInfoBlock(
                            month = state.data.monthName,
                            forecastPct = state.data.forecastPct,
                            forecastValue = state.data.forecastValue,
                            planValuesPct = state.data.planValuesPct,
                            planValues = state.data.planValues,
                            abovePlan = state.data.isAbovePlan,
                            widgetType = widgetType,
                        )
                    }

                    is EbitdarForecastHeaderState.Loading -> {
                        // Only widgetType is passed here, because the Loading state carries no
                        // data.
                        HeaderLoading(widgetType)
                    }

                    is EbitdarForecastHeaderState.Error -> {

                    }
                }
            }
        }
    }
}

/**
 * Lays out three parts in order: an update-info shimmer, a fixed-size placeholder, and a metric
 * card holding two shimmer rows.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The surface background sits under the m8 horizontal padding, so the background colour
        // extends across the padded edges.
        Box(
            modifier = Modifier.background(HaloTheme.colors.surface).padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
            ),
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType,
            )
        }
        // The padding comes after height and width, so it is inset inside the 150 by 50 dp box
        // rather than added to it.
        Placeholder(
            modifier = Modifier.height(50.dp).width(150.dp).padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m10,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6,
            ),
        )
        // The card fills the width with the same m8 side insets as the update shimmer above it.
        MetricCard(
            modifier = Modifier.fillMaxWidth().padding(
                start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8,
            )
        ) {
            // There are two shimmer rows, labelled with the forecast string and then the target
            // string, in that order.
            MetricItemShimmer(stringResource(Res.string.ebitdar_detail_forecast), widgetType = widgetType)
            MetricItemShimmer(stringResource(Res.string.ebitdar_detail_target), widgetType = widgetType)
        }
    }
}
