/*
 * Navigation requests the view model posts: open the filter dialog, or finish.
 */
package ru.x5.mrm.statistic.priceTags.ui.model

import ru.x5.mrm.statistic.filter.DialogData

sealed class StatisticPriceTagRouteEvent {
    class OpenFilter(val dialogData: DialogData) : StatisticPriceTagRouteEvent()
    object Finish : StatisticPriceTagRouteEvent()
}
