/*
 * Maps the decoded table response into domain models. The public table mapper hands the totals
 * block and each row to private mappers, which copy values unchanged and only rename the fields.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.mapper

import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model.RtoDailyRow
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model.RtoDailyTS5TableResponse
import ru.x5.dalnetra.reporting.data.ts5.rtoDaily.detail.model.TotalsByColumns
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5ItemModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5TableModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoDaily.detail.model.RtoDailyTS5TotalsModel

/**
 * A null totals block or a null data list stays null in the model instead of becoming empty; an
 * empty list maps to an empty list.
 */
fun RtoDailyTS5TableResponse.toDomain() = RtoDailyTS5TableModel(
    updateDate = updateDate,
    count = count,
    totals = totalsByColumns?.toDomain(),
    items = data?.map { it.toDomain() }
)

private fun TotalsByColumns.toDomain() = RtoDailyTS5TotalsModel(
    turnoverVat = turnoverVatRubAmt,
    traffic = trafficCnt,
    averageCheck = averageCheckRub
)

/**
 * The three _rn fields become the top fields, and every value passes through as is, nulls
 * included.
 */
private fun RtoDailyRow.toDomain() = RtoDailyTS5ItemModel(
    hoursPeriod = hoursPeriod, turnoverVat = turnoverVatRubAmt, traffic = trafficCnt,
    averageCheck = averageCheckRub, turnoverTop = turnoverVatRubAmtTop,
    trafficTop = trafficTop, averageTop = averageCheckRubTop
)
