/*
 * Provides a preview composable that draws the poultry widget content in its two shown states, one
 * after the other. It passes sample data and empty callbacks, so nothing is loaded and tapping
 * refresh or details does nothing.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.component.PoultryWidgetComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.widget.model.PoultryWidgetUI

/**
 * The function extends FlowColumnScope, so it can only be called where that scope is the receiver.
 */
@Composable
public fun FlowColumnScope.PoultryComponentContentPreview() {
    // The Success state fills every field and sets hasDetail to true, so the full layout with the
    // details action can be seen.
    PoultryComponentContent(
        state = PoultryWidgetComponent.State.Success(
            ui = PoultryWidgetUI(
                title = "Птица",
                period = "Сегодня",
                hasDetail = true,
                primaryText = "84%",
                secondaryText = "20 541/24 454₽",
                secondarySummaryText = "20541/24454",
                annotation1x2Text = "89%",
                annotation1x3Text = "560/629шт",
                annotation1x3SummaryText = "560/629",
                poultryRtlTxnPctFmt = "7%",
                poultryTurnoverPctFmt = "3,02%",
                mainColor = "red",
                updatedAt = "5 мая, 15:44"
            )
        ),
        modifier = Modifier,
        onRefresh = {},
        navigateToDetails = {}
    )
    // Loading carries no UI model, so the state alone decides what is drawn here.
    PoultryComponentContent(
        state = PoultryWidgetComponent.State.Loading,
        modifier = Modifier,
        onRefresh = {},
        navigateToDetails = {}
    )
}
