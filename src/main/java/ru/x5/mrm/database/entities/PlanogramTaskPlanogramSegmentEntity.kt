/*
 * Segment row of a task planogram; as a plain class it compares by identity.
 */
package ru.x5.mrm.database.entities

class PlanogramTaskPlanogramSegmentEntity(
    val taskId: String,
    val planogramId: Int,
    val id: Int,
    val compositeId: String,
    val parentCompositeId: String
)
