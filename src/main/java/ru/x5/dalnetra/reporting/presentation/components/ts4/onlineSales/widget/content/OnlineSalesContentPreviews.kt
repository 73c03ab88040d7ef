/*
 * Renders OnlineSalesContent once for each state of OnlineSalesComponent: two calls with a filled
 * Content model, then Error, then Loading, all stacked in the enclosing flow column. Every call
 * passes a plain Modifier and empty lambdas, so the result shows layout only and no interaction
 * has any effect.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.component.OnlineSalesComponent
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model.OnlineSalesUIModel

/**
 * Declared as an extension on FlowColumnScope, so it can only be called inside a flow column,
 * which lays out the stacked variants.
 */
@Composable
private fun FlowColumnScope.OnlineSalesContentPreviews() {
    // The color fields take the string names that the UI model stores, not color values.
    OnlineSalesContent(
        state = OnlineSalesComponent.State.Content(
            ui = OnlineSalesUIModel(
                period = "Январь",
                revenueRub = "2 566 600 ₽",
                revenueRatio = "+10.5%",
                avgRequest = "300",
                avgRequestDelta = "+15.2%",
                mainColor = "RED",
                revenueColor = "RED",
                avgRequestColor = "RED",
                updatedAt = "15.01.2026 10:30"
            )
        ),
        modifier = Modifier,
        {}
    ) {}
    OnlineSalesContent(
        state = OnlineSalesComponent.State.Content(
            ui = OnlineSalesUIModel(
                period = "Январь",
                revenueRub = "2 566 600 ₽",
                revenueRatio = "+10.5%",
                avgRequest = "300",
                avgRequestDelta = "+15.2%",
                mainColor = "RED",
                revenueColor = "RED",
                avgRequestColor = "RED",
                updatedAt = "15.01.2026 10:30"
            )
        ),
        modifier = Modifier,
        {}
    ) {}
    // Error and Loading carry no model, so the state alone decides what is drawn.
    OnlineSalesContent(state = OnlineSalesComponent.State.Error, modifier = Modifier, {}) {}
    OnlineSalesContent(state = OnlineSalesComponent.State.Loading, modifier = Modifier, {}) {}
}
