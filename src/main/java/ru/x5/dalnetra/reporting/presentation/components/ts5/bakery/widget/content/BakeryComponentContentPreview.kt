/*
 * Renders one Compose preview of BakeryWidgetComponentContent in four states: three Content states
 * built from sample BakeryTS5Ui values, then a Loading state. Every call passes empty lambdas for
 * onLoadAction and onErrorAction and the bare Modifier, so the preview shows only how each state
 * is drawn. The three Content samples differ in percentage, main and arrow colours, arrow
 * direction and isDescending, so their differing looks can be compared in one view.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.component.BakeryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.bakery.widget.model.BakeryTS5Ui

/**
 * Declared as an extension on FlowColumnScope, so it can only be called from inside a FlowColumn
 * content block.
 */
@Composable
@Preview
fun FlowColumnScope.HaloThemeFlowColumnPreview() {
    // First sample: a 4% value with green main and arrow colours, arrow "UP", and isDescending
    // false.
    val positiveState = BakeryWidgetComponent.State.Content(
        BakeryTS5Ui(
            period = "Period",
            primaryText = "4%",
            primaryFloat = 4f,
            mainColor = "Green",
            annotationText = "135 PLU",
            arrowDirection = "UP",
            arrowColor = "Green",
            isDescending = false,
            isDescendingColor = "Red",
            description = "Descriptions",
            updatedAtFormated = "UPD",
            breadRtlPct = "Bread Rtl",
            breadTurnoverPct = "Bread Turnover"
        )
    )
    // Each render gets no-op callbacks, so interacting with the preview triggers nothing.
    BakeryWidgetComponentContent(
        state = positiveState,
        onLoadAction = {},
        onErrorAction = {},
        modifier = Modifier
    )

    // Second sample: 25% with an orange main colour and a gray "Down" arrow, still not descending;
    // direction strings are passed exactly as written, with casing that differs from the first
    // sample.
    val positiveState2 = BakeryWidgetComponent.State.Content(
        BakeryTS5Ui(
            period = "Period",
            primaryText = "25%",
            primaryFloat = 25f,
            mainColor = "Orange",
            annotationText = "135 PLU",
            arrowDirection = "Down",
            arrowColor = "Gray",
            isDescending = false,
            isDescendingColor = "Red",
            description = "Descriptions",
            updatedAtFormated = "UPD",
            breadRtlPct = "Bread Rtl",
            breadTurnoverPct = "Bread Turnover"
        )
    )
    BakeryWidgetComponentContent(
        state = positiveState2,
        onLoadAction = {},
        onErrorAction = {},
        modifier = Modifier
    )

    // Third sample is the only one with isDescending true, paired with a green isDescendingColor
    // and red main and arrow colours at 85%.
    val negativeState = BakeryWidgetComponent.State.Content(
        BakeryTS5Ui(
            period = "Period",
            primaryText = "85%",
            primaryFloat = 85f,
            mainColor = "Red",
            annotationText = "135 PLU",
            arrowDirection = "Down",
            arrowColor = "Red",
            isDescending = true,
            isDescendingColor = "Green",
            description = "Descriptions",
            updatedAtFormated = "UPD",
            breadRtlPct = "Bread Rtl",
            breadTurnoverPct = "Bread Turnover"
        )
    )
    BakeryWidgetComponentContent(
        state = negativeState,
        onLoadAction = {},
        onErrorAction = {},
        modifier = Modifier
    )

    // Loading carries no BakeryTS5Ui, so this shows the same composable without any data.
    BakeryWidgetComponentContent(
        state = BakeryWidgetComponent.State.Loading,
        onLoadAction = {},
        onErrorAction = {},
        modifier = Modifier
    )
}
