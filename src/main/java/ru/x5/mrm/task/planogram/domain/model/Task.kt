/*
 * Immutable snapshot of one planogram task: its deadline, priority, state, assignee, descriptions
 * and comments, plus planogram info and the segment, shelf and item hierarchy the task covers.
 */
package ru.x5.mrm.task.planogram.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.StateType

/**
 * Only segments has a default, so every other field, comments included, must be passed;
 * instruction is the only nullable one.
 */
data class Task(
    val taskId: String,
    val deadLine: LocalDateTime,
    val priority: Priority,
    val name: String,
    val shortDescription: String,
    val fullDescription: String,
    val state: StateType,
    val departmentId: Int,
    val instruction: String?,
    val assignedTo: AssignedTo,
    val planogramInfo: PlanogramInfo,
    val segments: List<Segment> = listOf(),
    val comments: List<Comment>
)
