/*
 * Sealed set of navigation requests: open a filter dialog with its data, open history with detail
 * parameters, or finish.
 */
package ru.x5.mrm.statistic.detailCheckExp.ui.model

import ru.x5.mrm.core.model.StatisticDetailParameters
import ru.x5.mrm.statistic.filter.DialogData

sealed class StatisticDetailCheckExpRouteEvent {
    class OpenFilter(val dialogData: DialogData) : StatisticDetailCheckExpRouteEvent()
    class OpenHistory(val params: StatisticDetailParameters) : StatisticDetailCheckExpRouteEvent()
    object Finish : StatisticDetailCheckExpRouteEvent()
}
