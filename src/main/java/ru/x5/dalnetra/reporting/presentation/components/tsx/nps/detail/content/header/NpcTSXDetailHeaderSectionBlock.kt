/*
 * Turns a header state into Compose UI for a detail screen. Content shows an update-info block,
 * then a widget info block built from the state's model. Error draws nothing. Loading draws
 * shimmer placeholders in the same two-part order. The widget type passed in reaches every child,
 * in every state that draws something.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_monday
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_tsx_widget_name
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper.toThemeColor
import ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.component.NpcTSXHeaderState

/**
 * Header section entry point; widgetType defaults to WidgetType.NPS_TSX when the caller passes
 * none.
 */
@Composable
fun NpcTSXDetailHeaderSectionBlock(
    state: NpcTSXHeaderState,
    widgetType: WidgetType = WidgetType.NPS_TSX,
) {
    when (state) {
        is NpcTSXHeaderState.Content -> {
            // Update frequency comes from the every_monday string resource rather than from the
            // model; only the last-update value is data-driven.
            UpdateDataBlockDeprecated(
                updatedAt = state.model.lastUpdate,
                updateFrequency = stringResource(Res.string.every_monday),
                widgetType = widgetType,
            )
            // When model.color is null, the index falls back to HaloTheme.colors.onSurface;
            // otherwise the model color is mapped with toThemeColor.
            NpcTSXDetailWidgetInfoBlock(
                index = state.model.npc,
                month = state.model.month,
                indexColor = state.model.color?.toThemeColor() ?: HaloTheme.colors.onSurface,
                widgetType = widgetType,
            )
        }
        // Error draws nothing, so the header takes no space in this state.
        NpcTSXHeaderState.Error -> Unit
        NpcTSXHeaderState.Loading -> HeaderLoading(widgetType)
    }
}

/**
 * Placeholder header: an update-info shimmer, an 8 dp gap, then a metric card shimmer, each with
 * m8 horizontal padding.
 */
@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The frequency text is shown for real even while loading; only the update time is
            // shimmered.
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_monday),
                widgetType = widgetType,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                )
        ) {
            // The metric name is resolved from resources so the label is visible before the value
            // loads.
            MetricItemShimmer(
                metricName = stringResource(Res.string.npc_tsx_widget_name),
                widgetType = widgetType,
            )
        }
    }
}
