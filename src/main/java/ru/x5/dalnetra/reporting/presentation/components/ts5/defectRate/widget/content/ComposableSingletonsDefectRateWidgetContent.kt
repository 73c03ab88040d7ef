/*
 * Renders the defect-rate widget content twice inside a flow column: first in the Content state,
 * built from fixed sample values, then in the Loading state. Both calls pass a plain Modifier and
 * empty lambdas, so refresh and navigation taps do nothing here.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.component.DefectRateWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.widget.model.DefectRateWidgetUiItem

@Composable
public fun FlowColumnScope.DefectRateWidgetComponentPreview(): Unit {
    DefectRateWidgetComponentContent(
        state = DefectRateWidgetComponent.State.Content(
            data = DefectRateWidgetUiItem(
                actualDate = "январь",
                defectRate = "234 000 ₽",
                cycleTime = "22%",
                cycleTimeColor = true,
                hotLinePrc = "21%",
                hotLinePrcFlag = true,
                hotLinePrcColor = false
            )
        ),
        modifier = Modifier,
        onRefreshClick = {},
        navigateToDetails = {}
    )
    // Loading carries no data item, so the state is the only argument that differs from the first
    // call.
    DefectRateWidgetComponentContent(
        state = DefectRateWidgetComponent.State.Loading,
        modifier = Modifier,
        onRefreshClick = {},
        navigateToDetails = {}
    )
}
