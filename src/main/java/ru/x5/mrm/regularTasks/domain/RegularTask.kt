/*
 * Immutable domain model of a regular task together with its comments and assignee, assembled from
 * stored entities by TaskMapper.
 */
package ru.x5.mrm.regularTasks.domain

import java.time.LocalDateTime

import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.StateType

/**
 * Priority and state are already converted to enums here, and only name and instruction are
 * nullable.
 */
class RegularTask(
    val id: String,
    val name: String?,
    val department: Int,
    val deadLine: LocalDateTime,
    val priority: Priority,
    val fullDescription: String,
    val shortDescription: String,
    val state: StateType,
    val instruction: String?,
    val comments: List<Comment>,
    val assignedTo: AssignedTo,
)
