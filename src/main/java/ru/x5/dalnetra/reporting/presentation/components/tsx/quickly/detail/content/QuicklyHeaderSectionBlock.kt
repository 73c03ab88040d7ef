/*
 * Renders the header of a detail screen from a three-state header state: shimmer placeholders
 * while loading, nothing on error, and on content an update-info line, a month headline and a card
 * of four metrics. The public composable dispatches on the state and hands the private blocks only
 * plain nullable values. A widget type is passed down to every child, which uses it for styling
 * and for auto-test locators. Each missing value falls back to the shared unknown-value string.
 * The loading layout lists the same four metric names in the same order as the content card.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.content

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

import ru.x5.dalnetra.analytics.common.formatWithComma
import ru.x5.dalnetra.analytics.common.formatWithDecimalPlaces
import ru.x5.dalnetra.analytics.common.toMinutesSecondsString
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_thirty_minutes
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.percent_value
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_detail_build_cycle
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_detail_defect_rate
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_detail_orders_count
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.quickly_detail_stars
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.unknown_value
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.formatWithSpaces
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.component.QuicklyHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.detail.model.QuicklyHeaderUi

@Composable
fun QuicklyHeaderSectionBlock(headerState: QuicklyHeaderState, onRetry: () -> Unit, widgetType: WidgetType = WidgetType.QUICKLY_TSX)
{
    // Resolved once during composition so the update block can fall back to it when the
    // last-update time is null.
    val unknownValue = stringResource(Res.string.unknown_value)
    when (headerState) {
        is QuicklyHeaderState.Loading -> {
            // Only the widget type is needed here; the shimmer layout does not depend on any data
            // from the state.
            HeaderLoading(
                widgetType = widgetType
            )
        }
        is QuicklyHeaderState.Error -> {}
        is QuicklyHeaderState.Content -> {
            val data = headerState.data
            // The update frequency is always the fixed thirty-minutes string, whatever the data
            // holds; only the timestamp comes from the state.
            UpdateDataBlockDeprecated(
                updatedAt = data.updatedAt ?: unknownValue,
                updateFrequency = stringResource(Res.string.every_thirty_minutes),
                widgetType = widgetType
            )
            // The model is unpacked into separate nullable arguments, so the info block has no
            // dependency on the model type and renders each value independently.
            WidgetInfoBlock(
                month = data.month,
                ordersCount = data.ordersCount,
                pickingSpeed = data.pickingSpeed,
                stars = data.stars,
                defectRate = data.defectRate,
                widgetType = widgetType
            )
        }
    }
}

/**
 * Each metric converts its own nullable value to text, so one missing metric shows the
 * unknown-value string without hiding the others.
 */
@Composable
private fun WidgetInfoBlock(
    month: String?,
    ordersCount: Int?,
    pickingSpeed: Double?,
    stars: Double?,
    defectRate: Float?,
    widgetType: WidgetType,
) {
    // A null month shows the unknown-value string as the headline. The bottom padding separates it
    // from the metric card.
    Headline(
        widgetType = widgetType,
        text = month?.uppercaseFirst() ?: stringResource(Res.string.unknown_value),
        modifier = Modifier
            .padding(bottom = HaloTheme.spacings.m6)
    )

    // Row order inside the card is orders count, defect rate, build cycle, stars; the loading
    // shimmer repeats this order.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
    ) {
        MetricItem(
            metricName = stringResource(Res.string.quickly_detail_orders_count),
            widgetType = widgetType
        ) {
            // The integer is grouped with spaces by the formatter. The locator tag combines the
            // widget type with a fixed name, so renaming the tag string changes the identifier
            // that auto tests look up.
            Text(
                text = ordersCount
                    ?.formatWithSpaces()
                    ?: stringResource(Res.string.unknown_value),
                modifier = Modifier.metricItemLocator(widgetType, "OrdersCount"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }

        MetricItem(
            metricName = stringResource(Res.string.quickly_detail_defect_rate),
            widgetType = widgetType
        ) {
            // The let block runs only for a non-null rate, so null never reaches the percent
            // template. The float is formatted first and then inserted into the template.
            Text(
                text = defectRate?.let {
                    stringResource(Res.string.percent_value, it.formatWithDecimalPlaces())
                }
                    ?: stringResource(Res.string.unknown_value),
                modifier = Modifier.metricItemLocator(widgetType, "PctVal"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }

        MetricItem(
            metricName = stringResource(Res.string.quickly_detail_build_cycle),
            widgetType = widgetType
        ) {
            // The label reads build cycle while the value and locator use picking speed; the
            // double is rendered by the minutes-seconds formatter.
            Text(
                text = pickingSpeed?.toMinutesSecondsString()
                    ?: stringResource(Res.string.unknown_value),
                modifier = Modifier.metricItemLocator(widgetType, "PickingSpeed"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }

        MetricItem(
            metricName = stringResource(Res.string.quickly_detail_stars),
            widgetType = widgetType
        ) {
            // Stars are formatted by the comma formatter, and null falls back to the unknown-value
            // string.
            Text(
                text = stars?.formatWithComma()
                    ?: stringResource(Res.string.unknown_value),
                modifier = Modifier.metricItemLocator(widgetType, "Stars"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    // Stacks three pieces that stand in for the content view: an update-info shimmer, a headline
    // placeholder and a card of metric shimmers.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The surface background and 16dp horizontal inset frame the update-info shimmer. That
        // shimmer already shows the real frequency text, because the frequency is a constant.
        Box(
            Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        )
        {
            UpdateInfoShimmer(stringResource(Res.string.every_thirty_minutes), widgetType = widgetType)
        }

        // A fixed 200 by 30 dp block occupies the space of the month headline until content
        // arrives.
        Placeholder(
            Modifier
                .padding(HaloTheme.spacings.m8)
                .width(200.dp)
                .height(30.dp)
        )

        // This card uses fixed dp padding, 12 on top and 16 at the sides, while the content card
        // uses theme spacing.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, start = 16.dp, end = 16.dp)
        ) {
            // Each shimmer shows the real metric name, so only the values appear as placeholders
            // while loading.
            MetricItemShimmer(
                metricName = stringResource(Res.string.quickly_detail_orders_count),
                widgetType = widgetType
            )

            MetricItemShimmer(
                metricName = stringResource(Res.string.quickly_detail_defect_rate),
                widgetType = widgetType
            )

            MetricItemShimmer(
                metricName = stringResource(Res.string.quickly_detail_build_cycle),
                widgetType = widgetType
            )

            MetricItemShimmer(
                metricName = stringResource(Res.string.quickly_detail_stars),
                widgetType = widgetType
            )
        }
    }
}

@Composable
@Preview
private fun QuicklyHeaderSectionBlockPreview() {
    // The sample data fills every field, so the preview shows no unknown-value fallbacks.
    val state = QuicklyHeaderState.Content(
        data = QuicklyHeaderUi(
            updatedAt = "updatedAt",
            month = "ноябрь",
            ordersCount = 12,
            pickingSpeed = 23.3,
            stars = 2.33,
            defectRate = 233f
        )
    )
    // The retry callback is a no-op because the preview state is content and never error; the
    // default widget type is used.
    QuicklyHeaderSectionBlock(headerState = state, onRetry = {})
}
