/*
 * Lists the events a statistic filter screen can send. Init supplies the chip group, the calendar
 * flag, the date and the multi-choice data. Apply and Cancel are singletons. The remaining events
 * report changes to single controls.
 */
package ru.x5.mrm.statistic.filter.model

import java.util.Date
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData

sealed class StatisticFilterUIEvent {

    class Init(
        val chipsTitle: String?,
        val chips: List<ChipData>?,
        val isCalendarShown: Boolean,
        val creationDate: Date?,
        val multiChoiceTitle: String?,
        val multiChoiceData: List<ButtonData>?
    ) : StatisticFilterUIEvent()

    object Apply : StatisticFilterUIEvent()

    object Cancel : StatisticFilterUIEvent()

    class OnChipChecked(
        val chipId: Int,
        val isChecked: Boolean
    ) : StatisticFilterUIEvent()

    class OnCheckBoxChecked(
        val id: Int
    ) : StatisticFilterUIEvent()

    /**
     * A typed date arrives as raw text, while a calendar pick already comes as a Date.
     */
    class InputDateChanged(val date: String) :
        StatisticFilterUIEvent()

    class CalendarDateChanged(val date: Date) :
        StatisticFilterUIEvent()
}
