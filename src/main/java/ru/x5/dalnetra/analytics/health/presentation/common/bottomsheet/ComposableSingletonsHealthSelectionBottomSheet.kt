/*
 * Defines composable lambdas for a health block selection bottom sheet: an apply button label, a
 * per-block item renderer and a preview. The preview feeds six sample blocks into
 * BottomSheetContent and passes the item renderer as blockSelectionContent. Because that renderer
 * ignores its arguments, every row in the preview renders the same way, whatever its block holds.
 */
package ru.x5.dalnetra.analytics.health.presentation.common.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import dorvelio.healthmetrics.presentation.generated.resources.Res
import dorvelio.healthmetrics.presentation.generated.resources.apply
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.analytics.common.HealthWidgetType
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.bottomsheet.BlockSelectionItemContent
import ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.model.ClusterHealthBlockUI

/**
 * Renders only the localized apply label, for use as a button's content slot.
 */
internal val applyButtonText: @Composable () -> Unit = {
    Text(stringResource(Res.string.apply))
}

/**
 * Both the block and the onClick parameters are discarded. Each call renders
 * BlockSelectionItemContent with false as its first argument, full width with 16 dp horizontal
 * padding, STORE_HEALTH_TS5 and a no-op callback. Taps therefore never reach the caller's onClick.
 */
internal val blockSelectionItemContent: @Composable (block: ClusterHealthBlockUI, onClick: () -> Unit) -> Unit =
    { block, _ ->
        ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.content.bottomsheet.BlockSelectionItemContent(false, Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            HealthWidgetType.STORE_HEALTH_TS5,
            {})
    }

/**
 * Builds blocks with ids 1 to 6, comma-decimal metric strings and signed trend percents. It wires
 * every BottomSheetContent callback to a no-op, so the sheet can be shown in isolation without any
 * state or navigation.
 */
internal val bottomSheetContentPreview: @Composable () -> Unit = {
    // Sample blocks for the preview
    val blocks = listOf(
        ClusterHealthBlockUI(
            1.toRawData(), text = "Товар", metricValue = "7,2", metricTrendPercent = (-0.1f).toRawData()
        ),
        ClusterHealthBlockUI(
            2.toRawData(), text = "Прибыль", metricValue = "84,3", metricTrendPercent = (-22.2f).toRawData()
        ),
        ClusterHealthBlockUI(
            3.toRawData(), text = "Клиенты", metricValue = "5,3", metricTrendPercent = (-2f).toRawData()
        ),
        ClusterHealthBlockUI(
            4.toRawData(), text = "Безопасность", metricValue = "6,1", metricTrendPercent = 0.1f.toRawData()
        ),
        ClusterHealthBlockUI(
            5.toRawData(), text = "Порядок", metricValue = "5,4", metricTrendPercent = (-1.2f).toRawData()
        ),
        ClusterHealthBlockUI(
            6.toRawData(), text = "Персонал", metricValue = "45,7", metricTrendPercent = (-11.9f).toRawData()
        )
    )
    BottomSheetContent(
        blocks = blocks,
        widgetType = HealthWidgetType.STORE_HEALTH_TS5,
        onClick = {},
        onClose = {},
        blockSelectionContent = blockSelectionItemContent
    )
}
