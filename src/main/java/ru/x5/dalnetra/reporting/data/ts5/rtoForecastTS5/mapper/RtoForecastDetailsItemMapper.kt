/*
 * Converts one API row of daily forecast details into a domain item. Each fact figure is paired
 * with its like-for-like counterpart in a ValueWithLfl.
 */
package ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.mapper

import ru.x5.dalnetra.reporting.data.ts5.rtoForecastTS5.models.RTOForecastDetailsItemApiModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.RtoForecastDetailsItemDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.models.ValueWithLfl

object RtoForecastDetailsItemMapper : (RTOForecastDetailsItemApiModel) -> RtoForecastDetailsItemDomainModel {
    override fun invoke(apiModel: RTOForecastDetailsItemApiModel) = apiModel.run {
        // Values pass through without conversion; turnoverPlanPct becomes planPercent, and
        // turnover, traffic and average check each get a value and lfl pair.
        RtoForecastDetailsItemDomainModel(
            day = day,
            weekDay = weekDay,
            planPercent = turnoverPlanPct,
            turnover = ValueWithLfl(
                value = turnoverFactRub,
                lfl = turnoverLflRub,
            ),
            traffic = ValueWithLfl(
                value = trafficCnt,
                lfl = trafficCntLfl,
            ),
            avgCheck = ValueWithLfl(
                value = averageCheckRub,
                lfl = averageCheckLflRub,
            )
        )
    }
}
