/*
 * Renders the header of the expired-products detail screen from an ExpiredProductsHeaderState: a
 * shimmer skeleton while loading, nothing on error, and on content an update-time block, a
 * headline and a metric card with the product total and the regional difference.
 * HeaderSectionBlock chooses the branch, WidgetInfoBlock formats the difference and picks its
 * color from the result evaluation, and HeaderLoading follows the content layout with
 * placeholders. The widgetType argument is passed down to every child and into metricItemLocator.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_day
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_date
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_delta
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expired_products_detail_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.plus_sign
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.Placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.detail.component.ExpiredProductsHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.model.ExpiredProductsResultEvaluation

@Composable
fun HeaderSectionBlock(
    headerState: ExpiredProductsHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.EXPIRED_PRODUCTS_TSX
) {
    // The Content branch emits the update block and the info block as siblings with no container
    // of its own, so their arrangement depends on the caller's layout. The Error branch draws
    // nothing here.
    when (headerState) {
        is ExpiredProductsHeaderState.Loading -> HeaderLoading(widgetType)
        is ExpiredProductsHeaderState.Error -> {}
        is ExpiredProductsHeaderState.Content -> {
            // The update frequency label is always the every_day resource; only the timestamp
            // comes from the data.
            UpdateDataBlockDeprecated(
                updatedAt = headerState.data.updatedAt,
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )

            // All values arrive as ready-made strings, so no number formatting or parsing happens
            // in this block.
            WidgetInfoBlock(
                totalProducts = headerState.data.totalProducts,
                regionDiffPct = headerState.data.regionDiffPct,
                resultEvaluation = headerState.data.resultEvaluation,
                widgetType = widgetType
            )
        }
    }
}

@Composable
fun WidgetInfoBlock(
    totalProducts: String,
    regionDiffPct: String,
    resultEvaluation: ExpiredProductsResultEvaluation,
    widgetType: WidgetType = WidgetType.EXPIRED_PRODUCTS_TSX,
    modifier: Modifier = Modifier
) {
    // Only POSITIVE changes the text: for example, a regionDiffPct of "3%" is shown as the
    // plus_sign resource followed by "3%". NEGATIVE and NEUTRAL show the string exactly as
    // received.
    val formattedRegionDiff = when (resultEvaluation) {
        ExpiredProductsResultEvaluation.NEGATIVE,
        ExpiredProductsResultEvaluation.NEUTRAL -> regionDiffPct
        // stringResource is a composable call, and it is allowed inside this lambda because
        // buildString is inline.
        ExpiredProductsResultEvaluation.POSITIVE -> buildString {
            append(stringResource(Res.string.plus_sign)).append(regionDiffPct)
        }
    }

    // The color uses the same three-way split as the text above, so adding an evaluation value
    // means extending both when expressions.
    val textColor = when (resultEvaluation) {
        ExpiredProductsResultEvaluation.NEGATIVE -> HaloTheme.colors.ext.color2Highest
        ExpiredProductsResultEvaluation.NEUTRAL -> HaloTheme.colors.onSurface
        ExpiredProductsResultEvaluation.POSITIVE -> HaloTheme.colors.ext.color3Highest
    }
    // The headline is emitted outside the card, so the modifier parameter does not reach it.
    Headline(widgetType, stringResource(Res.string.expired_products_date).uppercaseFirst())

    // The caller's modifier is extended here with full width and 16dp side padding, which
    // HeaderLoading repeats on its own card so the skeleton lines up with the content.
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp)
    ) {
        MetricItem(
            metricName = stringResource(Res.string.expired_products_detail_total),
            widgetType = widgetType
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = totalProducts,
                    modifier = Modifier.metricItemLocator(widgetType, "Total"),
                    color = HaloTheme.colors.onSurface,
                    style = HaloTheme.typography.bodyMedium
                )
            }
        }

        MetricItem(
            metricName = stringResource(Res.string.expired_products_delta).uppercaseFirst(),
            widgetType = widgetType
        ) {
            // Only this value takes the evaluation color; the total keeps onSurface.
            Text(
                text = formattedRegionDiff,
                modifier = Modifier.metricItemLocator(widgetType, "ExpDelta"),
                color = textColor,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Draws the same sequence as the content state (update line, headline-sized 200x30dp placeholder,
 * and a card with two metric rows) using shimmers. The metric names are shown as real text even
 * while loading.
 */
@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    // Unlike the content branch, the loading pieces are wrapped in their own Column.
    Column {
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_day),
                widgetType = widgetType
            )
        }

        Placeholder(
            modifier = Modifier
                .padding(HaloTheme.spacings.m8)
                .width(200.dp)
                .height(30.dp)
        )

        MetricCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
        ) {
            MetricItemShimmer(
                metricName = stringResource(Res.string.expired_products_detail_total),
                widgetType = widgetType
            )
            // The delta name is not passed through uppercaseFirst here, while WidgetInfoBlock
            // capitalizes it.
            MetricItemShimmer(
                metricName = stringResource(Res.string.expired_products_delta),
                widgetType = widgetType
            )
        }
    }
}
