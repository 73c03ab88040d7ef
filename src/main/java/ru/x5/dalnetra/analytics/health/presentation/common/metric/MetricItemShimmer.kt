package ru.x5.dalnetra.analytics.health.presentation.common.metric

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.analytics.common.CommonWidgetType
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import androidx.compose.ui.draw.clip
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Reuses MetricItem so the name, its locator and the row layout match the loaded state; only the
 * value slot is a placeholder.
 */
@Composable
fun MetricItemShimmer(
    metricName: String,
    modifier: Modifier = Modifier,
    widgetType: CommonWidgetType,
) = MetricItem(metricName, modifier, widgetType) {
    // The shimmer block sits under an invisible text; the padding makes it 24dp wider and 2dp
    // taller than that text.
    Box(
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 1.dp),
    ) {
        HaloAnimatedShimmerBox(modifier = Modifier.matchParentSize().clip(RoundedCornerShape(12.dp)))
        // Invisible placeholder text that gives the shimmer block the size of a real value
        Text(
            text = "365",
            style = HaloTheme.typography.headlineMedium,
            color = Color.Transparent
        )
    }
}

@Composable
@Preview
private fun MetricItemShimmerPreview() {
    HaloTheme {
        MetricItemShimmer(
            "Global index",
            widgetType = HealthWidgetType.STORE_METRICS_HEALTH_TSX
        )
    }
}
