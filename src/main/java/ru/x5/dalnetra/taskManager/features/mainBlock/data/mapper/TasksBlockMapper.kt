/*
 * Builds the domain TasksBlock from the two kinds of tasks-block API responses: an admin list of
 * worker sections with their filters, or an employee list of individual tasks. Each builder stamps
 * the matching mode and turns the raw commercial network string into a CommercialNetwork through
 * CommercialNetwork.create. Each passes only one of the two lists, so callers can merge blocks
 * afterwards with copy.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.data.mapper

import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.TasksBlockAdminResponse
import ru.x5.dalnetra.taskManager.features.mainBlock.data.api.response.TasksBlockEmployeeResponse
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlock
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockEmployeeItem
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockMode
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockSectionItem
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.WorkerType
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType

object TasksBlockMapper {
    /**
     * Maps each admin section one to one and keeps the list order. The section code is resolved
     * through WorkerType.create, and each filter is copied field by field into a
     * TasksBlockSectionItem.Filter.
     */
    fun mapSectionItems(
        sectionItems: List<TasksBlockAdminResponse>,
        commercialNetwork: String,
    ): TasksBlock =
        TasksBlock(
            mode = TasksBlockMode.ADMIN,
            commercialNetwork = CommercialNetwork.create(commercialNetwork),
            sectionItems = sectionItems.map { item ->
                TasksBlockSectionItem(
                    type = WorkerType.create(item.code),
                    name = item.name,
                    count = item.count,
                    filters = item.filters.map {
                        TasksBlockSectionItem.Filter(
                            id = it.id,
                            field = it.field,
                            type = it.type,
                            value = it.value,
                        )
                    },
                )
            },
        )

    /**
     * Maps each employee task in order. The raw task type goes through TaskType.create, and the
     * current state's code is stored as state next to its label. A null department becomes an
     * empty string, and a null bakery stays null; a present bakery goes through the bakery mapper.
     */
    fun mapEmployeeItems(
        items: List<TasksBlockEmployeeResponse.Task>,
        commercialNetwork: String,
    ): TasksBlock =
        TasksBlock(
            mode = TasksBlockMode.EMPLOYEE,
            commercialNetwork = CommercialNetwork.create(commercialNetwork),
            employeeItems = items.map { item ->
                TasksBlockEmployeeItem(
                    systemCode = item.systemCode,
                    taskId = item.taskId,
                    taskIdAura = item.taskIdAura,
                    taskType = TaskType.create(item.taskType),
                    name = item.name,
                    priority = item.priority,
                    deadline = item.deadline,
                    currentState = TasksBlockEmployeeItem.CurrentState(
                        label = item.currentState.label,
                        state = item.currentState.code,
                    ),
                    commentsCount = item.commentsCount,
                    attachmentsCount = item.attachmentsCount,
                    assignee = item.assignee?.let {
                        // A missing assignee stays null rather than producing an empty Assignee.
                        TasksBlockEmployeeItem.Assignee(
                            name = it.name,
                            photo = it.photo,
                        )
                    },
                    department = item.department.orEmpty(),
                    bakery = item.bakery?.toDomain(),
                )
            }
        )
}
