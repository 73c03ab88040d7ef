/*
 * Runs the state of a date-range picker calendar: the visible month, the two range ends, the
 * optional bounds and the grid cells for the visible month. Month intents move the visible month,
 * clamped to the state's minMonth and maxMonth, and rebuild the cells through recalc. Select taps
 * build the range: the first tap sets the start and the second closes it through normalizeRange.
 * Apply sends the finished range to onOutput without changing the state. Analytics are injected
 * with the screen as a parameter and tied to the component lifecycle in init.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.analytics.CalendarBottomSheetAnalytics
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.CalendarDatePickerLogic
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.common.YearMonth
import ru.x5.dalnetra.reporting.presentation.components.common.ui.calendar.normalizeRange

internal class DefaultCalendarDatePickerComponent(
    componentContext: ComponentContext,
    initialFrom: LocalDate?,
    initialTo: LocalDate?,
    minDate: LocalDate?,
    maxDate: LocalDate?,
    firstDayOfWeek: DayOfWeek = DayOfWeek.MONDAY,
    screen: ReportingScreen,
    private val onOutput: (CalendarDatePickerComponent.Output) -> Unit,
) : DefaultMviComponent<CalendarDatePickerComponent.Intent, CalendarDatePickerComponent.State, CalendarDatePickerComponent.Effect>(
    componentContext,
    initialState = run {
        // Start on the month of the initial selection, or the current month if there is none
        val anchor = initialFrom ?: initialTo
        /**
         * If only initialTo is given, its year and month choose the first visible month, and the
         * cells are built for that same month.
         */
        val current = if (anchor != null) YearMonth(anchor.year, anchor.month.number) else YearMonth.now()
        CalendarDatePickerComponent.State(
            currentMonth = current,
            from = initialFrom,
            to = initialTo,
            minDate = minDate,
            maxDate = maxDate,
            firstDayOfWeek = firstDayOfWeek,
            cells = CalendarDatePickerLogic.monthCells(current, firstDayOfWeek),
        )
    },
), CalendarDatePickerComponent {

    // The analytics object is resolved lazily through Koin, with screen passed as the injection
    // parameter.
    private val analytics: CalendarBottomSheetAnalytics by inject {
        parametersOf(screen)
    }

    init {
        setupLifecycleAnalyticEvents(analytics)
    }

    override fun handleIntent(intent: CalendarDatePickerComponent.Intent) {
        when (intent) {
            CalendarDatePickerComponent.Intent.PrevMonth ->
                updateState { setMonthBounded(it, it.currentMonth.shiftMonth(-1)) }

            CalendarDatePickerComponent.Intent.NextMonth ->
                updateState { setMonthBounded(it, it.currentMonth.shiftMonth(1)) }

            is CalendarDatePickerComponent.Intent.Select ->
                updateState { s ->
                    // First tap starts a new range; second tap closes it
                    when {
                        // A tap with nothing selected, or with a full range already selected,
                        // discards the old range and makes the tapped date the new start.
                        s.from == null || (s.from != null && s.to != null) -> {
                            analytics.setStartDate()
                            s.copy(from = intent.date, to = null)
                        }

                        s.to == null -> {
                            // The stored start and the tapped date go to normalizeRange, and the
                            // pair it returns becomes from and to, so to is set after this. No
                            // analytics event is sent for this tap.
                            val (normalizedFrom, normalizedTo) = normalizeRange(s.from, intent.date)
                            s.copy(from = normalizedFrom, to = normalizedTo)
                        }

                        else -> s
                    }
                }


            CalendarDatePickerComponent.Intent.Apply -> {
                val s = state.value
                val start = s.from
                // With only a start selected, the end falls back to the start, so one tapped day
                // is applied as a one-day range; with no start, nothing is emitted.
                val end = s.to ?: s.from
                if (start != null && end != null) {
                    val (normalizedFrom, normalizedTo) = normalizeRange(start, end)
                    // The end-date event is logged only when a range is actually sent through
                    // onOutput.
                    analytics.setEndDate()
                    onOutput(CalendarDatePickerComponent.Output.Applied(normalizedFrom, normalizedTo))
                }
            }

            is CalendarDatePickerComponent.Intent.SetSelected ->
                updateState { it.copy(from = intent.from, to = intent.to) }
        }
    }

    private fun setMonthBounded(
        state: CalendarDatePickerComponent.State,
        target: YearMonth,
    ): CalendarDatePickerComponent.State {
        val min = state.minMonth
        val max = state.maxMonth

        // For example, PrevMonth while already showing minMonth gives a target before min, which
        // is clamped back to min. That equals currentMonth, so the state is returned unchanged and
        // no cells are rebuilt.
        val bounded = when {
            min != null && target < min -> min
            max != null && target > max -> max
            else -> target
        }
        if (bounded == state.currentMonth) return state
        return state.copy(currentMonth = bounded)
            .recalc()
    }

    // cells must follow currentMonth; any month change without this leaves the grid showing
    // the old month.
    private fun CalendarDatePickerComponent.State.recalc(): CalendarDatePickerComponent.State =
        copy(cells = CalendarDatePickerLogic.monthCells(currentMonth, firstDayOfWeek))
}
