/*
 * Navigation commands: finish the screen, or open a filter dialog built from the carried
 * DialogData.
 */
package ru.x5.mrm.statistic.checkShelf.ui.model

import ru.x5.mrm.statistic.filter.DialogData

sealed class StatisticCheckShelfRouteEvent {

    object Finish : StatisticCheckShelfRouteEvent()

    class OpenFilter(
        val dialogData: DialogData
    ) : StatisticCheckShelfRouteEvent()
}
