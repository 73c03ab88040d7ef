/*
 * Turns a page of domain tasks and optional counters into task list screen state and keeps the
 * latest result. update recomputes every field from its arguments, stores the new state and
 * returns it. The paging event passes through unchanged, while items become a flat list of
 * per-state headers mixed with mapped tasks. Missing counters give zero totals and zero header
 * counts.
 */
package ru.x5.mrm.task.list.model

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.department.ui.model.mapper.UiDepartmentMapper
import ru.x5.mrm.pagination.base.PagingEvent
import ru.x5.mrm.pagination.base.PagingLoadState
import ru.x5.mrm.pagination.base.PagingState
import ru.x5.mrm.pagination.ui.model.PagingUiState
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskPriorityMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskStateMapper
import ru.x5.mrm.task.common.ui.model.mapper.UiTaskTypeMapper
import ru.x5.mrm.task.list.domain.model.Task
import ru.x5.mrm.task.list.domain.model.TaskListCounters
import ru.x5.mrm.task.list.ui.model.UiTask

class TaskListStateManager : BaseStateManager<TaskListUIState>() {

    /**
     * Starting state before any update: a loading refresh and zero totals.
     */
    override var state = TaskListUIState(
        pagingState = PagingUiState(PagingEvent.Refresh(PagingLoadState.Loading)),
        isStoreTasks = false,
        myTaskCount = 0,
        storeTaskCount = 0
    )

    /**
     * isStoreTasks chooses which counter group feeds the header counts. Both totals always come
     * from counters.
     */
    fun update(
        tasksPagingData: PagingState<Task>,
        isStoreTasks: Boolean,
        counters: TaskListCounters?
    ): TaskListUIState {
        val currentState = state

        val newState = currentState.copy(
            pagingState = mapTasksPagingData(
                tasksPagingData = tasksPagingData,
                isStoreTasks = isStoreTasks,
                counters = counters
            ),
            isStoreTasks = isStoreTasks,
            myTaskCount = counters?.employeeTasks?.total ?: 0,
            storeTaskCount = counters?.storeTasks?.total ?: 0
        )
        state = newState
        return state
    }

    /**
     * Items go into a Compose snapshot state list so the UI can observe them.
     */
    private fun mapTasksPagingData(
        tasksPagingData: PagingState<Task>,
        isStoreTasks: Boolean,
        counters: TaskListCounters?
    ): PagingUiState<UiTaskListItem> {
        return PagingUiState(
            event = tasksPagingData.event,
            items = tasksPagingData.items.mapToUiTaskItems(isStoreTasks, counters)
                .toMutableStateList()
        )
    }

    /**
     * Walks the tasks in their given order and emits a header before a task whenever its state is
     * counted and differs from the previous task's. For example, states NEW, NEW, PROGRESS give
     * header NEW, task, task, header PROGRESS, task. A later NEW after other states gets a second
     * NEW header, so one header per state needs input sorted by state.
     */
    private fun List<Task>.mapToUiTaskItems(
        isStoreTasks: Boolean,
        counters: TaskListCounters?
    ): List<UiTaskListItem> {
        // Starts as null so the first task in a counted state gets a header.
        var previousTaskState: TaskState? = null
        return buildList {
            this@mapToUiTaskItems.forEach { task: Task ->
                // A header with the state's counter opens each run of tasks in a counted state
                if (previousTaskState != task.state && task.state in countedTaskStates) {
                    // Null when counters are absent.
                    val counter = if (isStoreTasks) counters?.storeTasks else counters?.employeeTasks
                    add(
                        UiTaskListItem(
                            header = UiTaskListHeader(
                                type = UiTaskStateMapper(task.state),
                                count = counter?.byState?.get(task.state) ?: 0
                            )
                        )
                    )
                }

                add(
                    UiTaskListItem(
                        task = task.mapToUiTask()
                    )
                )

                // Also updated for uncounted states, so a counted state that follows one gets a
                // new header.
                previousTaskState = task.state
            }
        }
    }

    /**
     * Copies fields one to one, maps description to name, and converts type, department, priority
     * and state through their UI mappers.
     */
    private fun Task.mapToUiTask(): UiTask {
        return UiTask(
            id = id,
            name = description,
            type = UiTaskTypeMapper(type),
            department = UiDepartmentMapper(department),
            productsCount = productsCount,
            deadline = deadline,
            priority = UiTaskPriorityMapper(priority),
            employeeId = employeeId,
            employeeName = employeeName,
            state = UiTaskStateMapper(state),
            isAttachmentRequired = isAttachmentRequired,
            isCommentRequired = isCommentRequired,
            isPositionCommentRequired = isPositionCommentRequired
        )
    }
}
