package ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_days_count
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_fresh
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.goods_stock_non_food
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfo
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShortShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.detail.component.GoodsStockHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.goodsStock.widget.model.GoodsStockUi

/**
 * This renders the update label and the three day-count metrics according to headerState.
 * widgetType is passed down to every child so their test locators share it.
 */
@Composable
fun HeaderSectionBlock(
    headerState: GoodsStockHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.GOODS_STOCK_TSX,
    modifier: Modifier = Modifier
) {
    when (headerState) {
        is GoodsStockHeaderState.Loading -> {
            HeaderLoading(widgetType)
        }

        is GoodsStockHeaderState.Error -> {
        }

        is GoodsStockHeaderState.Content -> {
            val data = headerState.data
            val modifier = Modifier
                .padding(horizontal = HaloTheme.spacings.m8)
            UpdateInfo(
                lastUpdateDate = data.updatedAt,
                modifier = modifier,
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )
            WidgetInfoBlock(
                data = data,
                widgetType = widgetType,
            )
        }
    }
}

@Composable
fun WidgetInfoBlock(data: GoodsStockUi, widgetType: WidgetType = WidgetType.GOODS_STOCK_TSX, modifier: Modifier = Modifier) {
    // The card has horizontal padding of 16.dp and top padding of 12.dp, with no bottom padding.
    // The rows appear in fixed order: fresh, food, non-food.
    MetricCard(
        modifier = modifier.fillMaxWidth()
            .padding(start = 16.dp, top =12.dp, end = 16.dp)
    ) {
        GoodStockMetricItem(
            stringResource(Res.string.goods_stock_fresh),
            data.freshDays,
            widgetType
        )
        GoodStockMetricItem(
            stringResource(Res.string.goods_stock_food),
            data.foodDays,
            widgetType
        )
        GoodStockMetricItem(
            stringResource(Res.string.goods_stock_non_food),
            data.nonFoodDays,
            widgetType
        )
    }
}

@Composable
private fun GoodStockMetricItem(
    metricName: String,
    daysText: String,
    widgetType: WidgetType
) {
    // A non-integer daysText falls back to 0. That value is used only to pick the plural form. The
    // placeholder still shows daysText as given, so "25" gives quantity 25 and displays "25".
    val days = daysText.toIntOrNull() ?: 0
    MetricItem(
        metricName = metricName,
        widgetType = widgetType,
    ) {
        // This literal is shown verbatim and bypasses the plural resource, so it is never
        // formatted as a day count.
        val displayText = if (daysText == "н/д") {
            "н/д"
        } else {
            // Quantity selects the plural form and daysText fills the placeholder. For "1",
            // quantity 1 picks the singular form and the text reads with "1".
            pluralStringResource(Res.plurals.goods_stock_days_count, days, daysText)
        }
        Text(
            text = displayText,
            modifier = Modifier.detailsLocator(
                WidgetLocatorInfo(
                    widgetType = widgetType,
                    locatorType = ReportingLocatorType.FirstValue,
                    additionalString = metricName,
                )
            ),
            color = HaloTheme.colors.onSurface,
            style = HaloTheme.typography.bodyMedium,
        )
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The surface background and 16.dp padding frame the update-label shimmer above the metric
        // card.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShortShimmer(stringResource(Res.string.every_day))
        }
        MetricCard(
            modifier = Modifier.fillMaxWidth()
                .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8),
        ) {
            // The shimmer rows use the same labels in the same order as the content rows (fresh,
            // food, non-food), so the card keeps its shape when data arrives.
            MetricItemShimmer(stringResource(Res.string.goods_stock_fresh), widgetType = widgetType)
            MetricItemShimmer(stringResource(Res.string.goods_stock_food), widgetType = widgetType)
            MetricItemShimmer(stringResource(Res.string.goods_stock_non_food), widgetType = widgetType)
        }
    }
}

@Preview
@Composable
private fun HeaderSectionBlockPreview() {
    HaloTheme {
        HeaderSectionBlock(
            headerState = GoodsStockHeaderState.Content(
                data = GoodsStockUi(
                    updatedAt = "03.02.2026",
                    freshDays = "1",
                    foodDays = "25",
                    nonFoodDays = "14"
                )
            ),
            onRetry = {}
        )
    }
}

@Preview
@Composable
private fun HeaderSectionBlockLoadingPreview() {
    HaloTheme {
        HeaderSectionBlock(
            headerState = GoodsStockHeaderState.Loading,
            onRetry = {}
        )
    }
}
