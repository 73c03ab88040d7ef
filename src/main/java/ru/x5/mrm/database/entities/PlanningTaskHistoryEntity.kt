/*
 * One status record for a planning task. The id defaults to 0, so callers may omit it.
 */
package ru.x5.mrm.database.entities

import java.util.Date

class PlanningTaskHistoryEntity(
    val id: Int = 0,
    val taskId: String,
    val createdAt: Date,
    val status: String
)
