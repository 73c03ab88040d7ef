/*
 * Formats detail-table rows and the totals row from domain models into text cells.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5ItemModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5TotalsModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5ItemUiModel
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.detail.model.RtoDailyTS5TotalsUiModel

/**
 * The totals row uses the same formatters as each item's matching columns, so the totals line up
 * with the rows above them.
 */
internal fun RtoDailyTS5TotalsModel.toTableUi() = RtoDailyTS5TotalsUiModel(
    turnoverVat = turnoverVat.toUiRounded(),
    traffic = traffic.toUi(),
    averageCheck = averageCheck.toUiRounded()
)

/**
 * hoursPeriod and traffic use plain toUi, without rounding, while money columns are rounded. The
 * three *Top values pass through unchanged as nullable integers.
 */
internal fun RtoDailyTS5ItemModel.toTableUi() = RtoDailyTS5ItemUiModel(
    hoursPeriod = hoursPeriod.toUi(),
    turnoverVat = turnoverVat.toUiRounded(),
    traffic = traffic.toUi(),
    averageCheck = averageCheck.toUiRounded(),
    turnoverTop = turnoverTop,
    trafficTop = trafficTop,
    averageTop = averageTop
)

/**
 * Preserves list order and size, and an empty list gives an empty list.
 */
internal fun List<RtoDailyTS5ItemModel>.toTableUi() = map { it.toTableUi() }
