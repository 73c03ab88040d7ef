/*
 * Turns detail and period response objects into domain models, flattening the nested PnL code and
 * copying the other fields unchanged; the month mapper is private and serves only the periods
 * mapper.
 */
package ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.mapper

import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXResponse
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsMonthTSXResponse
import ru.x5.dalnetra.reporting.data.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsTSXResponse
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevDetailTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsMonthTSXModel
import ru.x5.dalnetra.reporting.domain.tsx.ebitdarPrev.detail.model.EbitdarPrevPeriodsTSXModel

/**
 * A null pnlCode sets pnlCodeName, pnlCode and pnlParentCode all to null instead of failing.
 */
internal fun EbitdarPrevDetailTSXResponse.toDomain(): EbitdarPrevDetailTSXModel {
    return EbitdarPrevDetailTSXModel(
        pnlCodeName = pnlCode?.name,
        pnlCode = pnlCode?.code,
        pnlParentCode = pnlCode?.parentCode,
        factRubAmt = factRubAmt,
        planRubAmt = planRubAmt,
        factPercent = factPercent,
        planPercent = planPercent,
        deltaFactAmt = deltaFactAmt,
        deltaFactPercent = deltaFactPercent,
        deltaPrevYearAmt = deltaPrevYearAmt,
        deltaPrevYearPercent = deltaPrevYearPercent
    )
}

/**
 * A null months list becomes an empty list, but null entries inside it stay null, so [m1, null]
 * maps to [model1, null].
 */
internal fun EbitdarPrevPeriodsTSXResponse.toDomain(): EbitdarPrevPeriodsTSXModel {
    return EbitdarPrevPeriodsTSXModel(
        items = this.months?.map { it?.toDomain() } ?: emptyList()
    )
}

/**
 * Copies dateFrom, dateTo and name as they are.
 */
private fun EbitdarPrevPeriodsMonthTSXResponse.toDomain(): EbitdarPrevPeriodsMonthTSXModel {
    return EbitdarPrevPeriodsMonthTSXModel(
        dateFrom = dateFrom,
        dateTo = dateTo,
        name = name
    )
}
