/*
 * Turns a widget item's numbers into the detail screen's header text, all as ready-to-display
 * strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUiWithTime
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetItem
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyHeaderUi

/**
 * Every numeric value is rounded first, then given a money or percentage sign according to its
 * unit. updatedAt instead goes through a date-time formatter. None of the strings are changed
 * afterwards.
 */
internal fun RtoDailyTS5WidgetItem.toHeaderUi() = RtoDailyHeaderUi(
    salesToday = salesToday.toUiRounded().toMoneyWithSign(),
    plan = plan.toUiRounded().toMoneyWithSign(),
    remainPct = remainPct.toUiRounded().toPercentageWithSign(),
    remainRub = remainRub.toUiRounded().toMoneyWithSign(),
    turnoverPct = turnoverPct.toUiRounded().toPercentageWithSign(),
    updatedAt = updatedAt.toUiWithTime()
)
