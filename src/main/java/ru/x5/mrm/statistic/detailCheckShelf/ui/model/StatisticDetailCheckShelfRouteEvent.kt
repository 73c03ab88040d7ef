/*
 * Navigation outcomes the screen's view model posts: close the screen, open a product's detail
 * with its parameters, or open the filter dialog.
 */
package ru.x5.mrm.statistic.detailCheckShelf.ui.model

import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.filter.DialogData

sealed class StatisticDetailCheckShelfRouteEvent {
    object Finish : StatisticDetailCheckShelfRouteEvent()
    class OpenDetail(val params: StatisticDetailParameters) : StatisticDetailCheckShelfRouteEvent()
    class OpenFilter(val dialogData: DialogData) : StatisticDetailCheckShelfRouteEvent()
}
