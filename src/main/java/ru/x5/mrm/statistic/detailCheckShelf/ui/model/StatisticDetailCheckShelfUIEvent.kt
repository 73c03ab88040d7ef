/*
 * Inputs the screen sends to its view model: start with detail parameters, tap a product by its
 * plu, open filters, go back, or apply a chosen filter list.
 */
package ru.x5.mrm.statistic.detailCheckShelf.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.StatisticDetailParameters

sealed class StatisticDetailCheckShelfUIEvent {
    class Init(val params: StatisticDetailParameters) : StatisticDetailCheckShelfUIEvent()
    class ItemClicked(val plu: String) : StatisticDetailCheckShelfUIEvent()
    object FilterClicked : StatisticDetailCheckShelfUIEvent()
    object OnBackPressed : StatisticDetailCheckShelfUIEvent()
    class FiltersSelected(val list: List<ButtonData>) : StatisticDetailCheckShelfUIEvent()
}
