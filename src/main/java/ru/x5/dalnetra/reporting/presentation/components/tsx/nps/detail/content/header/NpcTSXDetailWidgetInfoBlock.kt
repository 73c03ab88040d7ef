/*
 * Renders the header block of a detail widget. It shows a headline with the month, its first
 * letter capitalized, and below it a full-width metric card holding one metric item. That item's
 * value is the index text, drawn in the caller's color. The headline and card are emitted straight
 * into the caller's layout, so the surrounding container decides how they are arranged.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.nps.detail.content.header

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

@Composable
fun NpcTSXDetailWidgetInfoBlock(
    index: String,
    month: String,
    indexColor: Color,
    widgetType: WidgetType,
    modifier: Modifier = Modifier,
) {
    // The bottom padding of m6 is what separates the month headline from the metric card below it.
    Headline(
        widgetType = widgetType,
        text = month.uppercaseFirst(),
        modifier = Modifier.padding(bottom = HaloTheme.spacings.m6)
    )

    // The card fills the available width, minus an m8 inset on the start and end sides.
    MetricCard(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8
            )
    ) {
        MetricItem(
            metricName = stringResource(Res.string.npc_widget_name),
            widgetType = widgetType
        ) {
            // The "Index" locator, keyed by widgetType, lets automated tests find this value text.
            Text(
                text = index,
                modifier = Modifier.metricItemLocator(widgetType, "Index"),
                color = indexColor,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}
