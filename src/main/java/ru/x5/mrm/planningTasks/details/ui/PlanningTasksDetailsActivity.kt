/*
 * Screen for one planning task: it reads the task id from its launch intent, sends it to the view
 * model as an Init event, and renders the list items the view model publishes. Clicks in the list
 * and results from the date and employee pickers all go back as UI events. The view model answers
 * with route events that open a picker or close the screen. getIntent builds the launch intent,
 * storing the id under the key the screen later reads.
 */
package ru.x5.mrm.planningTasks.details.ui

import android.content.Context
import android.content.Intent

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward

import java.util.Calendar
import java.util.Date

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.core.AppRouter
import ru.x5.mrm.core.adapter.titleAdapterDelegate
import ru.x5.mrm.core.adapter.diff.DiffAdapter
import ru.x5.mrm.core.ktx.showDatePicker
import ru.x5.mrm.core.model.EmployeeSelectionParameters
import ru.x5.mrm.delegates.planningTasks.planningTasksDetailsDelegate
import ru.x5.mrm.delegates.planningTasks.planningTasksHistoryCardDelegate
import ru.x5.mrm.planningTasks.databinding.ActivityPlanningTasksDetailsBinding
import ru.x5.mrm.planningTasks.details.ui.model.PlanningTasksDetailsRouteEvent
import ru.x5.mrm.planningTasks.details.ui.model.PlanningTasksDetailsUIEvent
import ru.x5.mrm.planningTasks.details.ui.model.PlanningTasksDetailsUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.mainLazy

class PlanningTasksDetailsActivity :
    BaseActivity<PlanningTasksDetailsUIEvent, PlanningTasksDetailsUIState, PlanningTasksDetailsRouteEvent, ActivityPlanningTasksDetailsBinding>() {

    private val router: AppRouter by inject()

    /**
     * Registered in a field initializer so it exists before the activity is started, as the
     * Activity Result API requires; a null result, such as a cancelled selection, posts nothing.
     */
    private val openEmployeeSelection =
        registerForActivityResult(router.contractEmployeeSelection()) {
            it?.let { postEvent(PlanningTasksDetailsUIEvent.EmployeesSelected(it.toList())) }
        }

    /**
     * One adapter holds the details card, title rows and history cards; the details card's edit
     * buttons only post events and leave the decision to the view model.
     */
    private val rvAdapter: DiffAdapter by mainLazy {
        DiffAdapter(
            planningTasksDetailsDelegate(
                editDateClick = { postEvent(PlanningTasksDetailsUIEvent.EditDateEvent) },
                editEmployeeClick = { postEvent(PlanningTasksDetailsUIEvent.EditEmployee) }),
            titleAdapterDelegate(),
            planningTasksHistoryCardDelegate()
        )
    }

    override fun setViewModel() = getViewModel<PlanningTasksDetailsViewModel>()

    override fun setViewBinding() = ActivityPlanningTasksDetailsBinding.inflate(layoutInflater)

    override fun onFirstShow() {
        super.onFirstShow()
        // If the activity was started without the extra, Init receives null.
        postEvent(PlanningTasksDetailsUIEvent.Init(intent.extras?.getString(TASK_ID)))
    }

    override fun initViews() {
        super.initViews()
        binding.apply {
            // Toolbar navigation follows the same path as the system back action.
            toolbar.setNavigationOnClickListener { onBackPressed() }
            detailsRv.adapter = rvAdapter
        }
    }

    override fun handleUiData(data: PlanningTasksDetailsUIState) {
        // A state without items leaves the list as it is.
        data.items?.let { rvAdapter.setItems(it) }
    }

    override fun handleRouteEvent(event: PlanningTasksDetailsRouteEvent) {
        when (event) {
            is PlanningTasksDetailsRouteEvent.ChooseDate -> showDatePicker(event.date)
            is PlanningTasksDetailsRouteEvent.Finish -> finish()
            is PlanningTasksDetailsRouteEvent.ChooseEmployee -> {
                // Single choice among all the store's employees.
                openEmployeeSelection.launch(
                    EmployeeSelectionParameters(
                        selectedEmployees = event.chosenEmployeeId,
                        departmentIds = emptyList(),
                        isMultiChoice = false
                    )
                )
            }
        }
    }

    private fun showDatePicker(date: Date) {
        // The picked date is sent to the view model rather than applied here.
        val onDateSelected: (selectedDate: Date) -> Unit = {
            postEvent(PlanningTasksDetailsUIEvent.DatePickerResult(it))
        }

        val header = getString(R.string.choose_date_range)

        // Only dates starting from yesterday can be chosen
        val constraintsBuilder: CalendarConstraints.Builder =
            CalendarConstraints.Builder().apply {
                val calendar = Calendar.getInstance()
                // Moves the current moment back one calendar day, keeping the time of day; the
                // validator then accepts days from that point forward.
                calendar.add(Calendar.DAY_OF_MONTH, -1)
                setValidator(DateValidatorPointForward.from(calendar.timeInMillis))
            }
        date.showDatePicker(
            fragmentManager = supportFragmentManager,
            dateSelected = onDateSelected,
            title = header,
            calendarConstraints = constraintsBuilder.build()
        )
    }

    companion object {
        /**
         * Key shared by getIntent and onFirstShow; both must use it for the id to arrive.
         */
        private const val TASK_ID = "task_id"

        fun getIntent(context: Context, taskId: String): Intent {
            return Intent(context, PlanningTasksDetailsActivity::class.java).putExtra(
                TASK_ID,
                taskId
            )
        }
    }
}
