/*
 * Holds the filter's current selections (chips, checkbox buttons, date, calendar visibility) as
 * mutable fields and turns each UI event into a change of those fields. After each change it asks
 * StatisticFilterStateManager for a rebuilt state and posts it. Init must come first, because chip
 * and checkbox events dereference the lists it sets. Apply ends the screen with the current
 * selections, and Cancel ends it with all nulls.
 */
package ru.x5.mrm.statistic.filter

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.ButtonData
import ru.x5.mrm.core.model.ChipData
import ru.x5.mrm.statistic.filter.model.StatisticFilterRouteEvent
import ru.x5.mrm.statistic.filter.model.StatisticFilterUIEvent
import ru.x5.mrm.statistic.filter.model.StatisticFilterUIState

class StatisticFilterViewModel(stateManager: StatisticFilterStateManager) : BaseViewModel<
    StatisticFilterUIEvent,
    StatisticFilterUIState,
    StatisticFilterRouteEvent,
    StatisticFilterStateManager>(stateManager) {

    companion object {
        /**
         * Equals the length of the "dd.MM.yy" pattern used by dateFormatter. Only input of exactly
         * this length is parsed.
         */
        private const val DATE_MAX_SYMBOLS = 8
        /**
         * Equals the length of "dd.MM", the day and month part alone.
         */
        private const val SYMBOLS_NUM_WITHOUT_YEAR_INPUT_DATE = 5
        private val yearFormatter = createDateFormatter("yy")
    }

    private var multiChoiceButtons: List<ButtonData>? = null
    private var chips: List<ChipData>? = null
    private var isCalendarShown = false
    private var creationDate: Date? = null
    private val dateFormatter = createDateFormatter("dd.MM.yy")

    override fun handleUIEvent(event: StatisticFilterUIEvent) {
        when (event) {
            is StatisticFilterUIEvent.Init -> handleInit(event)
            is StatisticFilterUIEvent.OnChipChecked -> handleChipChecked(event.chipId, event.isChecked)
            is StatisticFilterUIEvent.OnCheckBoxChecked -> handleCheckBoxChecked(event.id)
            is StatisticFilterUIEvent.InputDateChanged -> handleInputDateChanged(event.date)
            is StatisticFilterUIEvent.CalendarDateChanged -> handleCalendarDateChanged(event.date)
            is StatisticFilterUIEvent.Apply -> handleApply()
            is StatisticFilterUIEvent.Cancel -> handleCancel()
        }
    }

    /**
     * Null chips, date or buttons in the event keep the values already held, so a repeated Init
     * does not clear earlier selections.
     */
    private fun handleInit(event: StatisticFilterUIEvent.Init) {
        event.chips?.let { chips = it }
        event.creationDate?.let { creationDate = it }
        event.multiChoiceData?.let { multiChoiceButtons = it }
        isCalendarShown = event.isCalendarShown

        // The text field and the calendar both start from creationDate. With no date, both get
        // null.
        postUIState(
            stateManager.init(
                chipsTitle = event.chipsTitle,
                chips = chips,
                isCalendarShown = event.isCalendarShown,
                inputDate = creationDate?.let { dateFormatter.get()?.format(it) },
                calendarDate = creationDate,
                multiChoiceTitle = event.multiChoiceTitle,
                multiChoiceButtons = multiChoiceButtons
            )
        )
    }

    private fun handleChipChecked(stateId: Int, isChecked: Boolean) {
        // Mutates the shared ChipData object in place. It throws if Init supplied no chips or if
        // no chip has this id.
        chips!!.first { it.id == stateId }.isSelected = isChecked
        postUIState(
            stateManager.update(
                states = chips,
                isCalendarShown = isCalendarShown,
                inputDate = creationDate?.let { dateFormatter.get()?.format(it) },
                calendarDate = creationDate,
                multiChoiceButtons = multiChoiceButtons
            )
        )
    }

    private fun handleCheckBoxChecked(id: Int) {
        // Replaces the list with a copy in which only the matching button's isChecked is flipped.
        // The state manager reads that flag to enable Apply.
        multiChoiceButtons = multiChoiceButtons!!.map {
            if (it.buttonId == id) it.copy(isChecked = !it.isChecked)
            else it
        }
        postUIState(
            stateManager.update(
                states = chips,
                isCalendarShown = isCalendarShown,
                inputDate = creationDate?.let { dateFormatter.get()?.format(it) },
                calendarDate = creationDate,
                multiChoiceButtons = multiChoiceButtons
            )
        )
    }

    private fun handleInputDateChanged(date: String?) {
        // В кейсе вводу даты без года добавляем текущий год
        val inputDate = if (date != null && date.length == SYMBOLS_NUM_WITHOUT_YEAR_INPUT_DATE) {
            // For example, "05.03" becomes "05.03." plus the current year's two digits, giving 8
            // characters.
            date + "." + yearFormatter.get()?.format(Calendar.getInstance().timeInMillis)
        } else {
            date
        }

        // Lengths other than 8, such as partial typing like "05.0", are ignored here. Nothing is
        // posted for them.
        if (inputDate != null && inputDate.length == DATE_MAX_SYMBOLS) {
            val parsedDate = try {
                dateFormatter.get()?.parse(inputDate)
            } catch (e: ParseException) {
                null
            }

            // On a parse failure no state is posted and the previous creationDate stays.
            if (parsedDate != null) {
                creationDate = parsedDate
                // Passes the text exactly as typed, e.g. still "05.03", so the field is not
                // rewritten. The calendar gets the parsed date.
                postUIState(
                    stateManager.update(
                        states = chips,
                        isCalendarShown = isCalendarShown,
                        inputDate = date,
                        calendarDate = parsedDate,
                        multiChoiceButtons = multiChoiceButtons
                    )
                )
            }
        } else if (date.isNullOrEmpty()) {
            // Clearing the text drops the date for Apply but posts no new state.
            creationDate = null
        }
    }

    private fun handleCalendarDateChanged(date: Date?) {
        creationDate = date
        // The text field gets the picked date formatted as "dd.MM.yy", while the calendar item is
        // rebuilt with a null date.
        postUIState(
            stateManager.update(
                states = chips,
                isCalendarShown = isCalendarShown,
                inputDate = dateFormatter.get()?.format(date),
                calendarDate = null,
                multiChoiceButtons = multiChoiceButtons
            )
        )
    }

    private fun handleApply() {
        // Sends whatever selections are held now, including chips mutated in place.
        postRouteEvent(StatisticFilterRouteEvent.Finish(chips, creationDate, multiChoiceButtons))
    }

    private fun handleCancel() {
        // Cancel discards every selection by sending nulls instead of the held values.
        postRouteEvent(StatisticFilterRouteEvent.Finish(null, null, null))
    }
}
