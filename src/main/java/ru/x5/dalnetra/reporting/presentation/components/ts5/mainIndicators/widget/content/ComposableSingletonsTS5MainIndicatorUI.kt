/*
 * Holds one composable lambda that draws TS5MainIndicatorUI once for each UI state, as sample
 * content for a flow-column preview. The three Data samples vary the color, the indicator type and
 * the sign of delta. The remaining calls show Error, Loading and EmptyData. Every call passes an
 * empty onClick, so clicks do nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.WidgetColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorType
import ru.x5.dalnetra.reporting.presentation.components.ts5.mainIndicators.widget.component.TS5MainIndicatorUIState

/**
 * The lambda is a val on an object, so it is created once and the same instance is returned on
 * each read. It runs with FlowColumnScope as its receiver, so it can only be invoked inside a
 * FlowColumn. Only the first sample fixes a 300 dp width; the others pass no modifier.
 */
internal object ComposableSingletonsTS5MainIndicatorUI {
    // Preview content: one widget for every UI state
    val lambda1436411608: @Composable FlowColumnScope.() -> Unit = {
        TS5MainIndicatorUI(
            state = TS5MainIndicatorUIState.Data(
                date = "27 июля",
                currentValue = "100500",
                previousValue = "44552345",
                delta = "+0.45",
                widgetColor = WidgetColor.Grey,
                mainIndicatorType = TS5MainIndicatorType.Traffic
            ),
            onClick = {},
            modifier = Modifier.width(300.dp)
        )

        TS5MainIndicatorUI(
            state = TS5MainIndicatorUIState.Data(
                date = "27 Июля",
                currentValue = "100500",
                previousValue = "44552345",
                delta = "-0.45",
                widgetColor = WidgetColor.Green,
                mainIndicatorType = TS5MainIndicatorType.RTO
            ),
            onClick = {}
        )

        TS5MainIndicatorUI(
            state = TS5MainIndicatorUIState.Data(
                date = "89 Июля",
                currentValue = "100500",
                previousValue = "44552345",
                delta = "-0.45",
                widgetColor = WidgetColor.Red,
                mainIndicatorType = TS5MainIndicatorType.AbgCheck
            ),
            onClick = {}
        )

        TS5MainIndicatorUI(
            state = TS5MainIndicatorUIState.Error(TS5MainIndicatorType.Traffic),
            onClick = {}
        )

        TS5MainIndicatorUI(
            state = TS5MainIndicatorUIState.Loading,
            onClick = {}
        )

        TS5MainIndicatorUI(
            state = TS5MainIndicatorUIState.EmptyData(TS5MainIndicatorType.Traffic),
            onClick = {}
        )
    }
}
