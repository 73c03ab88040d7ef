/*
 * Converts the network counters response into the data-layer counters model, copying the total,
 * in-progress, reopened and new counts field by field for both the myTasks and storeTasks groups.
 */
package ru.x5.mrm.task.list.data.repository.mapper

import ru.x5.mrm.task.list.data.api.response.TaskListCountersResponse
import ru.x5.mrm.task.list.data.repository.model.DataTaskListCounter
import ru.x5.mrm.task.list.data.repository.model.DataTaskListCounters

/**
 * As a stateless object implementing a function type, it can be passed wherever a
 * (TaskListCountersResponse) -> DataTaskListCounters function is expected.
 */
internal object TaskListCountersResponseToDataTaskListCountersMapper : (TaskListCountersResponse) -> DataTaskListCounters {

    override fun invoke(
        response: TaskListCountersResponse
    ): DataTaskListCounters {
        return DataTaskListCounters(
            myTasks = DataTaskListCounter(
                total = response.myTasks.total,
                inProgress = response.myTasks.inProgress,
                reopened = response.myTasks.reopened,
                new = response.myTasks.new,
            ),
            storeTasks = DataTaskListCounter(
                total = response.storeTasks.total,
                inProgress = response.storeTasks.inProgress,
                reopened = response.storeTasks.reopened,
                new = response.storeTasks.new,
            )
        )
    }
}
