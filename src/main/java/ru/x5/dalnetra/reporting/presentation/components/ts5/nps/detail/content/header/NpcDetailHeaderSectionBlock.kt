/*
 * Renders a detail header by switching on NpcDetailHeaderState. The Content branch shows an
 * update-info block followed by NpcDetailWidgetInfoBlock, and the Loading branch shows shimmer
 * placeholders laid out by the private HeaderLoading. One widgetType value is forwarded to every
 * child, and both branches read the update-frequency text from the same string resource.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_tuesday
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_widget_name
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component.NpcDetailHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.mapper.toThemeColor

/**
 * widgetType defaults to NPS_TS5 and is passed unchanged to each child composable.
 */
@Composable
fun NpcDetailHeaderSectionBlock(
    state: NpcDetailHeaderState,
    widgetType: WidgetType = WidgetType.NPS_TS5
) {
    when (state) {
        is NpcDetailHeaderState.Content -> {
            // Shows the model's lastUpdate together with the shared update-frequency string.
            UpdateDataBlockDeprecated(
                updatedAt = state.model.lastUpdate,
                updateFrequency = stringResource(Res.string.every_tuesday),
                widgetType = widgetType,
            )

            // Falls back to the theme's onSurface color in two cases: the model's color is null,
            // or toThemeColor yields null.
            val textColor = (state.model.color?.toThemeColor()) ?: HaloTheme.colors.onSurface

            // The model's npc value is passed as the index, drawn in the color resolved above.
            NpcDetailWidgetInfoBlock(
                index = state.model.npc,
                month = state.model.month,
                indexColor = textColor,
                widgetType = widgetType
            )
        }

        NpcDetailHeaderState.Loading -> {
            HeaderLoading(widgetType)
        }

        NpcDetailHeaderState.Error -> {
        }
    }
}

@Composable
private fun HeaderLoading(
    widgetType: WidgetType
) {
    // Stacks an update-info shimmer, an 8 dp gap and a metric-card shimmer, aligned to the
    // top-start.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Gives the update shimmer the surface background and m8 spacing on the start and end
        // sides.
        Box(
            modifier = Modifier
                .background(color = HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_tuesday),
                widgetType = widgetType
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Fills the width with the same m8 horizontal inset, so the card lines up with the shimmer
        // above it.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.npc_widget_name),
                widgetType = widgetType
            )
        }
    }
}
