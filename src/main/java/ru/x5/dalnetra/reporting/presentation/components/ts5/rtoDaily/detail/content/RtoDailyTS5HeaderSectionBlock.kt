/*
 * Renders the header of a daily detail screen from a header state. It shows a shimmer skeleton
 * while loading, nothing on error, and otherwise an update label followed by a titled card of
 * three metric rows. HeaderSectionBlock picks the branch. HeaderContent feeds fields of
 * RtoDailyHeaderUi into UpdateDataBlockDeprecated and WidgetInfoBlock, while HeaderLoading mirrors
 * that layout with placeholders. The same widgetType value, RTO_DAILY_TS5 by default, is passed to
 * every child component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_five_minutes
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_left
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_ts5_widget_subTitle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.component.RtoDailyHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyHeaderUi

/**
 * Chooses what the header shows from the current state; callers only change the state to switch
 * between skeleton and content.
 */
@Composable
internal fun HeaderSectionBlock(
    headerState: RtoDailyHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TS5,
) {
    // The Error branch emits no UI, so the header area stays empty in that state.
    when (headerState) {
        is RtoDailyHeaderState.Loading -> HeaderLoading(widgetType)
        is RtoDailyHeaderState.Error -> {}
        is RtoDailyHeaderState.Content -> HeaderContent(headerState.data, widgetType)
    }
}

/**
 * All metric values arrive as preformatted strings. Here remainRub and remainPct go to the "left"
 * row, and salesToday and turnoverPct go to the fact row.
 */
@Composable
private fun HeaderContent(data: RtoDailyHeaderUi, widgetType: WidgetType) {
    // The update frequency is always the fixed five-minute label, whatever updatedAt holds.
    UpdateDataBlockDeprecated(
        updatedAt = data.updatedAt,
        updateFrequency = stringResource(resource = Res.string.every_five_minutes),
        widgetType = widgetType
    )
    // Emitted directly after the update block with no wrapping container, so both land in whatever
    // layout the caller provides.
    WidgetInfoBlock(
        plan = data.plan,
        salesTodayMoney = data.salesToday,
        moneyLeft = data.remainRub,
        percentLeft = data.remainPct,
        percentFact = data.turnoverPct,
        widgetType = widgetType,
    )
}

/**
 * Draws the subtitle headline and a card with plan, fact and left rows, in that order.
 */
@Composable
internal fun WidgetInfoBlock(
    plan: String,
    salesTodayMoney: String,
    moneyLeft: String,
    percentLeft: String,
    percentFact: String,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // The subtitle resource has its first character uppercased. The bottom padding separates it
    // from the card below.
    Headline(
        widgetType = widgetType,
        text = stringResource(resource = Res.string.rto_daily_ts5_widget_subTitle).uppercaseFirst(),
        modifier = Modifier.padding(bottom = HaloTheme.spacings.m6)
    )
    // The card spans the full width with m8 insets on both sides, the same horizontal insets as
    // the loading skeleton.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            )
    ) {
        // The plan row passes no percentValue, so it uses whatever default MetricItemWithPercent
        // defines.
        MetricItemWithPercent(
            metricName = stringResource(resource = Res.string.rto_daily_ts5_detail_plan),
            metricValue = plan,
            widgetType = widgetType
        )
        MetricItemWithPercent(
            metricName = stringResource(resource = Res.string.rto_daily_ts5_detail_fact),
            metricValue = salesTodayMoney,
            percentValue = percentFact,
            widgetType = widgetType
        )
        MetricItemWithPercent(
            metricName = stringResource(resource = Res.string.rto_daily_ts5_detail_left),
            metricValue = moneyLeft,
            percentValue = percentLeft,
            widgetType = widgetType,
        )
    }
}

/**
 * Unlike HeaderContent, the skeleton wraps its pieces in a Column, so they stack vertically in any
 * parent.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        // Gives the update shimmer a surface background and m8 padding on all sides.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(HaloTheme.spacings.m8)
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(resource = Res.string.every_five_minutes),
                widgetType = widgetType
            )
        }

        // An m4 spacer plus the card's m6 top padding separate the shimmer from the placeholder
        // card.
        Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8
                )
        ) {
            // Reuses the plan, fact and left labels in the same order as WidgetInfoBlock, so the
            // skeleton rows line up with the loaded rows.
            MetricItemShimmer(
                metricName = stringResource(resource = Res.string.rto_daily_ts5_detail_plan),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(resource = Res.string.rto_daily_ts5_detail_fact),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(resource = Res.string.rto_daily_ts5_detail_left),
                widgetType = widgetType
            )
        }
    }
}
