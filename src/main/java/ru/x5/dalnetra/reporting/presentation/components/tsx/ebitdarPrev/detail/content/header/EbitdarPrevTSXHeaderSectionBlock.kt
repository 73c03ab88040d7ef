/*
 * Renders a detail-screen header as one of three states: a shimmer skeleton while loading, nothing
 * on error, and an update-info line plus an info block once content arrives. The public composable
 * cross-fades between states and animates its size as the header grows or collapses. Loading is
 * drawn by a private helper whose layout mirrors the content view. The widgetType argument is
 * passed unchanged to every child.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.content.header

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_target
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.ebitdar_detail_previous_month_tsx_update
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.ebitdarPrev.detail.component.EbitdarPrevHeaderTSXState

@Composable
fun EbitdarPrevTSXHeaderSectionBlock(
    state: EbitdarPrevHeaderTSXState,
    modifier: Modifier = Modifier,
    widgetType: WidgetType = WidgetType.EBITDAR_PREVIOUS_MONTH_TSX,
) {
    // animateContentSize makes the height change between skeleton, content and the empty error
    // state animate instead of jump, which Crossfade alone does not do.
    Box(modifier = modifier.animateContentSize()) {
        // A new state that is not equal to the current one starts a fade. The body reads
        // headerState rather than state, so the outgoing frame keeps drawing its own state while
        // it fades out.
        Crossfade(targetState = state) { headerState ->
            Column(modifier = Modifier.fillMaxWidth()) {
                // The Error branch draws nothing, so the column collapses to zero height and the
                // outer Box animates that shrink.
                when (headerState) {
                    is EbitdarPrevHeaderTSXState.Loading -> {
                        HeaderLoading(widgetType = widgetType)
                    }

                    is EbitdarPrevHeaderTSXState.Error -> {
                        /* no-op */
                    }

                    is EbitdarPrevHeaderTSXState.Content -> {
                        // This uses the same update-frequency string as the loading shimmer, so
                        // the label stays the same when content replaces the skeleton.
                        UpdateDataBlockDeprecated(
                            headerState.data.updatedAt,
                            stringResource(Res.string.ebitdar_detail_previous_month_tsx_update),
                            widgetType
                        )
                        // Arguments are positional, so their order must match the callee's
                        // parameters: each percent comes before its value, fact before plan, and
                        // isAbovePlan is last.
                        EbitdarPrevTSXWidgetInfoBlock(
                            headerState.data.monthDt,
                            headerState.data.lastMonthFactPercent,
                            headerState.data.lastMonthFact,
                            headerState.data.lastMonthPlanPercent,
                            headerState.data.lastMonthPlan,
                            headerState.data.isAbovePlan,
                            widgetType
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    // The skeleton follows the content order: the update line first, then a large placeholder,
    // then a card with two metric rows.
    Column {
        Box(modifier = Modifier
            .background(HaloTheme.colors.surface)
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.ebitdar_detail_previous_month_tsx_update),
                widgetType = widgetType
            )
        }

        // Padding comes after height and width in the chain, so it sits inside the fixed 50 by 150
        // dp size rather than adding to it.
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
        // The card fills the width with horizontal m8 padding, the same inset as the update-line
        // box above.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            // The two shimmer rows use the fact and target labels, which stand in for the two
            // metrics the content block shows.
            MetricItemShimmer(
                metricName = stringResource(Res.string.ebitdar_detail_previous_month_tsx_fact),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.ebitdar_detail_previous_month_tsx_target),
                widgetType = widgetType
            )
        }
    }
}
