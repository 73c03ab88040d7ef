/*
 * Turns a Task into the item list of the details screen's UI state: a details card, a work-history
 * title, then one card per history entry. Each updateTask call replaces the items in the stored
 * state and returns that same state, wrapped, for the caller to post. The label strings and the
 * margin are resolved through resourceDelegate only when first used.
 */
package ru.x5.mrm.planningTasks.details.ui

import java.util.Date

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.TitleItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.planningTasks.PlanningTasksDetailsItem
import ru.x5.mrm.delegates.planningTasks.PlanningTasksHistoryCardItem
import ru.x5.mrm.planningTasks.details.domain.Status
import ru.x5.mrm.planningTasks.details.ui.model.PlanningTasksDetailsUIState
import ru.x5.mrm.planningTasks.list.domain.Task
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class PlanningTasksDetailsStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<PlanningTasksDetailsUIState>() {

    /**
     * These are lazy, so resources are read on first use, not at construction.
     */
    private val dateTitle by resourceDelegate.lazyString(R.string.date)
    private val selectEmployee by resourceDelegate.lazyString(R.string.select_employee)

    private val workHistory by resourceDelegate.lazyString(R.string.work_history)
    /**
     * updateTask applies this one value to the start, end and top margins of the history title.
     */
    private val workHistoryMargin by resourceDelegate.lazyDimension(
        ru.x5.mrm.planningTasks.R.dimen.details_history_title_padding
    )

    override var state: PlanningTasksDetailsUIState = PlanningTasksDetailsUIState()

    private val dateFormatter = createDateFormatter("dd-MM-yyyy")
    private val historyDateFormatter = createDateFormatter("dd.MM.yyyy HH:mm")

    /**
     * Items are ordered as the details card, then the title, then the history cards in the same
     * order as task.history. When employeeName is null, the select-employee prompt is shown
     * instead. Editing is allowed only for tasks that are not past. The date is rendered as
     * two-digit day, two-digit month and four-digit year, joined by dashes.
     */
    fun updateTask(task: Task): ResultWrapper.Data<PlanningTasksDetailsUIState> {
        state = state.copy(
            items = listOf(
                PlanningTasksDetailsItem(
                    taskName = task.name,
                    taskDescription = task.description,
                    dateTitle = "$dateTitle:",
                    date = dateFormatter.get()!!.format(task.date),
                    profileName = task.employeeName ?: selectEmployee,
                    isEditable = !task.isPast,
                    profileAvatarUrl = task.employeePhoto,
                ),
                TitleItem(
                    title = workHistory,
                    margins = Margins(
                        start = workHistoryMargin,
                        end = workHistoryMargin,
                        top = workHistoryMargin
                    )
                )
            ).toMutableList().apply {
                addAll(createHistoryItems(task.history))
            }
        )
        // This returns the state object just stored in state, not a separate copy.
        return ResultWrapper.Data(value = state)
    }

    /**
     * Each (date, status) pair becomes one card. The status label is looked up by its resource id,
     * and the date includes the time to the minute. An empty history adds no cards, so only the
     * details card and the title remain.
     */
    private fun createHistoryItems(pairList: List<Pair<Date, Status>>): List<AdapterItem> =
        pairList.map { (date, status) ->
            PlanningTasksHistoryCardItem(
                status = resourceDelegate.getString(status.strRsId),
                date = historyDateFormatter.get()!!.format(date),
            )
        }
}
