/*
 * Renders the header of a promo detail view from a PromoHeaderState. HeaderSectionBlock picks a
 * layout by state: Content shows the update time and frequency plus two metric values, and Loading
 * shows shimmer placeholders in the same arrangement. WidgetInfoBlock and the private
 * HeaderLoading are those two layouts. One widgetType is passed down to every child, so headlines,
 * metrics and test locators all use the same widget identity.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.every_five_minutes
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_detail_sum_sale
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_detail_sum_sale_month
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.promo_ts5_today
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItemShimmer
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateDataBlockDeprecated
import ru.x5.dalnetra.reporting.presentation.components.common.ui.updateLabel.UpdateInfoShimmer
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.component.PromoHeaderState

/**
 * The Content branch reads updatedAt, sumSales and rtoPrc from headerState.data. widgetType
 * defaults to PROMO_TS5, so promo TS5 callers can leave it out.
 */
@Composable
fun HeaderSectionBlock(
    headerState: PromoHeaderState,
    onRetry: () -> Unit,
    widgetType: WidgetType = WidgetType.PROMO_TS5
) {
    when (headerState) {
        is PromoHeaderState.Content -> {
            // Shows the data's update timestamp next to a fixed "every five minutes" frequency
            // label taken from string resources, above the metrics.
            UpdateDataBlockDeprecated(
                updatedAt = headerState.data.updatedAt,
                updateFrequency = stringResource(Res.string.every_five_minutes),
                widgetType = widgetType,
            )
            // The two values arrive as ready-made strings and are shown exactly as given. No
            // formatting or parsing happens in this block.
            WidgetInfoBlock(
                sumSale = headerState.data.sumSales,
                rtoPrc = headerState.data.rtoPrc,
                widgetType = widgetType
            )
        }

        is PromoHeaderState.Error -> {

        }

        is PromoHeaderState.Loading -> {
            // Takes the place of both the update block and the metrics while data loads.
            HeaderLoading(widgetType)
        }
    }

}

/**
 * The modifier is applied only to the MetricCard and is chained before its width and padding. The
 * Headline above the card does not receive it.
 */
@Composable
fun WidgetInfoBlock(
    sumSale: String,
    rtoPrc: String,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // The resource text has its first character uppercased before it is shown.
    Headline(
        widgetType = widgetType,
        text = stringResource(Res.string.promo_ts5_today).uppercaseFirst()
    )
    MetricCard(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                top = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m6,
            )
    ) {
        MetricItem(
            metricName = stringResource(Res.string.promo_detail_sum_sale),
            widgetType = widgetType
        ) {
            // The locator's additionalString "Sum" tells this value apart from the "RtoPct" value
            // below, since both Text items share the same widgetType.
            Text(
                text = sumSale,
                modifier = Modifier.metricItemLocator(widgetType = widgetType, additionalString = "Sum"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }
        MetricItem(
            metricName = stringResource(Res.string.promo_detail_sum_sale_month),
            widgetType = widgetType
        ) {
            // rtoPrc is shown under the promo_detail_sum_sale_month label, so this label and value
            // pairing has to be kept if either is renamed.
            Text(
                text = rtoPrc,
                modifier = Modifier.metricItemLocator(widgetType = widgetType, additionalString = "RtoPct"),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
private fun HeaderLoading(widgetType: WidgetType) {
    Column {
        // A surface-coloured box with 16dp padding wraps the update-info shimmer, which receives
        // the same frequency label as the loaded state.
        Box(
            modifier = Modifier
                .background(HaloTheme.colors.surface)
                .padding(16.dp)
        ) {
            UpdateInfoShimmer(
                updateFrequency = stringResource(Res.string.every_five_minutes),
                widgetType = widgetType,
            )
        }
        // Adds vertical space between the update-info placeholder and the metric card placeholder.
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
            // The shimmers get the same metric labels as the loaded card, so only the values are
            // replaced by placeholders while loading.
            MetricItemShimmer(
                metricName = stringResource(Res.string.promo_detail_sum_sale),
                widgetType = widgetType
            )
            MetricItemShimmer(
                metricName = stringResource(Res.string.promo_detail_sum_sale_month),
                widgetType = widgetType
            )
        }
    }
}
