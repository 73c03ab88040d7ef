package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.content.header

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable

import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.CashierSpeedStatusColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.detail.component.CashierSpeedHeaderState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

/**
 * Stacks two header blocks in one column, Loading first and then Content, so both states show side
 * by side. Unlike the detail content, this header data uses dot decimals, such as "11.80".
 */
internal val cashierSpeedHeaderSectionBlockLambda: @Composable FlowColumnScope.() -> Unit = {
    CashierSpeedHeaderSectionBlock(
        headerState = CashierSpeedHeaderState.Loading,
    )
    CashierSpeedHeaderSectionBlock(
        headerState = CashierSpeedHeaderState.Content(
            item = CashierSpeedWidgetUI(
                shopId = "41",
                isAverageMode = true,
                workType = "Табак",
                currentValue = "11.80",
                changePercent = "-7.00%",
                compareWeekLabel = "к пред.неделе",
                statusColor = CashierSpeedStatusColor.RED,
                dateSource = "2026-02-01T08:30:00Z",
                comparePeriod = "40",
            ),
        ),
    )
}
