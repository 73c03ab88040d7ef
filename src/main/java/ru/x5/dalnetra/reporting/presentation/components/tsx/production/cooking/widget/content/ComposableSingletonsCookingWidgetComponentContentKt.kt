package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.component.CookingWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.model.CookingWidgetModelUi

// Preview content: the widget with sample data, then the widget in the loading state.
internal val cookingWidgetPreviewContent: @Composable FlowColumnScope.() -> Unit = {
    CookingWidgetComponentContent(
        state = CookingWidgetComponent.State.Content(
            data = CookingWidgetModelUi(
                completePlanPct = "96%",
                completePlanRubText = "20 541/24 454₽",
                completePlanWeightedPct = "50%",
                completePlanWeightedKgText = "1,54/3,08кг",
                hasDetail = true,
                mainColor = "green",
                annotation1x3SummaryText = "", secondarySummaryText = "",
                annotation2x3Text = "10/59 кг",
                annotation2x2Text = "17%",
                annotation2x3SummaryText = "17%",
                rtlTxnPctFmt = "",
                turnoverPctFmt = "",
                updatedAtFmt = "",
            ),
        ),
        modifier = Modifier,
        onRtlTuClick = {},
        onTuClick = {}
    )
    CookingWidgetComponentContent(
        state = CookingWidgetComponent.State.Loading,
        modifier = Modifier,
        onRtlTuClick = {},
        onTuClick = {}
    )
}
