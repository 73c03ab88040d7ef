/*
 * Converts an OpexFactTS5Response into the domain OpexFactTS5 by copying each field directly; only
 * forecast is renamed to forecastValue. Because the object implements a function type, it is
 * called like a function, as in OpexFactTS5Mapper(response).
 */
package ru.x5.dalnetra.reporting.data.ts5.ebitdar.opexFact

import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact.OpexFactTS5

object OpexFactTS5Mapper : (OpexFactTS5Response) -> OpexFactTS5 {

    override fun invoke(response: OpexFactTS5Response) =
        OpexFactTS5(
            monthDt = response.monthDt,
            monthName = response.monthName,
            forecastPct = response.forecastPct,
            forecastValue = response.forecast,
            message = response.message,
            planValuesPct = response.planValuesPct,
            planValues = response.planValues,
            colorState = response.colorState
        )
}
