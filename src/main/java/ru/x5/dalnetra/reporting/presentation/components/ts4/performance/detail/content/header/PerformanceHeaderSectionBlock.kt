/*
 * Renders the header of the performance detail screen from a PerformanceHeaderState: a loading
 * skeleton, nothing on error, or an update label followed by a week title and a card of five
 * metric rows. HeaderSectionBlock picks the branch, HeaderContent stacks the update block over
 * WidgetInfoBlock, and WidgetInfoBlock emits HeaderTitle and the MetricCard. HeaderLoading lays
 * out the same pieces with shimmers, a placeholder and the same metric titles. The widgetType is
 * passed unchanged to each shown child that takes it, and defaults to PERFORMANCE_TSHD.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.content.header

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
import ru.x5.dalnetra.analytics.common.ui.getWidgetColorsByString
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_hours
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_pet
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.performance_detail_plan_complete
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.component.PerformanceHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts4.performance.detail.model.PerformanceHeaderUi

@Composable
fun HeaderSectionBlock(
    headerState: PerformanceHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.PERFORMANCE_TSHD,
) {
    // The when covers the three shown states; the Error branch emits no UI, so the header takes no
    // space in that state.
    when (headerState) {
        is PerformanceHeaderState.Loading -> {
            HeaderLoading(widgetType)
        }

        is PerformanceHeaderState.Error -> {
            // Состояние ошибки ничего не отображает.
            Unit
        }

        is PerformanceHeaderState.Content -> {
            // Only the Content state carries data, so the smart cast here is what makes
            // headerState.data reachable.
            HeaderContent(headerState.data, widgetType)
        }
    }
}

/**
 * Emits two composables with no wrapping layout, so the caller's layout decides how the update
 * block and the info block are arranged.
 */
@Composable
private fun HeaderContent(
    data: PerformanceHeaderUi,
    widgetType: WidgetType,
) {
    // The update frequency text is always the every_day resource, whatever the data holds.
    UpdateDataBlockDeprecated(
        updatedAt = data.updatedAt,
        updateFrequency = stringResource(Res.string.every_day),
        widgetType = widgetType,
    )
    WidgetInfoBlock(
        data = data,
        widgetType = widgetType,
    )
}

/**
 * Emits the title and the card as siblings; the modifier parameter is applied only to the
 * MetricCard, not to HeaderTitle.
 */
@Composable
fun WidgetInfoBlock(
    data: PerformanceHeaderUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The colour is looked up from the string retHhPrcColor, and its gradient is used only as the
    // chip background of the last row.
    val colorHhPrc = getWidgetColorsByString(data.retHhPrcColor).gradient
    // The title shows data.week, passed into HeaderTitle's parameter named month.
    HeaderTitle(data.week)
    MetricCard(
        modifier
            .fillMaxWidth()
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
    ) {
        // The first four rows show plain values with no percent or chip colour; only the fifth row
        // passes those extra arguments.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.performance_detail_pet),
            metricValue = data.factRet,
            widgetType = widgetType
        )
        MetricItemWithPercent(
            metricName = stringResource(Res.string.performance_detail_hours),
            metricValue = data.hhFact,
            widgetType = widgetType
        )
        MetricItemWithPercent(
            metricName = stringResource(Res.string.performance_detail_fact),
            metricValue = data.retHhFact,
            widgetType = widgetType
        )
        MetricItemWithPercent(
            metricName = stringResource(Res.string.performance_detail_plan),
            metricValue = data.retHhPlan,
            widgetType = widgetType
        )
        // This row carries its figure in the percent chip, filled from retHhPrc.formatted and
        // tinted with colorHhPrc, rather than in metricValue.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.performance_detail_plan_complete),
            metricValue = "",
            percentValue = data.retHhPrc.formatted,
            chipBgColor = colorHhPrc,
            widgetType = widgetType
        )
    }
}


/**
 * Full-width title whose padding is m10 on top and m6 below, with m8 on both sides to line up with
 * the card.
 */
@Composable
fun HeaderTitle(month: String, modifier: Modifier = Modifier) {
    Text(
        text = month,
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m10,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m6
            ),
        color = HaloTheme.colors.onSurface,
        style = HaloTheme.typography.titleSmall
    )
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    // Top-start arrangement keeps the skeleton pieces stacked from the top left in the same order
    // as the loaded content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The surface background and horizontal m8 padding frame the update shimmer, which gets
        // the same every_day frequency text as the loaded update block.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )
        }
        // A fixed 100 by 20 dp placeholder takes the place of the week title while data loads.
        Placeholder(
            modifier = Modifier
                .padding(start = HaloTheme.spacings.m8, top = HaloTheme.spacings.m8)
                .width(100.dp)
                .height(20.dp)
        )
        // The card shows the metrics' titles over their shimmers, with the same start and end
        // padding as the content card.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8
                ),
        ) {
            // These five titles follow the same resources and order as the rows in
            // WidgetInfoBlock, so a metric added or removed there must be changed here too.
            MetricItemShimmer(stringResource(Res.string.performance_detail_pet))
            MetricItemShimmer(stringResource(Res.string.performance_detail_hours))
            MetricItemShimmer(stringResource(Res.string.performance_detail_fact))
            MetricItemShimmer(stringResource(Res.string.performance_detail_plan))
            MetricItemShimmer(stringResource(Res.string.performance_detail_plan_complete))
        }
    }
}
