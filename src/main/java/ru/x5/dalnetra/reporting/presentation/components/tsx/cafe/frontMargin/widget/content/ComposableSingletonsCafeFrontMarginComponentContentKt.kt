package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component.CafeFrontMarginWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model.CafeFrontMarginUI

// Preview content: the widget with sample data, then in the loading state.
internal val cafeFrontMarginPreviewContent: @Composable FlowColumnScope.() -> Unit = {
    val state = CafeFrontMarginWidgetComponent.State.Success(
        CafeFrontMarginUI(
            period = "ноябрь",
            primaryText = "35,42%",
            prev = "6 900 517 ₽",
            secondaryText = "2 160 606 ₽",
            color = "black",
            primaryTextColor = "black",
            prevPctColor = "black",
            updatedAt = "19 сентября, 15:44",
            hasDetail = true
        )
    )
    CafeFrontMarginComponentContent(
        state = state,
        modifier = Modifier,
        onRefresh = {},
        navigateToDetails = {}
    )
    CafeFrontMarginComponentContent(
        state = CafeFrontMarginWidgetComponent.State.Loading,
        modifier = Modifier,
        onRefresh = {},
        navigateToDetails = {}
    )
}
