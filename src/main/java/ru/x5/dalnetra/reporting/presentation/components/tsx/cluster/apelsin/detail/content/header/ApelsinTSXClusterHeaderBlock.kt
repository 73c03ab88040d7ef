/*
 * Renders the header of an Apelsin TSX cluster detail view from its header state: a shimmer
 * skeleton while loading, nothing on error, and an update label followed by the widget info block
 * once content arrives. The public composable picks the branch from the state and forwards
 * `widgetType` and `hideYtd` unchanged to whichever branch runs. The private loading composable
 * stacks three parts in a top-start column: a shimmering update label, a fixed-size placeholder,
 * and a metric card of shimmering rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.content.header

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
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component.ApelsinTSXClusterHeaderState

/**
 * Both branches receive the same `widgetType` and `hideYtd`, so the loading skeleton and the
 * content block are built with the same settings.
 */
@Composable
internal fun ApelsinTSXClusterHeaderBlock(
    state: ApelsinTSXClusterHeaderState,
    widgetType: WidgetType = WidgetType.CLUSTER_APELSIN_TSX,
    hideYtd: Boolean = false,
    modifier: Modifier = Modifier,
) {
    // Each of the three header states has its own branch, and the `Error` branch emits no UI at
    // all.
    when (state) {
        is ApelsinTSXClusterHeaderState.Loading -> HeaderLoading(
            widgetType = widgetType,
            hideYtd = hideYtd,
        )
        is ApelsinTSXClusterHeaderState.Error -> {
        }
        is ApelsinTSXClusterHeaderState.Content -> {
            // Only the date comes from the loaded data; the update frequency is always the weekly
            // string resource, the same one the loading shimmer shows.
            UpdateInfo(
                lastUpdateDate = state.data.detailUpdatedAtText,
                modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType,
            )

            // Gets the whole content data object plus the `hideYtd` flag that decides the third
            // shimmer row in the loading layout.
            ApelsinTSXClusterWidgetInfoBlock(
                data = state.data,
                widgetType = widgetType,
                hideYtd = hideYtd,
            )
        }
    }
}

@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
    hideYtd: Boolean,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Gives the shimmering label the surface background and the same horizontal `m8` inset
        // that `UpdateInfo` gets in the content branch.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart,
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_week),
                widgetType = widgetType,
            )
        }

        // Height and width come before padding in the chain, so the placeholder stays 50 by 200 dp
        // overall and the paddings are taken out of that area instead of adding to it.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    bottom = HaloTheme.spacings.m6,
                ),
        )

        // Spans the full width, minus an `m8` inset on each side.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            // Only this first row's label goes through `uppercaseFirst`, while the MTD and YTD
            // labels are shown exactly as the resources give them.
            MetricItemShimmer(
                metricName = stringResource(Res.string.apelsin_card_widget_subtitle).uppercaseFirst(),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.apelsin_card_widget_mtd),
                widgetType = widgetType,
            )
            // When `hideYtd` is true, the card shows just two shimmer rows, the subtitle row and
            // the MTD row.
            if (!hideYtd) {
                MetricItemShimmer(
                    metricName = stringResource(Res.string.apelsin_card_widget_ytd),
                    widgetType = widgetType,
                )
            }
        }
    }
}
