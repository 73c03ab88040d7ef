/*
 * Renders the header of the Apelsin TS5 cluster detail screen from an
 * ApelsinTS5ClusterHeaderState. The public composable dispatches on the state: a loading state
 * draws a shimmer skeleton, an error state draws nothing, and a content state shows the update
 * label followed by the widget info block. The same widgetType is passed to every child, so one
 * value controls how all of them render.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.content.header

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
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_mtd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_subtitle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.apelsin_card_widget_ytd
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_week
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.detail.component.ApelsinTS5ClusterHeaderState

/**
 * widgetType defaults to CLUSTER_APELSIN_TS5, so callers only pass it to reuse this header for
 * another widget.
 */
@Composable
fun ApelsinTS5ClusterHeaderBlock(
    state: ApelsinTS5ClusterHeaderState,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TS5
) {
    // The branches emit their children straight into the caller's layout with no wrapping
    // container, so the parent decides how they are stacked.
    when (state) {
        is ApelsinTS5ClusterHeaderState.Loading -> {
            // Shows a skeleton instead of real data while the header state is loading.
            HeaderLoading(widgetType)
        }

        is ApelsinTS5ClusterHeaderState.Error -> {}
        is ApelsinTS5ClusterHeaderState.Content -> {
            // The update frequency is always the every_week string, so the label does not depend
            // on anything in state.data.
            UpdateInfo(
                state.data.updatedAt,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType
            )

            // Placed after UpdateInfo, so it is emitted second within the caller's layout.
            ApelsinTS5ClusterWidgetInfoBlock(
                data = state.data,
                widgetType = widgetType
            )
        }
    }
}

/**
 * The skeleton follows the content layout: an update label, a title-sized placeholder and a card
 * of metric rows.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background comes before the padding in the chain, so the surface colour also fills
        // the horizontal padding.
        Box(
            modifier = Modifier
                .background(color = HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // Uses the same every_week frequency as the content branch.
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType
            )
        }
        // The size is set before the padding, so the padding falls inside the fixed 200 by 50 dp
        // box and shrinks its content.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6,
                ),
        )
        // Three shimmer rows, one per metric label.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                )
        ) {
            // The subtitle string has its first character uppercased.
            MetricItemShimmer(
                metricName = (stringResource(Res.string.apelsin_card_widget_subtitle)).uppercaseFirst(),
                widgetType = widgetType
            )
            // The MTD and YTD rows use their resource strings as they are.
            MetricItemShimmer(
                metricName = stringResource(Res.string.apelsin_card_widget_mtd),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.apelsin_card_widget_ytd),
                widgetType = widgetType
            )
        }
    }
}
