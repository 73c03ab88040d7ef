/*
 * Holds one composable lambda that stacks three SignedValueWithTriangle rows in a Column on the
 * theme's surfaceContainerLow background. The rows show the neutral, negative and positive states
 * one after another, with the same text, widget type and triangle settings.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.ui.UISignedValueState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

internal object ComposableSingletonsSignedValueWithTriangleKt {
    internal var lambda1990823688: @Composable () -> Unit = {
        Column(modifier = Modifier.background(HaloTheme.colors.surfaceContainerLow)) {
            // All three calls pass the value string "1313", angle 1 and scale 1, so the rows
            // differ only in their state variant.
            SignedValueWithTriangle(state = UISignedValueState.Neutral("1313"),
                widgetType = WidgetType.WRITE_OFF_TSX,
                triangleAngle = 1,
                triangleScale = 1)
            SignedValueWithTriangle(state = UISignedValueState.Negative("1313"),
                widgetType = WidgetType.WRITE_OFF_TSX,
                triangleAngle = 1,
                triangleScale = 1)
            SignedValueWithTriangle(state = UISignedValueState.Positive("1313"),
                widgetType = WidgetType.WRITE_OFF_TSX,
                triangleAngle = 1,
                triangleScale = 1)
        }
    }
}
