package ru.x5.dalnetra.analytics.health.presentation.common.metric

import androidx.compose.foundation.background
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
    Shimmer {
        // The padding makes the rounded block 24dp wider and 2dp taller than the hidden text.
        Box(
            modifier = Modifier
                .background(color = HaloTheme.colors.surfaceHighBright, shape = RoundedCornerShape(12.dp))
                .padding(horizontal = 12.dp, vertical = 1.dp),
        ) {
            // Invisible placeholder text that gives the shimmer block the size of a real value
            Text(
                text = "365",
                style = HaloTheme.typography.headerMedium,
                color = Color.Transparent
            )
        }
    }
}

@Composable
@Preview
private fun MetricItemShimmerPreview() {
    HaloTheme {
        MetricItemShimmer(
            "Global index",
            widgetType = CommonWidgetType.StepsBarChart
        )
    }
}
