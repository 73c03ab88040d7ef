/*
 * Turns the defect-rate widget item into header display values. Each numeric field is compacted
 * and then given a unit suffix, percent or minutes, while the two colours are computed from the
 * raw numbers, not the formatted text.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMinute
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.uppercaseFirst
import ru.x5.dalnetra.reporting.domain.ts5.defectRate.widget.model.DefectRateWidgetItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.common.indicatorCycleTimeColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.common.indicatorHotLinePrcColor
import ru.x5.dalnetra.reporting.presentation.components.ts5.defectRate.detail.model.DefectRateHeaderUi

/**
 * A null actualDate skips uppercaseFirst through the safe call and reaches toUi as null.
 * hotLinePrcFlag is passed through unchanged, and orderRating is compacted but given no unit.
 */
fun DefectRateWidgetItem.toHeaderUi(): DefectRateHeaderUi = DefectRateHeaderUi(
    actualDate = actualDate?.uppercaseFirst().toUi(),
    defectRate = defectRate.toUiCompact().toPercentageWithSign(),
    cycleTime = cycleTime.toUiCompact().toMinute(),
    cycleTimeColor = indicatorCycleTimeColor(cycleTime),
    hotLinePrc = hotLinePrc.toUiCompact().toPercentageWithSign(),
    hotLinePrcFlag = hotLinePrcFlag,
    hotLinePrcColor = indicatorHotLinePrcColor(hotLinePrc),
    waitingTime = waitingTime.toUiCompact().toMinute(),
    collectionTime = collectionTime.toUiCompact().toMinute(),
    orderRating = orderRating.toUiCompact()
)
