/*
 * Turns category domain items into detail table UI models field by field: the name goes through
 * toUi, the RTO amounts become money with sign, and the ratio and penetration values become
 * percentages with sign. Child items are converted by the same two functions calling each other,
 * so the nested category tree keeps its shape and order.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.mapper

import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.detail.model.RtoForecastCategoryItemDomainModel
import ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.detail.model.RtoForecastTSXDetailTableModel

fun RtoForecastCategoryItemDomainModel.toUi(): RtoForecastTSXDetailTableModel {
    return RtoForecastTSXDetailTableModel(
        name = name.toUi(),
        rtoCurrentPeriod = rtoCurrentPeriod.toUi().toMoneyWithSign(),
        rtoLastPeriod = rtoLastPeriod.toUi().toMoneyWithSign(),
        rtoLflPeriod = rtoLflPeriod.toUi().toMoneyWithSign(),
        rtoLastYear = rtoLastYear.toUi().toMoneyWithSign(),
        rtoLflYear = rtoLflYear.toUi().toMoneyWithSign(),
        ratioRtoCurrentPeriod = ratioRtoCurrentPeriod.toUi().toPercentageWithSign(),
        rtoRatioLflYear = rtoRatioLflYear.toUi().toPercentageWithSign(),
        penetrationRtoCurrentPeriod = penetrationRtoCurrentPeriod.toUi()
            .toPercentageWithSign(),
        penetrationRtoLflYear = penetrationRtoLflYear.toUi().toPercentageWithSign(),
        items = items.toTableUI()
    )
}

/**
 * Keeps list order and size, and an empty child list ends the recursion.
 */
fun List<RtoForecastCategoryItemDomainModel>.toTableUI(): List<RtoForecastTSXDetailTableModel> {
    return this.map { it.toUi() }
}
