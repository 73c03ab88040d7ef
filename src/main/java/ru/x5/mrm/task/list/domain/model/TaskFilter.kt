package ru.x5.mrm.task.list.domain.model

import ru.x5.mrm.task.common.domain.model.TaskPriority

/**
 * All three sets default to empty, so TaskFilter() reports isNotEmpty as false.
 */
data class TaskFilter(
    val departmentIds: Set<Int> = emptySet(),
    val employeeIds: Set<Int> = emptySet(),
    val priorities: Set<TaskPriority> = emptySet(),
) {
    // Если значение == true, то пользователь указал какие-то параметры фильтра
    val isNotEmpty: Boolean
        get() = departmentIds.isNotEmpty() || employeeIds.isNotEmpty() || priorities.isNotEmpty()
}
