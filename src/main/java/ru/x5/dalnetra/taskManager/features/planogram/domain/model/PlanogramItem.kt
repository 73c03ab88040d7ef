/*
 * Planogram record with its id, name, schemogram flag and segment list.
 */
package ru.x5.dalnetra.taskManager.features.planogram.domain.model

class PlanogramItem(
    val isSchemogram: Boolean,
    val itemId: String,
    val name: String,
    val segments: List<PlanogramSegment>
)
