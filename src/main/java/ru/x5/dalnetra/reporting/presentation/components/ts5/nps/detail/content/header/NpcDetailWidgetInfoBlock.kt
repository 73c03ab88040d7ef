/*
 * Shows the month as a headline with its first letter uppercased, then a full-width metric card
 * with a single metric item. That item is labelled with the widget-name string resource and shows
 * the index text in a color the caller chooses. The same widgetType goes to the headline, the
 * metric item and the value's test locator, so all three are tagged as one widget.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.content.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.npc_widget_name
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.common.autoTesting.locators.metricItemLocator
import ru.x5.dalnetra.reporting.presentation.components.common.ui.Headline
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricCard
import ru.x5.dalnetra.reporting.presentation.components.common.ui.metric.MetricItem

/**
 * The index and its color must arrive ready to show, since neither the text nor the color is
 * changed here. The caller's modifier reaches only the headline.
 */
@Composable
internal fun NpcDetailWidgetInfoBlock(
    index: String,
    month: String,
    indexColor: Color,
    widgetType: WidgetType,
    modifier: Modifier = Modifier
) {
    // The bottom padding of spacing m6 is added to the caller's modifier, so outer layout settings
    // and this gap apply only to the headline.
    Headline(
        widgetType = widgetType,
        text = month.uppercaseFirst(),
        modifier = modifier.padding(
            bottom = HaloTheme.spacings.m6
        )
    )
    // The card starts from a fresh Modifier rather than the caller's one. Its m8 start and end
    // insets hold whatever size the caller gives the block.
    MetricCard(
        Modifier
            .fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            )
    ) {
        MetricItem(
            metricName = stringResource(Res.string.npc_widget_name),
            widgetType = widgetType
        ) {
            // The locator pairs the widgetType with the "Index" suffix, so UI tests can find the
            // value text apart from other metric items.
            Text(
                text = index,
                style = HaloTheme.typography.bodyMedium,
                modifier = Modifier.metricItemLocator(
                    widgetType = widgetType,
                    additionalString = "Index"
                ),
                color = indexColor
            )
        }
    }
}
