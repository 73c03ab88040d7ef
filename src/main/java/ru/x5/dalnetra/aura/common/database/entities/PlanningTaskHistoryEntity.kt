/*
 * Holds one status entry in a planning task's history; id defaults to 0 when not given.
 */
package ru.x5.dalnetra.aura.common.database.entities

@Deprecated("")
class PlanningTaskHistoryEntity(
    val id: Int = 0,
    val taskId: String,
    val createdAt: String,
    val status: String
)
