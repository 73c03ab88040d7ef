/*
 * Draws the header of the RTO-complete detail screen and switches its content on the header state.
 * The loading state shows shimmers and placeholders laid out like the finished content: update
 * info, then a headline, then a card with two metric rows. The content state shows the update
 * time, the capitalised period headline and a card of plan and fact metrics. The error state draws
 * nothing in this block. WidgetInfoBlock is public and takes only the UI model and widget type, so
 * the metric card can also be used on its own.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.cafe_rto_complete_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component.RtoCompleteHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model.RtoCompleteUi

/**
 * The widgetType parameter defaults to the cafe RTO-complete value and is forwarded unchanged to
 * every child in the content branch.
 */
@Composable
internal fun HeaderSectionBlock(
    headerState: RtoCompleteHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.CAFE_RTO_COMPLETE_TSX,
) {
    // The Error branch emits no UI at all, so the header takes no space in that state.
    when (headerState) {
        is RtoCompleteHeaderState.Loading -> HeaderLoading()

        is RtoCompleteHeaderState.Error -> Unit

        is RtoCompleteHeaderState.Content -> {
            val data = headerState.data
            // The three children are emitted one after another with no layout of their own, so
            // their stacking on screen depends on the caller's parent layout.
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt,
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )
            // The period text goes through uppercaseFirst before it is shown, so a lowercase
            // period string gets a capital first letter.
            Headline(widgetType = widgetType, data.period.uppercaseFirst())
            WidgetInfoBlock(data = data, widgetType = widgetType)
        }
    }
}

@Composable
fun WidgetInfoBlock(
    data: RtoCompleteUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, and the full width and both paddings are chained after
    // it, so all of them apply on top of it.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m6)
    ) {
        MetricItem(
            metricName = stringResource(Res.string.cafe_rto_complete_detail_plan),
            widgetType = widgetType
        ) {
            // The plan quantity is shown exactly as the prepared string, with no formatting here.
            Text(
                text = data.currentMonthPlanQty,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface
            )
        }
        // Unlike the plan row, the fact row pairs its quantity with a percentage chip drawn in the
        // given background and text colours.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.cafe_rto_complete_detail_fact),
            metricValue = data.currentMonthFactQty,
            percentValue = data.currentMonthFactPct,
            widgetType = widgetType,
            chipBgColor = HaloTheme.colors.surfaceContainerHigh,
            chipTextColor = HaloTheme.colors.outlineVariant
        )
    }
}

@Composable
private fun HeaderLoading() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background comes before the padding in the chain, so the horizontal padding area is
        // painted with the surface colour too.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = WidgetType.CAFE_RTO_COMPLETE_TSX
            )
        }
        // The padding follows the fixed 50×200 dp size, so it is taken from inside those bounds
        // rather than added to them.
        Placeholder(
            modifier = Modifier
                .height(50.dp)
                .width(200.dp)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m6
                ),
        )
        // The card shows the metrics' titles over their shimmers while loading.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                ),
        ) {
            // These rows use the same title resources as the plan and fact rows in
            // WidgetInfoBlock, so the titles stay the same when loading ends.
            MetricItemShimmer(stringResource(Res.string.cafe_rto_complete_detail_plan))
            MetricItemShimmer(stringResource(Res.string.cafe_rto_complete_detail_fact))
        }
    }
}

@Preview
@Composable
private fun HeaderSectionBlockPreview() {
    HaloTheme {
    }
}

@Preview
@Composable
private fun HeaderSectionBlockLoadingPreview() {
    HaloTheme {
    }
}
