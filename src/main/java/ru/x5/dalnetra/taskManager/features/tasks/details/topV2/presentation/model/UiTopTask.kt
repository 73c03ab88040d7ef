/*
 * Holds a top task's details in the form the presentation layer shows them, built from the domain
 * TopTask by toUiTopTask.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct

/**
 * A plain class rather than a data class, so instances compare by identity; department,
 * instruction and taskAssignee may be null.
 */
class UiTopTask(
  val id: String,
  val priority: TaskPriority,
  val deadline: LocalDateTime,
  val shortDescription: String,
  val state: TaskState,
  val department: String?,
  val instruction: String?,
  val products: List<UiTopTaskProduct>,
  val taskSystemCode: TaskSystemCode,
  val taskAssignee: TaskAssignee?,
)
