/*
 * Turns domain tasks into the list's UI state. Tasks are sorted by date, newest first when isPast
 * and oldest first otherwise, then grouped by a month-and-year string. The groups are flattened
 * into one title item per month followed by that month's cards. The result replaces items in the
 * kept state and is also returned wrapped in ResultWrapper.Data. Formatters are per-thread
 * SimpleDateFormat instances, because one SimpleDateFormat must not be shared across threads.
 */
package ru.x5.mrm.planningTasks.list.ui

import java.text.SimpleDateFormat
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.toDefaultCapitalize
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.planningTasks.PlanningTasksCardItem
import ru.x5.mrm.planningTasks.list.domain.Task
import ru.x5.mrm.planningTasks.list.ui.model.PlanningTasksListUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PlanningTasksListStateManager(
    resourceDelegate: ResourceDelegate
) : BaseStateManager<PlanningTasksListUIState>() {

    /**
     * Shown as the card's name when a task has no employee name.
     */
    private val notAssigned by resourceDelegate.lazyString(R.string.not_assigned)

    private val monthTopMargin by resourceDelegate.lazyDimension(ru.x5.mrm.planningTasks.R.dimen.planning_tasks_month_top_padding)
    private val monthBottomMargin by resourceDelegate.lazyDimension(ru.x5.mrm.planningTasks.R.dimen.planning_tasks_month_bottom_padding)
    private val monthStartMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * createTasks changes only items through copy, so other fields of the current state are kept.
     */
    override var state = PlanningTasksListUIState()

    private val dateFormatterDayMonth: ThreadLocal<SimpleDateFormat> = createDateFormatter("dd MMMM")
    private val dateFormatterMonth: ThreadLocal<SimpleDateFormat> = createDateFormatter("LLLL yyyy")

    fun createTasks(
        isPast: Boolean,
        tasks: List<Task>,
    ): ResultWrapper.Data<PlanningTasksListUIState> {
        val items = mutableListOf<AdapterItem>()

        val temp = tasks.groupBy {
            dateFormatterMonth.get().format(it.date)
        }.values

        val tempFuture = mutableListOf<Task>()

        // groupBy keeps the order in which keys first appear and the order of tasks within each
        // group, so the flattened tempFuture stays in date order; for example, past tasks dated 3
        // Mar, 20 Feb and 15 Mar become 15 Mar, 3 Mar, 20 Feb.
        if (isPast) {
            tasks
                .sortedByDescending { it.date }
                .groupBy { dateFormatterMonth.get()?.format(it.date) }
                .values
                .forEach {
                    tempFuture.addAll(it)
                }
        } else {
            tasks
                .sortedBy { it.date }
                .groupBy { dateFormatterMonth.get()?.format(it.date) }
                .values
                .forEach {
                    tempFuture.addAll(it)
                }
        }


        // Months follow the sort direction, so the latest month comes first on a past page. The
        // key includes the year, so March of two different years gives two headings.
        val tasksByMonthFuture = tempFuture.groupBy { getMonthNameByTask(it) }


        tasksByMonthFuture.keys.forEach { month ->
            items.add(
                TitleItem(
                    title = month.toDefaultCapitalize(),
                    margins = Margins(
                        top = monthTopMargin,
                        bottom = monthBottomMargin,
                        start = monthStartMargin
                    )
                )
            )

            // Each group is already in order, so this sort repeats the outer order within one
            // month.
            tasksByMonthFuture[month]?.let {
                if (isPast) it.sortedByDescending { task -> task.date } else it.sortedBy { task -> task.date }
            }?.forEach { task ->
                items.add(
                    PlanningTasksCardItem(
                        taskId = task.id,
                        taskDescription = task.name,
                        date = dateFormatterDayMonth.get()?.format(task.date)!!,
                        name = task.employeeName ?: notAssigned,
                        profileAvatarUrl = task.employeePhoto
                    )
                )

            }
        }

        state = state.copy(
            items = items
        )

        // The same state that was stored is returned, so the caller and later reads of state see
        // the same items.
        return ResultWrapper.Data(state)
    }

    private fun getMonthNameByTask(task: Task) =
        dateFormatterMonth.get()?.format(task.date)!!


}
