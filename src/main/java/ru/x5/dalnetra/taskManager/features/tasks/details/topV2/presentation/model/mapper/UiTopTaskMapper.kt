/*
 * Converts a domain top task into its UI model, copying most fields one to one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.UiTopTask

/**
 * departmentName is renamed to department, and mapNotNull drops products whose shelf status has no
 * UI form, so the UI list can be shorter than the domain one or empty.
 */
internal fun TopTask.toUiTopTask() = UiTopTask(
  id = id,
  priority = priority,
  deadline = deadline,
  shortDescription = shortDescription,
  state = state,
  department = departmentName,
  instruction = instruction,
  taskSystemCode = taskSystemCode,
  taskAssignee = taskAssignee,
  products = products.mapNotNull { it.toUiProduct() }
)
