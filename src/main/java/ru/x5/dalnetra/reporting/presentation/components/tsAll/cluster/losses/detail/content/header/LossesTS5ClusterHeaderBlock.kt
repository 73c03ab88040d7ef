/*
 * Chooses what the header of the cluster losses detail screen shows from a three-way state: a
 * loading skeleton, nothing at all on error, or update info followed by a widget info block once
 * content arrives. The widget type defaults to the TS5 cluster losses value and is handed
 * unchanged to every child in both the loading and content branches. The skeleton is built in the
 * same file and follows a fixed top-down order: an update-info shimmer, a sized placeholder, then
 * a metric card with two shimmer rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.content.header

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_week
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts5_cluster_detail_losses
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.losses_ts5_cluster_detail_prew_month
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.twice_in_day
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component.LossesTS5ClusterHeaderState

@Composable
internal fun LossesTS5ClusterHeaderBlock(
    state: LossesTS5ClusterHeaderState,
    widgetType: WidgetType = WidgetType.CLUSTER_LOSSES_TS5
) {
    when (state) {
        is LossesTS5ClusterHeaderState.Loading -> HeaderLoading(widgetType = widgetType)
        // Nothing is shown for the error state
        is LossesTS5ClusterHeaderState.Error -> Unit
        is LossesTS5ClusterHeaderState.Content -> {
            // The content branch emits these two siblings without a wrapping Column, so the
            // enclosing layout of the caller decides how they stack. Only the update info gets the
            // m8 horizontal inset here; the info block receives the whole data object and no
            // modifier.
            UpdateInfo(
                state.data.updatedAt,
                Modifier.padding(horizontal = HaloTheme.spacings.m8),
                stringResource(Res.string.twice_in_day),
                widgetType
            )
            LossesTS5ClusterWidgetInfoBlock(
                state.data,
                widgetType
            )
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    // The skeleton is wrapped in its own Column anchored top-start, so its pieces always stack
    // vertically regardless of the caller's layout.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Background comes before padding in the chain, so the surface colour also fills the m8
        // side insets rather than only the shimmer area.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType
            )
        }

        // Height and width are applied before padding, so the padding is taken from inside the 200
        // by 50 dp bounds instead of enlarging the placeholder.
        Placeholder(
            modifier = Modifier
                .height(height = 50.dp)
                .width(width = 200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6
                )
        )

        // fillMaxWidth precedes padding, so the card spans the full width while its content is
        // inset by m8 on each side.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8
                )
        ) {
            // The shimmer rows carry the real metric labels, so the names stay visible while their
            // values are still loading.
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_ts5_cluster_detail_losses),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.losses_ts5_cluster_detail_prew_month),
                widgetType = widgetType
            )
        }
    }
}
