/*
 * Shelf row of a task planogram, tied to its segment by segmentId; it compares by identity.
 */
package ru.x5.mrm.database.entities

class PlanogramTaskPlanogramShelfEntity(
    val taskId: String,
    val planogramId: Int,
    val segmentId: Int,
    val id: Int,
    val compositeId: String,
    val parentCompositeId: String
)
