/*
 * Sealed set of user inputs: start with detail parameters, tap the filter, tap an item by its plu
 * string, choose a list of filter buttons, or press back.
 */
package ru.x5.mrm.statistic.detailCheckExp.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters

sealed class StatisticDetailCheckExpUIEvent {
    class Init(val params: StatisticDetailParameters): StatisticDetailCheckExpUIEvent()
    object FilterClicked: StatisticDetailCheckExpUIEvent()
    class ItemClicked(val plu: String): StatisticDetailCheckExpUIEvent()
    class FiltersSelected(val list: List<ButtonData>): StatisticDetailCheckExpUIEvent()
    object OnBackPressed : StatisticDetailCheckExpUIEvent()
}
