/*
 * Domain model of one planning task, with optional assignee details and a status history sorted by
 * nothing beyond its source order.
 */
package ru.x5.mrm.planningTasks.list.domain

import java.util.Date
import ru.x5.mrm.planningTasks.details.domain.Status

class Task(
    val id: String,
    val name: String,
    val description: String,
    val date: Date,
    val employeeId: Int?,
    val employeeName: String?,
    val employeePhoto: String?,
    val isPast: Boolean,
    val history: List<Pair<Date, Status>>
)
