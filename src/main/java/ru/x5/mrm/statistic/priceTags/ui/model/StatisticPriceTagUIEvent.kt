/*
 * User actions the view model handles: start, tap filters, or return chosen filters.
 */
package ru.x5.mrm.statistic.priceTags.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters

sealed class StatisticPriceTagUIEvent {
    class Init(val params: StatisticDetailParameters) : StatisticPriceTagUIEvent()
    object FilterClicked : StatisticPriceTagUIEvent()
    class FiltersSelected(
        val multiChoiceFilters: List<ButtonData>,
        val creationDate: Long?
    ) : StatisticPriceTagUIEvent()
}
