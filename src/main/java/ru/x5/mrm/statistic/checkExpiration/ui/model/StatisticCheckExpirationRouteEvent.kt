/*
 * Navigation events: one that carries dialog data for a filter, and a data-less Finish singleton.
 */
package ru.x5.mrm.statistic.checkExpiration.ui.model

import ru.x5.mrm.statistic.filter.DialogData

sealed class StatisticCheckExpirationRouteEvent {
    class OpenFilter(val dialogData: DialogData) : StatisticCheckExpirationRouteEvent()

    object Finish : StatisticCheckExpirationRouteEvent()
}
