package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.content.header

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_update
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_target
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.detail.component.EbitdarPreviousMonthHeaderState

/**
 * widgetType is passed to every child, so one block can serve other widgets by overriding it.
 */
@Composable
fun EbitdarPreviousMonthHeaderSectionBlock(
    state: EbitdarPreviousMonthHeaderState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TS5,
) {
    // animateContentSize smooths the height jump between states, including the collapse to nothing
    // on Error.
    Box(
        modifier = modifier.animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Crossfade is keyed on the whole state, so new Content data also fades in. Inside, use
        // tabState rather than state, because the outgoing layer must keep drawing its own state
        // during the transition.
        Crossfade(
            targetState = state,
        ) { tabState ->
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                when (tabState) {
                    is EbitdarPreviousMonthHeaderState.Loading -> {
                        // The loading layout mirrors Content (update line, headline, metric card)
                        // so the swap does not shift the layout much.
                        HeaderLoading(
                            widgetType = widgetType,
                        )
                    }

                    // Nothing is shown for the error state
                    is EbitdarPreviousMonthHeaderState.Error -> {}

                    is EbitdarPreviousMonthHeaderState.Content -> {
                        UpdateDataBlockDeprecated(
                            updatedAt = tabState.data.updatedAt,
                            updateFrequency = stringResource(Res.string.ebitdar_detail_previous_month_update),
                            widgetType = widgetType
                        )

                        // The fact slots take forecastPct and forecastValue from the data;
                        // changing these arguments changes what is shown as the fact.
                        EbitdarPreviousMonthWidgetInfoBlock(
                            month = tabState.data.monthName,
                            forecastPct = tabState.data.forecastPct,
                            forecastValue = tabState.data.forecastValue,
                            planValuesPct = tabState.data.planValuesPct,
                            planValues = tabState.data.planValues,
                            isAbovePlan = tabState.data.isAbovePlan,
                            widgetType = widgetType
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun HeaderLoading(
    widgetType: WidgetType
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background is applied before the padding, so the surface colour also fills the m8
        // side insets around the shimmer.
        Box(
            modifier = Modifier
                .background(
                    color = HaloTheme.colors.surface_0d7
                )
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                )
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.ebitdar_detail_previous_month_update),
                widgetType = widgetType
            )
        }

        // Size comes before padding, so the padding is carved out of the 150 x 50 dp bounds rather
        // than added to them.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(150.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6
                ),
        )

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            // These two shimmers stand in for the fact and target rows and use the same labels.
            MetricItemShimmer(
                metricName = stringResource(Res.string.ebitdar_detail_previous_month_fact),
                widgetType = widgetType
            )

            MetricItemShimmer(
                metricName = stringResource(Res.string.ebitdar_detail_target),
                widgetType = widgetType
            )
        }
    }
}
