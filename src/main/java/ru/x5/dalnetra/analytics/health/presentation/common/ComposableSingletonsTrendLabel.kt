/*
 * Holds one composable lambda with a FlowColumnScope receiver that renders five TrendLabel calls
 * across two overloads. The first two calls pass a preformatted string, explicit positive and
 * negative container colours and a fixed arrow direction. The last three pass a UiValueInfo, built
 * from a Float converted with toRawData and a status of GOOD, BAD or NORMAL, and leave colour and
 * direction to that overload.
 */
package ru.x5.dalnetra.analytics.health.presentation.common

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.noData.toRawData
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiHealthStatus
import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiValueInfo
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

internal object ComposableSingletonsTrendLabel {
    /**
     * Both string-based labels get the same pair of container colours and differ only in sign and
     * arrow: Up for "0.6" and Down for "-0.6".
     */
    val lambda: @Composable FlowColumnScope.() -> Unit = {
        TrendLabel(
            value = "0.6",
            positiveContainer = HaloTheme.colors.ext.color3Highest,
            negativeContainer = HaloTheme.colors.ext.color3Lowest,
            direction = TrendLabelIconDirection.Up,
            modifier = Modifier
        )

        TrendLabel(
            value = "-0.6",
            positiveContainer = HaloTheme.colors.ext.color3Highest,
            negativeContainer = HaloTheme.colors.ext.color3Lowest,
            direction = TrendLabelIconDirection.Down,
            modifier = Modifier
        )
        TrendLabel(
            uiValueInfo = UiValueInfo(
                value = 0.5f.toRawData(),
                status = UiHealthStatus.GOOD,
            ),
            modifier = Modifier
        )

        TrendLabel(
            uiValueInfo = UiValueInfo(
                value = 0.5f.toRawData(),
                status = UiHealthStatus.BAD,
            ),
            modifier = Modifier
        )

        TrendLabel(
            uiValueInfo = UiValueInfo(
                value = 0f.toRawData(),
                status = UiHealthStatus.NORMAL,
            ),
            modifier = Modifier
        )
    }
}
