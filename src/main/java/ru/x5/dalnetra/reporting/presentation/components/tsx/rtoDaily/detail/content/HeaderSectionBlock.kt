/*
 * Renders the header of the daily RTO detail screen from an RtoDailyHeaderState.
 * HeaderSectionBlock picks one of three branches. Loading shows shimmer placeholders through
 * HeaderLoading. Content shows the update label and headline through UpdateDataBlock, then a card
 * of plan, fact and remaining figures through WidgetInfoBlock. Every piece receives the same
 * widgetType, which reaches the shared UI components and the metricItemLocator tags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_daily
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_every_fifteen_minutes
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_fact
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_left
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.rto_daily_detail_plan
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.detail.component.RtoDailyHeaderState

@Composable
fun HeaderSectionBlock(
    headerState: RtoDailyHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TSX,
) {
    // Resolved on every composition, but used only as the text shown when a Content state has a
    // null updatedAt.
    val unknown = stringResource(Res.string.unknown_value)
    // The branch is chosen by the state's subtype, so a new RtoDailyHeaderState subtype must get
    // its own branch here.
    when (headerState) {
        is RtoDailyHeaderState.Loading -> HeaderLoading(widgetType)
        is RtoDailyHeaderState.Error -> {}
        is RtoDailyHeaderState.Content -> {
            val data = headerState.data
            // With updatedAt null, the update label shows the unknown_value string instead of a
            // date.
            UpdateDataBlock(data.updatedAt ?: unknown, widgetType)
            // The five values are already strings and are shown exactly as given; nothing here
            // formats or computes them.
            WidgetInfoBlock(
                planMoney = data.planMoney,
                salesTodayMoney = data.salesTodayMoney,
                moneyLeft = data.moneyLeft,
                percentLeft = data.percentLeft,
                percentFact = data.percentFact,
                widgetType = widgetType,
            )
        }
    }
}

/**
 * Emits UpdateInfo and Headline as two siblings with no wrapping layout, so how they are stacked
 * depends on the layout that calls HeaderSectionBlock.
 */
@Composable
private fun UpdateDataBlock(
    updatedAt: String,
    widgetType: WidgetType,
) {
    // The update frequency is a fixed resource string, not a value taken from the data.
    UpdateInfo(
        lastUpdateDate = updatedAt,
        modifier = Modifier.padding(horizontal = 16.dp),
        updateFrequency = stringResource(Res.string.rto_daily_detail_every_fifteen_minutes),
        widgetType = widgetType,
    )
    Headline(
        widgetType = widgetType,
        text = stringResource(Res.string.rto_daily_detail_daily),
    )
}

/**
 * Builds one MetricCard with three rows: plan, fact and left. The fact and left rows pair an
 * amount with a percentage badge.
 */
@Composable
private fun WidgetInfoBlock(
    planMoney: String,
    salesTodayMoney: String,
    moneyLeft: String,
    percentLeft: String,
    percentFact: String,
    widgetType: WidgetType = WidgetType.RTO_DAILY_TSX,
) {
    // The start, top and end padding here is repeated in HeaderLoading, so the placeholder card
    // and the loaded card share the same outer spacing; change both together.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp
            )
    ) {
        MetricItem(
            stringResource(Res.string.rto_daily_detail_plan),
            widgetType = widgetType
        ) {
            // The metricItemLocator tags "Plan", "Today", "PercentFact", "Left" and "PercentLeft"
            // are combined with widgetType. Renaming a tag changes the identifier set on that
            // element.
            Text(
                text = planMoney,
                modifier = Modifier.metricItemLocator(widgetType, "Plan"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }
        MetricItem(
            stringResource(Res.string.rto_daily_detail_fact),
            widgetType = widgetType
        ) {
            // Centres the amount and the taller padded badge vertically against each other.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = salesTodayMoney,
                    modifier = Modifier.metricItemLocator(widgetType, "Today"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )

                // A fixed 4dp gap keeps the amount from touching the badge.
                Spacer(modifier = Modifier.width(4.dp))

                // Modifier order matters here. background comes before padding, so the rounded 8dp
                // fill covers the text plus 8dp horizontal and 4dp vertical padding. If the order
                // were swapped, the fill would cover only the bare text. The locator is applied
                // last.
                Text(
                    text = percentFact,
                    modifier = Modifier
                        .background(
                            HaloTheme.colors.surfaceContainerHigh,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "PercentFact"),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.labelMedium
                )
            }

        }
        // Same layout as the fact row, with moneyLeft as the amount and percentLeft in the badge.
        MetricItem(
            stringResource(Res.string.rto_daily_detail_left),
            widgetType = widgetType
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = moneyLeft,
                    modifier = Modifier.metricItemLocator(widgetType, "Left"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.width(4.dp))

                // Uses the same background, padding and locator order as the percentFact badge, so
                // both badges look alike.
                Text(
                    text = percentLeft,
                    modifier = Modifier
                        .background(
                            HaloTheme.colors.surfaceContainerHigh,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                        .metricItemLocator(widgetType, "PercentLeft"),
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.labelMedium
                )
            }
        }
    }
}

/**
 * Placeholder for the Loading state. It repeats the update-frequency text and the three metric
 * labels, so only the values are replaced by shimmer. It has no Headline counterpart.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        // Unlike UpdateDataBlock, this box pads all four sides by 16dp and paints the surface
        // colour behind the shimmer.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                stringResource(Res.string.rto_daily_detail_every_fifteen_minutes),
                widgetType = widgetType,
            )
        }
        // Adds 8dp of vertical space between the update shimmer and the card. Because this Column
        // stacks its children, the gap always applies.
        Spacer(modifier = Modifier.height(8.dp))
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp
                )
        ) {
            // The label order plan, fact, left matches WidgetInfoBlock, so each shimmer row sits
            // where its loaded metric will appear.
            MetricItemShimmer(
                stringResource(Res.string.rto_daily_detail_plan),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                stringResource(Res.string.rto_daily_detail_fact),
                widgetType = widgetType,
            )
            MetricItemShimmer(
                stringResource(Res.string.rto_daily_detail_left),
                widgetType = widgetType,
            )
        }
    }
}
