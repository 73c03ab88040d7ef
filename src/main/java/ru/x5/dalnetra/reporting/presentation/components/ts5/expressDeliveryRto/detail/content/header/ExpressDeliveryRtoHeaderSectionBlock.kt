/*
 * Renders the header of the express delivery RTO detail screen from a header state: a loading
 * skeleton, nothing on error, or the loaded content. HeaderSectionBlock picks the branch. The
 * content branch shows an update-time block and then a metric card with four metrics. The loading
 * branch uses the same four labels in the same order, with shimmer items in place of values and an
 * update row whose time slot is a placeholder. All visible text comes from generated string
 * resources, and widgetType is passed down to every metric and update block.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.content.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_detail_avg_check
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_detail_orders
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_detail_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.express_delivery_detail_share_rto
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.update_frequency_short_value
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.ui.MetricMoneyWithOptionalPercent
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlock
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.component.ExpressDeliveryRtoHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model.ExpressDeliveryRtoHeaderUi

@Composable
fun HeaderSectionBlock(
    headerState: ExpressDeliveryRtoHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.EXPRESS_DELIVERY_RTO_TS5,
) {
    // Loading and Error are matched as single objects, while Content is matched by type so its
    // data can be read through a smart cast.
    when (headerState) {
        ExpressDeliveryRtoHeaderState.Loading -> HeaderLoading(widgetType = widgetType)
        // The error state renders nothing in the header
        ExpressDeliveryRtoHeaderState.Error -> {}

        is ExpressDeliveryRtoHeaderState.Content -> HeaderContent(
            data = headerState.data,
            widgetType = widgetType
        )
    }
}

@Composable
private fun HeaderContent(data: ExpressDeliveryRtoHeaderUi, widgetType: WidgetType) {
    // The update block gets the loaded updatedAt and a fixed daily frequency label, the same
    // resource the loading row shows.
    UpdateDataBlock(
        modifier = Modifier.padding(
            start = HaloTheme.spacings.m4,
            end = HaloTheme.spacings.m8,
            top = HaloTheme.spacings.m4
        ),
        updatedAt = data.updatedAt,
        updateFrequency = stringResource(Res.string.update_frequency_every_day),
        widgetType = widgetType
    )
    // A gap of m6 separates the update block from the card; the loading card gets the same
    // distance from its top padding of m6.
    Spacer(Modifier.height(HaloTheme.spacings.m6))
    WidgetInfoBlock(
        data = data,
        widgetType = widgetType
    )
}

/**
 * The caller's modifier is applied first, then full width and horizontal m8 padding are chained
 * after it, so the padding is always added inside whatever the caller passes.
 */
@Composable
fun WidgetInfoBlock(
    data: ExpressDeliveryRtoHeaderUi,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            ),
    ) {
        // The four metrics always appear in this order (RTO, RTO share, orders, average check),
        // and each value goes in through the rubValue parameter.
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.express_delivery_detail_rto),
            rubValue = data.rtoRub,
            widgetType = widgetType,
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.express_delivery_detail_share_rto),
            rubValue = data.rtoPrc,
            widgetType = widgetType,
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.express_delivery_detail_orders),
            rubValue = data.orderQty,
            widgetType = widgetType,
        )
        MetricMoneyWithOptionalPercent(
            metricName = stringResource(Res.string.express_delivery_detail_avg_check),
            rubValue = data.avgCheck,
            widgetType = widgetType,
        )
    }
}

@Composable
private fun HeaderLoading(
    widgetType: WidgetType
) {
    // The column stacks the update shimmer above the shimmer card, starting at the top-left.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The update row sits on the surface colour with m10 top padding, while the loaded update
        // block uses m4.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m10,
                    end = HaloTheme.spacings.m8
                )
        ) {
            // The frequency label here comes from the same daily resource as the content branch,
            // so only the time slot changes once data arrives.
            UpdateInfoShimmer(
                updateFrequency = stringResource(
                    Res.string.update_frequency_every_day
                )
            )
        }
        // The card matches the content card's horizontal m8 padding, so the shimmer items line up
        // with the real metrics.
        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = HaloTheme.spacings.m8,
                    top = HaloTheme.spacings.m6,
                    end = HaloTheme.spacings.m8
                ),
        ) {
            // The labels are real text even while loading; only the value part of each item is a
            // shimmer.
            MetricItemShimmer(
                stringResource(Res.string.express_delivery_detail_rto),
                widgetType = widgetType
            )
            MetricItemShimmer(
                stringResource(Res.string.express_delivery_detail_share_rto),
                widgetType = widgetType
            )
            MetricItemShimmer(
                stringResource(Res.string.express_delivery_detail_orders),
                widgetType = widgetType
            )
            MetricItemShimmer(
                stringResource(Res.string.express_delivery_detail_avg_check),
                widgetType = widgetType
            )
        }
    }
}

/**
 * The right slot formats the short-value resource with the frequency string as its single
 * argument.
 */
@Composable
private fun UpdateInfoShimmer(
    updateFrequency: String,
    modifier: Modifier = Modifier
) {
    // There is no update time to show while loading: the left slot holds a 150x20 dp placeholder.
    UpdateStatus(
        leftLabel = { Placeholder(modifier = Modifier.height(20.dp).width(150.dp)) },
        rightLabel = {
            Text(
                text = stringResource(Res.string.update_frequency_short_value, updateFrequency),
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant
            )
        },
        modifier = modifier
    )
}

/**
 * Both slots are composable lambdas, so the same row can hold a placeholder or any other content.
 */
@Composable
private fun UpdateStatus(
    leftLabel: @Composable () -> Unit,
    rightLabel: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the first slot to the start and the second to the end of the full-width
    // row. Vertical centering lines up the 20 dp placeholder with the text.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The call order fixes the placement: the left label is emitted first and the right label
        // second.
        leftLabel()
        rightLabel()
    }
}
