package ru.x5.mrm.task.list.domain.mapper

import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.list.data.repository.model.DataTaskListCounters
import ru.x5.mrm.task.list.domain.model.TaskListCounter
import ru.x5.mrm.task.list.domain.model.TaskListCounters

object DataTaskListCountersToTaskListCountersMapper : (DataTaskListCounters) -> TaskListCounters {
    override fun invoke(dataCounters: DataTaskListCounters): TaskListCounters {
        // byState keys only NEW, PROGRESS and REOPENED, so other states give null on lookup.
        // total is copied as given, not summed from the three, so the two need not agree.
        return TaskListCounters(
            employeeTasks = TaskListCounter(
                total = dataCounters.myTasks.total,
                byState = mapOf(
                    TaskState.NEW to dataCounters.myTasks.new,
                    TaskState.PROGRESS to dataCounters.myTasks.inProgress,
                    TaskState.REOPENED to dataCounters.myTasks.reopened,
                ),
            ),
            storeTasks = TaskListCounter(
                total = dataCounters.storeTasks.total,
                byState = mapOf(
                    TaskState.NEW to dataCounters.storeTasks.new,
                    TaskState.PROGRESS to dataCounters.storeTasks.inProgress,
                    TaskState.REOPENED to dataCounters.storeTasks.reopened,
                )
            ),
        )
    }
}
