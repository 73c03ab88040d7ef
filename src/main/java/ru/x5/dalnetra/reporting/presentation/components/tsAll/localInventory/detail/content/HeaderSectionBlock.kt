/*
 * Draws the header of the local inventory detail screen from a three-way state: nothing on error,
 * shimmer placeholders while loading, and an update label, a capitalized period headline and a
 * two-metric card once content arrives. HeaderSectionBlock picks the branch, HeaderLoading lays
 * out placeholders in the same order as the content, and WidgetInfoBlock draws the ratio and the
 * previous-month ratio as metric items. The same widgetType is passed to every child, so test
 * locators and item styling match one widget. Two previews show the content and loading states.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.content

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
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_detail_prev_month_ratio
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.local_inventory_detail_ratio
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShortShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.component.LocalInventoryHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.detail.model.LocalInventoryHeaderUi

/**
 * Children are emitted directly with no wrapping layout, so the caller's container decides how the
 * update block, headline and metric card are stacked; the previews use a Column for this.
 */
@Composable
internal fun HeaderSectionBlock(
    headerState: LocalInventoryHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.LOCAL_INVENTORY_TS5,
) {
    when (headerState) {
        is LocalInventoryHeaderState.Error -> {
            // The header shows nothing on error.
        }
        is LocalInventoryHeaderState.Loading -> {
            // The loading branch receives only widgetType because it draws no data.
            HeaderLoading(widgetType)
        }
        is LocalInventoryHeaderState.Content -> {
            // updatedAt is passed on as the ready-made string from the UI model, and the every_day
            // text is the same label the loading shimmer shows.
            UpdateDataBlockDeprecated(headerState.data.updatedAt, stringResource(Res.string.every_day), widgetType)
            // uppercaseFirst capitalizes only the first character, so a period such as "апрель
            // 2026" is shown as "Апрель 2026".
            Headline(widgetType = widgetType, text = headerState.data.period.uppercaseFirst())
            WidgetInfoBlock(data = headerState.data, widgetType = widgetType)
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Surface background with horizontal m8 padding around the update-info shimmer.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m8)
        ) {
            UpdateInfoShortShimmer(stringResource(Res.string.every_day))
        }
        // Fixed 140 by 30 dp placeholder in the headline's position, padded m8 on every side.
        Placeholder(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .width(140.dp)
                .height(30.dp)
        )
        // Unlike WidgetInfoBlock, this card has no top m6 padding and sets start and end padding
        // separately.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
        ) {
            // Both shimmer rows use the same metric-name resources as WidgetInfoBlock, in the same
            // order.
            MetricItemShimmer(
                metricName = stringResource(Res.string.local_inventory_detail_ratio),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.local_inventory_detail_prev_month_ratio),
                widgetType = widgetType
            )
        }
    }
}

@Composable
fun WidgetInfoBlock(
    data: LocalInventoryHeaderUi,
    widgetType: WidgetType = WidgetType.LOCAL_INVENTORY_TS5,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, then full width; the two padding calls add up to m8 on
    // both sides and m6 on top.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HaloTheme.spacings.m8)
            .padding(top = HaloTheme.spacings.m6)
    ) {
        MetricItem(
            metricName = stringResource(Res.string.local_inventory_detail_ratio),
            widgetType = widgetType
        ) {
            // ratio is shown exactly as given, with no formatting here; the "Ratio" tag together
            // with widgetType forms the locator used by automated tests.
            Text(data.ratio, modifier = Modifier.metricItemLocator(widgetType, "Ratio"), color = HaloTheme.colors.onSurface, style = HaloTheme.typography.bodyMedium)
        }
        MetricItem(
            metricName = stringResource(Res.string.local_inventory_detail_prev_month_ratio),
            widgetType = widgetType
        ) {
            // Same styling as the ratio row, with the separate "PrevRatio" locator tag so tests
            // can tell the two values apart.
            Text(data.prevMonthRatio, modifier = Modifier.metricItemLocator(widgetType, "PrevRatio"), color = HaloTheme.colors.onSurface, style = HaloTheme.typography.bodyMedium)
        }
    }
}

@Preview
@Composable
private fun HeaderSectionBlockPreview() {
    // The theme wrapper is required because every child reads colors, spacings and typography from
    // HaloTheme.
    HaloTheme {
        Column {
            // Sample data for the content branch, with values given as ready-formatted strings.
            HeaderSectionBlock(
                headerState = LocalInventoryHeaderState.Content(
                    data = LocalInventoryHeaderUi(
                        period = "апрель 2026",
                        ratio = "+1.3 п.п.",
                        prevMonthRatio = "0.0 п.п.",
                        updatedAt = "22.04.2026"
                    )
                ),
                onRetry = {},
                widgetType = WidgetType.LOCAL_INVENTORY_TS5
            )
        }
    }
}

@Preview
@Composable
private fun HeaderSectionBlockLoadingPreview() {
    HaloTheme {
        Column {
            // Loading carries no data, so this preview shows only the placeholder layout.
            HeaderSectionBlock(
                headerState = LocalInventoryHeaderState.Loading,
                onRetry = {},
                widgetType = WidgetType.LOCAL_INVENTORY_TS5
            )
        }
    }
}
