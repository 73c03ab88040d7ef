/*
 * Draws a rounded card that stacks metric rows vertically, with a light/dark preview. MetricCard
 * clips the caller's modifier to the theme's extra-large shape, paints the low surface container
 * colour, then adds m8 inner padding. Its children go into a Column spaced by m3 and aligned to
 * the start edge. The preview fills two cards with MetricItem rows to show how they look inside
 * the card.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.metric

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.PreviewLightDark

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

/**
 * Modifier order matters here: clipping before the background keeps the colour inside the rounded
 * corners, and padding after the background insets the content inside the coloured area instead of
 * adding a margin around it. The caller's modifier comes first, so any size or outer spacing it
 * sets applies outside the clip.
 */
@Composable
fun MetricCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) = Column(
    modifier = modifier
        .clip(HaloTheme.shapes.xLarge)
        .background(HaloTheme.colors.surfaceContainerLow)
        .padding(HaloTheme.spacings.m8),
    verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3),
    horizontalAlignment = Alignment.Start,
    content = content,
)

@PreviewLightDark
@Composable
private fun MetricCardPreview() = HaloTheme {
    Column(
        modifier = Modifier.padding(HaloTheme.spacings.m5),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m5),
    ) {
        MetricCard {
            MetricItem(
                metricName = "Догрузки",
                widgetType = WidgetType.RTO_DAILY_TSX,
            ) {
                Text("1200 шт.")
            }
            MetricItem(
                metricName = "Пополнения",
                widgetType = WidgetType.RTO_DAILY_TSX,
            ) {
                Text("2280 шт.")
            }
        }
        // This card gets Modifier.weight(1f) from the preview Column's scope, so it takes the
        // leftover vertical space. Its five rows, some with longer names, show how several items
        // stack with the m3 gap.
        MetricCard(
            modifier = Modifier.weight(1f),
        ) {
            MetricItem(
                metricName = "Средний чек",
                widgetType = WidgetType.RTO_DAILY_TSX,
            ) {
                Text("30 руб")
            }
            MetricItem(
                metricName = "Average cheque",
                widgetType = WidgetType.RTO_DAILY_TSX,
            ) {
                Text("30 руб")
            }
            MetricItem(
                metricName = "Long Average cheque",
                widgetType = WidgetType.RTO_DAILY_TSX,
            ) {
                Text("30 руб")
            }
            MetricItem(
                metricName = "Long Average cheque 2",
                widgetType = WidgetType.RTO_DAILY_TSX,
            ) {
                Text("30 руб")
            }
            MetricItem(
                metricName = "Long Average cheque 3",
                widgetType = WidgetType.RTO_DAILY_TSX,
            ) {
                Text("30 руб")
            }
        }
    }
}
