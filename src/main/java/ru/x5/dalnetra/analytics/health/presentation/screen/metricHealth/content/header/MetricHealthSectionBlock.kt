/*
 * Renders the health header section of the metric health screen by switching on a header state.
 * Loading shows a card of shimmer placeholders: one row for health, and a second for analogue when
 * that is enabled. Content passes the health and analogue values to an info block. Error draws
 * nothing inside the column. The widget type and analogue flag go unchanged to whichever child is
 * drawn.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.content.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.metric_header_analogue
import dorvelio.healthmetrics.presentation.generated.resources.metric_table_header_health

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.health.presentation.common.metric.MetricCard
import ru.x5.dalnetra.analytics.health.presentation.common.metric.MetricItemShimmer
import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component.MetricHealthHeaderState
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The given modifier applies only to the outer Column, so callers control the whole section's size
 * and placement, while the loading card sets its own width and padding.
 */
@Composable
internal fun MetricHealthSectionBlock(
    state: MetricHealthHeaderState,
    isAnalogueEnabled: Boolean,
    widgetType: CommonWidgetType,
    onRetryButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        when (state) {
            is MetricHealthHeaderState.Loading -> HeaderLoading(isAnalogueEnabled, widgetType)
            is MetricHealthHeaderState.Error -> {}
            is MetricHealthHeaderState.Content -> {
                MetricHealthWidgetInfoBlock(
                    health = state.health,
                    analogue = state.analogue,
                    widgetType = widgetType,
                    isAnalogueEnabled = isAnalogueEnabled
                )
            }
        }
    }
}

@Composable
private fun HeaderLoading(isAnalogueEnabled: Boolean, widgetType: CommonWidgetType) {
    // The card fills the width, with m8 padding at the start and end and m4 on top, and has no
    // bottom padding.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m4,
                end = HaloTheme.spacings.m8
            )
    ) {
        MetricItemShimmer(
            metricName = stringResource(Res.string.metric_table_header_health),
            widgetType = widgetType
        )
        // The number of placeholder rows matches the content: one row when analogue is off and two
        // when it is on, so the layout keeps a similar height when loading ends.
        if (isAnalogueEnabled) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.metric_header_analogue),
                widgetType = widgetType
            )
        }
    }
}

@Preview
@Composable
private fun MetricHealthSectionBlockContentPreview() {
    // This preview shows only a single line of text in the theme's error colour, not the section
    // block.
    HaloThemeFlowColumnPreview {
        Text(
            text = "Показатели RR для онкологии - нужно проверить нормальность отображения",
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.error
        )
    }
}

@Preview
@Composable
private fun MetricHealthSectionBlockLoadingPreview() {
    HaloThemeFlowColumnPreview {
    }
}
