/*
 * Renders the header of a virtual stock detail screen from a VirtualStockHeaderState.
 * HeaderSectionBlock picks one of three outcomes: the content, nothing, or a loading placeholder.
 * The content path shows an update-info block followed by WidgetInfoBlock, which lays out a
 * headline and a card of five money metrics read from VirtualStockHeaderUi. The loading path
 * mirrors that structure with shimmer placeholders, using the same string resources in the same
 * order so placeholder rows line up with real ones. The widgetType value is handed unchanged to
 * the update, headline and metric calls.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_week_mon_thu
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_fresh
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_frov
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_header_title
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_mom_food
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.virtual_stock_detail_sum_stock
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.MetricMoneyWithOptionalPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.component.VirtualStockHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.detail.model.VirtualStockHeaderUi

/**
 * Dispatches on headerState. widgetType defaults to VIRTUAL_STOCK_TSX and reaches both the Content
 * and Loading branches, so overriding it affects both states alike.
 */
@Composable
fun HeaderSectionBlock(
    headerState: VirtualStockHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.VIRTUAL_STOCK_TSX,
) {
    when (headerState) {
        is VirtualStockHeaderState.Content -> HeaderContent(headerState.data, widgetType)
        // The header shows nothing in the error state
        is VirtualStockHeaderState.Error -> Unit
        is VirtualStockHeaderState.Loading -> HeaderLoading(widgetType)
    }
}

/**
 * Emits two sibling composables with no wrapping layout, so how the update block and
 * WidgetInfoBlock are arranged depends on the parent that calls HeaderSectionBlock.
 */
@Composable
private fun HeaderContent(
    data: VirtualStockHeaderUi,
    widgetType: WidgetType,
) {
    UpdateDataBlockDeprecated(
        updatedAt = data.updatedAt,
        updateFrequency = stringResource(Res.string.every_week_mon_thu),
        widgetType = widgetType,
    )
    WidgetInfoBlock(data, widgetType)
}

/**
 * Draws the title and the metric card from an already loaded VirtualStockHeaderUi. There are
 * always five rows in a fixed order, each pairing a resource label with one money field of data.
 */
@Composable
fun WidgetInfoBlock(
    data: VirtualStockHeaderUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    Headline(
        widgetType = widgetType,
        modifier = Modifier
            .padding(bottom = HaloTheme.spacings.m6),
        text = stringResource(Res.string.virtual_stock_detail_header_title)
    )
    // The card spans the full width, inset by m8 on each side. It has no top padding, so only the
    // headline's bottom m6 separates the title from the card, unlike the loading card.
    MetricCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = HaloTheme.spacings.m8, end = HaloTheme.spacings.m8)
    ) {
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.virtual_stock_detail_sum_stock),
            rubValue = data.virtualSum,
            widgetType = widgetType
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.virtual_stock_detail_frov),
            rubValue = data.frovSum,
            widgetType = widgetType
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.virtual_stock_detail_fresh),
            rubValue = data.freshSum,
            widgetType = widgetType
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.virtual_stock_detail_food),
            rubValue = data.foodSum,
            widgetType = widgetType
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.virtual_stock_detail_mom_food),
            rubValue = data.nonFoodSum,
            widgetType = widgetType
        )
    }
}

/**
 * Placeholder shown while loading. It reproduces the content layout: an update-info shimmer, the
 * same headline, then one shimmer row per metric label.
 */
@Composable
private fun HeaderLoading(
    widgetType: WidgetType,
) {
    // Unlike HeaderContent, this wraps its children in a Column, so the placeholder stacks
    // vertically whatever the parent layout is.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The shimmer sits on the theme surface colour with m8 horizontal padding. No width
        // modifier is set, so the Box takes the size of its content.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = HaloTheme.spacings.m8),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_week_mon_thu),
                widgetType = widgetType
            )
        }
        Headline(
            widgetType = widgetType,
            modifier = Modifier
                .padding(bottom = HaloTheme.spacings.m6),
            text = stringResource(Res.string.virtual_stock_detail_header_title)
        )
        // Top padding m6 is added on top of the headline's bottom m6, so this placeholder card
        // sits twice as far below the title as the content card does.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    end = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                )
        ) {
            // These labels match WidgetInfoBlock's rows one for one. If a metric is added, removed
            // or reordered there, change it here too so the loading and content rows stay aligned.
            MetricItemShimmer(
                metricName = stringResource(Res.string.virtual_stock_detail_sum_stock),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.virtual_stock_detail_frov),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.virtual_stock_detail_fresh),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.virtual_stock_detail_food),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.virtual_stock_detail_mom_food),
                widgetType = widgetType
            )
        }
    }
}
