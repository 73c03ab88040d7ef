/*
 * Holds a task block's mode and network; create-task flags default to false and both item lists
 * default to null.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.domain.model

data class TasksBlock(
    val mode: TasksBlockMode,
    val commercialNetwork: CommercialNetwork,
    val isCreateTaskAvailable: Boolean = false,
    val isCreateTaskDigitalCoreAvailable: Boolean = false,
    val sectionItems: List<TasksBlockSectionItem>? = null,
    val employeeItems: List<TasksBlockEmployeeItem>? = null
)
