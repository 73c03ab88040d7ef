/*
 * Holds one task in domain form, with its type already resolved to an enum; completionDateTime may
 * be null.
 */
package ru.x5.mrm.managerTaskListGk.list.ui.domain

import java.time.LocalDateTime
import ru.x5.mrm.managerTaskListGk.list.ui.domain.model.TaskGkType

class TaskGk(
    val id: Long,
    val name: String,
    val type: TaskGkType,
    val isActive: Boolean,
    val creationDateTime: LocalDateTime,
    val deadline: LocalDateTime,
    val completionDateTime: LocalDateTime?
)
