/*
 * Converts one detail row from the API into a domain row, grouping each period's amount and ruble
 * fields into a CountSumDomainModel for today, week and year.
 */
package ru.x5.dalnetra.reporting.data.ts5.mainIndicators.mapper

import ru.x5.dalnetra.reporting.data.ts5.mainIndicators.models.DetailItemApiModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.CountSumDomainModel
import ru.x5.dalnetra.reporting.domain.ts5.mainIndicators.models.DetailDomainModel

object MainIndicatorDetailItemMapper:(DetailItemApiModel) -> DetailDomainModel{
    override fun invoke(apiModel: DetailItemApiModel): DetailDomainModel {
        // Only week and year get a third value: week takes lftWeek and year takes lftMonth, while
        // today gets just amount and sum.
        return DetailDomainModel(
            title = apiModel.title,
            today = CountSumDomainModel(apiModel.todayAmount,apiModel.todayRub),
            week = CountSumDomainModel(apiModel.weekAmount,apiModel.weekRub,apiModel.lftWeek),
            year = CountSumDomainModel(apiModel.yearAmount,apiModel.yearRub,apiModel.lftMonth)
            )
    }

}
