/*
 * Defines a composable lambda that calls CashierSpeedHeaderSectionBlock twice in the same flow
 * column, first with the Loading state and then with a Content state built from literal widget
 * values, so both header variants are emitted one after the other.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.header

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedStatusColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

/**
 * Loading carries no data, so only the second call supplies a CashierSpeedWidgetUI. Its numeric
 * fields are preformatted strings that use decimal points, including the signed percentage delta.
 */
internal val cashierSpeedHeaderSectionBlockLambda: @Composable FlowColumnScope.() -> Unit = {
    CashierSpeedHeaderSectionBlock(
        state = CashierSpeedHeaderState.Loading,
    )
    CashierSpeedHeaderSectionBlock(
        state = CashierSpeedHeaderState.Content(
            item = CashierSpeedWidgetUI(
                weekNumber = "41",
                hasDeviations = true,
                worstCategory = "Табак",
                value = "11.80",
                deltaLastWeek = "-7.00%",
                deltaText = "к пред.неделе",
                statusColor = CashierSpeedStatusColor.RED,
                lastUpdated = "2026-02-01T08:30:00Z",
                slowlyCashier = "40",
            ),
        ),
    )
}
