package ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.mapper

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.api.response.TasksListResponse
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.Task

object TaskMapper {
    /**
     * As an operator invoke on an object, callers write TaskMapper(task) as if calling a function.
     */
    operator fun invoke(task: TasksListResponse.Task) = Task(
        systemCode = task.systemCode,
        taskId = task.taskId,
        taskIdAura = task.taskIdAura,
        taskType = TaskType.create(task.taskType),
        name = task.name,
        priority = task.priority,
        deadline = task.deadline,
        isCompletedOnTime = task.isCompletedOnTime,
        currentState = Task.CurrentState(
            label = task.currentState.label,
            state = task.currentState.code
        ),
        commentsCount = task.commentsCount,
        attachmentsCount = task.attachmentsCount,
        assignee = task.assignee?.let {
            // A missing assignee gives null rather than an empty Assignee, while a missing
            // department below becomes an empty string; pluCount is stored as priceCheckCountPlu.
            Task.Assignee(
                name = it.name,
                photo = it.photo
            )
        },
        department = task.department.orEmpty(),
        bakery = task.bakery?.toDomain(),
        priceCheckCountPlu = task.pluCount
    )
}
