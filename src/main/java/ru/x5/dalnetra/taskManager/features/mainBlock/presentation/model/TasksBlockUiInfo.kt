/*
 * Bundles the state the tasks block renders: its mode, commercial network and create-task button
 * type, plus optional section and employee button lists.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.model

import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockMode
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.model.TaskCardInfo
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

/**
 * Both button lists default to null, which is distinct from an empty list, and
 * hasHiddenEmployeeItems defaults to false.
 */
data class TasksBlockUiInfo(
    val mode: TasksBlockMode,
    val commercialNetwork: CommercialNetwork,
    val typeCreateTaskButton: TypeCreateButton,
    val sectionButtons: List<TasksBlockSectionButton>? = null,
    val employeeButtons: List<TaskCardInfo>? = null,
    val hasHiddenEmployeeItems: Boolean = false
)
