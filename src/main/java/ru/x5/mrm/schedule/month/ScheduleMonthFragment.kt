/*
 * Shows one employee's schedule for a single month as a calendar, with a row for the nearest
 * vacation. On its first show the fragment posts a load event built from its arguments. The
 * Koin-resolved view model answers with a ScheduleMonthUIState, and handleUiData turns that state
 * into the calendar and the vacation row. The arguments must be set through create, because both
 * getters read requireArguments on every access.
 */
package ru.x5.mrm.schedule.month

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseFragment
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.ktx.gone
import ru.x5.mrm.core.ktx.toDefaultCapitalize
import ru.x5.mrm.core.ktx.visible
import ru.x5.mrm.schedule.databinding.FragmentScheduleMonthBinding
import ru.x5.mrm.schedule.month.calendar.MonthViewContainer
import ru.x5.mrm.schedule.month.calendar.ScheduleDay
import ru.x5.mrm.schedule.month.calendar.ScheduleDayBinder
import ru.x5.mrm.schedule.ui.pageadapter.FragmentPageType

class ScheduleMonthFragment : BaseFragment<ScheduleMonthUIEvent, ScheduleMonthUIState, Any, FragmentScheduleMonthBinding>() {

    companion object {
        const val SCHEDULE_MONTH_EMPLOYEE_ID_KEY = "schedule_month_employee_id_key"
        const val SCHEDULE_MONTH_TYPE_KEY = "schedule_month_type"

        /**
         * Stores the page type as a Serializable, so the getter below must cast it back to
         * FragmentPageType.
         */
        fun create(employeeId: Int, type: FragmentPageType): ScheduleMonthFragment {
            val fragment = ScheduleMonthFragment()
            val args = Bundle().apply {
                putInt(SCHEDULE_MONTH_EMPLOYEE_ID_KEY, employeeId)
                putSerializable(SCHEDULE_MONTH_TYPE_KEY, type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * getInt falls back to 0 when the key is absent, so only create guarantees a real id.
     */
    private val employeeId: Int
        get() = requireArguments().getInt(SCHEDULE_MONTH_EMPLOYEE_ID_KEY)

    private val type: FragmentPageType
        get() = requireArguments().getSerializable(SCHEDULE_MONTH_TYPE_KEY) as FragmentPageType

    override fun setViewModel(): BaseViewModel<ScheduleMonthUIEvent, ScheduleMonthUIState, Any, *> =
        getViewModel<ScheduleMonthViewModel>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentScheduleMonthBinding =
        FragmentScheduleMonthBinding.inflate(layoutInflater)

    override fun onFirstShow() {
        super.onFirstShow()
        // The result does not come back here; it arrives later through handleUiData.
        postEvent(ScheduleMonthUIEvent.LoadSchedule(employeeId, type))
    }

    override fun handleUiData(data: ScheduleMonthUIState) {
        super.handleUiData(data)

        // The initial state has no days, so nothing is drawn until a schedule arrives. While the
        // schedule is still empty, a vacation-only update is ignored as well. Every non-empty
        // state sets up the calendar again.
        if (data.schedule.isEmpty()) return
        initCalendar(data.schedule)
        showVacation(data.vacation)
    }

    private fun initCalendar(schedule: List<ScheduleDay>) {
        // For example, in January 2024 NEXT_MONTH gives February 2024. Passing this month as both
        // start and end shows exactly one month. The month is computed from the clock separately
        // from the interactor.
        val currentMonth = when (type) {
            FragmentPageType.CURRENT_MONTH -> YearMonth.now()
            FragmentPageType.NEXT_MONTH -> YearMonth.now().plusMonths(1)
        }
        // The week starts on the day the device locale prescribes.
        val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        binding.scheduleCalendar.setup(currentMonth, currentMonth, firstDayOfWeek)
        binding.scheduleCalendar.dayBinder = ScheduleDayBinder(schedule)

        binding.scheduleCalendar.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                // The header uses currentMonth rather than the bound month, which matches only
                // because a single month is set up.
                container.monthName?.text = currentMonth.month.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()).toDefaultCapitalize()
            }
        }
    }

    private fun showVacation(vacation: String?) {

        // A null vacation hides both the label and the value.
        if (vacation == null) {
            binding.scheduleVacationValue.gone()
            binding.scheduleVacation.gone()
        } else {
            binding.scheduleVacationValue.text = vacation
            binding.scheduleVacationValue.visible()
            binding.scheduleVacation.visible()
        }
    }
}
