/*
 * Stacks two LossesMonthWidgetInfoBlock samples in a top-aligned, start-aligned Column; both use
 * the same month, rubles and loss percent and differ only in the limit percent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.detail.content.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType

@Composable
fun LossesMonthWidgetInfoBlockPreview() {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Loss percent 80.0 is above the limit 70.0, so this sample shows the over-limit case.
        LossesMonthWidgetInfoBlock(
            month = "Сентябрь",
            lossesRub = 2_928_439.toUi(),
            lossesPercent = 80.0.toUi(),
            lossesLimitPercent = 70.0.toUi(),
            widgetType = WidgetType.LOSSES_MONTH_TS5,
        )

        // Loss percent and limit are both 80.0, so this sample shows the boundary case where they
        // are equal.
        LossesMonthWidgetInfoBlock(
            month = "Сентябрь",
            lossesRub = 2_928_439.toUi(),
            lossesPercent = 80.0.toUi(),
            lossesLimitPercent = 80.0.toUi(),
            widgetType = WidgetType.LOSSES_MONTH_TS5,
        )
    }
}
