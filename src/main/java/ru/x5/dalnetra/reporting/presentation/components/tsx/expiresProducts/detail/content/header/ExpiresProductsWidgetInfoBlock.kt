/*
 * Shows the total of expiring products for one widget as a headline followed by a single-metric
 * card. The widget type is passed to the headline, the metric item and the value's test locator.
 * The displayed number comes straight from the data model's total text, with no formatting or
 * calculation here.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_detail_header_total
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.expires_products_widget_subtitle
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.ReportingLocatorType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.WidgetLocatorInfo
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.detailsLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.model.ExpiresProductsUI

@Composable
internal fun ExpiresProductsWidgetInfoBlock(
    data: ExpiresProductsUI,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // The headline and the card are emitted directly into the caller's layout with no wrapping
    // column, so the parent container decides how they stack; the modifier parameter reaches only
    // the card, never the headline.
    Headline(
        widgetType, stringResource(Res.string.expires_products_widget_subtitle)
    )
    // The caller's modifier is applied first, then full width and padding on the start, top and
    // end sides only, so the card gets no bottom padding.
    MetricCard(
        modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
            )
    ) {
        // The localized label gets only its first character upper-cased; the rest of the resource
        // text is kept as written.
        MetricItem(
            metricName = stringResource(Res.string.expires_products_detail_header_total).uppercaseFirst(),
            widgetType = widgetType,
            value = {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The total string is shown unchanged, and the FirstValue locator tied to this
                    // widget type lets UI tests find this value.
                    Text(
                        text = data.total,
                        modifier = Modifier.detailsLocator(
                            WidgetLocatorInfo(
                                widgetType,
                                ReportingLocatorType.FirstValue
                            )
                        ),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.bodyMedium
                    )
                }
            }
        )
    }
}
