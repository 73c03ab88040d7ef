/*
 * Renders a design-time preview of the cafe production widget content in two states, stacked in
 * one FlowColumn: a Success state carrying a fully filled CafeProductionWidgetUI with sample
 * figures, and the Loading state. Both calls pass a plain Modifier and empty click callbacks, so
 * the preview shows layout only and reacts to no taps.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.content

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.component.CafeProductionWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.CafeProductionWidgetUI

/**
 * FlowColumn belongs to the experimental layout API, so this opt-in is required; without it the
 * compiler flags the FlowColumn call.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview
public fun CafeProductionComponentPreview() {
    // Success and loading states shown one after another in a flow column
    FlowColumn {
        // Every property of the model is set explicitly, so none of the data class defaults appear
        // in this state, and the numbers and strings are sample values only.
        CafeProductionComponentContent(
            model = CafeProductionWidgetComponent.State.Success(
                data = CafeProductionWidgetUI(
                    title = "Кафе",
                    period = "Сегодня",
                    hasDetail = true,
                    primaryText = "15,04%",
                    secondaryText = "26 541/24 454 ₽",
                    secondarySummaryText = "26 541/24 454",
                    annotation1x1 = "весового:",
                    annotation1x2 = "штучного:",
                    annotation1x2Text = "50%",
                    annotation1x3Text = "1,54/3,08 кг",
                    annotation1x4Text = "100/200 шт",
                    annotation1x5Text = "50%",
                    annotation1x3SummaryText = "1,54/3,08",
                    annotation1x4SummaryText = "100/200",
                    rtlTxnPctFmt = "7%",
                    turnoverPctFmt = "3,2%",
                    mainColor = "green",
                    updatedAtFmt = "25 мая, 16:30"
                )
            ),
            modifier = Modifier,
            onPerformClick = {},
            onInfoClick = {},
        )
        // Loading is passed with no payload, so this second instance shows the content before any
        // model data exists, using the same no-op callbacks as the success case.
        CafeProductionComponentContent(
            model = CafeProductionWidgetComponent.State.Loading,
            modifier = Modifier,
            onPerformClick = {},
            onInfoClick = {},
        )
    }
}
