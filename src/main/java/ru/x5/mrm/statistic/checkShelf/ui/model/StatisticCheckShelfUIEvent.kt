/*
 * Events sent to the screen logic: initialization with detail parameters, a filter selection, or a
 * tap on the filter control.
 */
package ru.x5.mrm.statistic.checkShelf.ui.model

import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.core.model.StatisticDetailParameters

sealed class StatisticCheckShelfUIEvent {

    class Init(
        val params: StatisticDetailParameters,
    ) : StatisticCheckShelfUIEvent()

    /**
     * Any of the three selection values may be null.
     */
    class FiltersSelected(
        val multiChoiceList: List<ButtonData>?,
        val chipsList: List<ChipData>?,
        val creationDate: Long?
    ) : StatisticCheckShelfUIEvent()

    object FilterClicked: StatisticCheckShelfUIEvent()
}
