/*
 * Renders a metric row in its loading state by reusing MetricItem and putting an animated shimmer
 * placeholder in the value slot instead of text, plus a light/dark preview.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.metric

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

@Composable
fun MetricItemShimmer(
    metricName: String,
    modifier: Modifier = Modifier,
    widgetType: WidgetType = WidgetType.WRITE_OFF_TSX
) {
    // The caller's modifier goes to MetricItem, while the shimmer box gets its own fillMaxWidth so
    // it stretches across the whole value area.
    MetricItem(
        modifier = modifier,
        metricName = metricName,
        widgetType = widgetType,
        value = {
            HaloAnimatedShimmerBox(
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    )
}

@PreviewLightDark
@Composable
private fun MetricItemShimmerPreview() {
    HaloTheme {
        MetricItemShimmer(
            metricName = "Потери"
        )
    }
}
