/*
 * Renders the header of an SRTO detail screen from a SrtoHeaderState. While loading it shows
 * shimmer placeholders, on error it shows nothing, and with content it shows an update-time block
 * followed by a month headline and a plan/fact metric card. HeaderSectionBlock picks the branch
 * from the state, WidgetInfoBlock lays out the loaded values and chooses the fact colour, and
 * HeaderLoading mirrors that card with shimmer rows under the same plan and fact labels. The
 * widgetType value is passed down unchanged to every child component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.content

import androidx.compose.foundation.background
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
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.srto_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemWithPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.detail.component.SrtoHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts4.srto.widget.model.SrtoWidgetUI

/**
 * Children are emitted straight into the caller's layout, so in the Content branch the update
 * block and the info block are siblings and the parent decides how they are arranged; widgetType
 * falls back to AVG_RTO_TSHD when the caller omits it.
 */
@Composable
fun HeaderSectionBlock(
    headerState: SrtoHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.AVG_RTO_TSHD,
) {
    when (headerState) {
        is SrtoHeaderState.Loading -> HeaderLoading(
            widgetType = widgetType
        )
        // Nothing is shown for the error state
        is SrtoHeaderState.Error -> { }
        is SrtoHeaderState.Content -> {
            // The data arrives as ready-made display strings, so nothing below formats numbers;
            // only the month name gets its first letter capitalised.
            val data: SrtoWidgetUI = headerState.data
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt,
                widgetType = widgetType
            )
            WidgetInfoBlock(
                month = data.monthName,
                srto = data.avgRto,
                plan = data.plan,
                factPercent = data.factPercent,
                planCompleted = data.planCompleted,
                widgetType = widgetType
            )
        }
    }
}

/**
 * The srto argument is displayed as the fact value next to factPercent, while plan is shown
 * without any percent.
 */
@Composable
private fun WidgetInfoBlock(
    month: String,
    srto: String,
    plan: String,
    factPercent: String,
    planCompleted: Boolean,
    widgetType: WidgetType = WidgetType.AVG_RTO_TSHD,
) {
    // Fact is highlighted depending on whether the plan is completed
    val percentColor = if (planCompleted) {
        // The same colour is later applied to both the fact chip and the fact value text, so the
        // two always match: color2Highest when planCompleted is true, color3Highest when it is
        // false.
        HaloTheme.colors.ext.color2Highest
    } else {
        HaloTheme.colors.ext.color3Highest
    }

    // Applies uppercaseFirst to the month, so a month name that starts with a lowercase letter is
    // shown with a capital first letter.
    Headline(
        widgetType = widgetType,
        text = month.uppercaseFirst(),
        modifier = Modifier.padding(bottom = HaloTheme.spacings.m6)
    )

    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8),
    ) {
        // The plan row passes no percent or colours, so it keeps the defaults of
        // MetricItemWithPercent.
        MetricItemWithPercent(
            metricName = stringResource(Res.string.srto_detail_plan),
            metricValue = plan,
            widgetType = widgetType
        )
        MetricItemWithPercent(
            metricName = stringResource(Res.string.srto_detail_fact),
            metricValue = srto,
            percentValue = factPercent,
            chipBgColor = percentColor,
            widgetType = widgetType,
            valueTextColor = percentColor
        )
    }
}

/**
 * Uses fixed dp paddings instead of theme spacings, and shows the real plan and fact labels while
 * only the values shimmer.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        Box(
            Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The frequency text always comes from the every-day resource, whatever widgetType is
            // passed.
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.update_frequency_every_day),
                widgetType = widgetType
            )
        }
        // Adds an 8dp vertical gap between the shimmering update info and the metric card
        // placeholder.
        Spacer(Modifier.height(8.dp))

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.srto_detail_plan),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.srto_detail_fact),
                widgetType = widgetType,
            )
        }
    }
}
