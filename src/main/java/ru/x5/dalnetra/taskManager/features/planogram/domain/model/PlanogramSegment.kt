/*
 * Numbered planogram segment grouping the product positions it holds.
 */
package ru.x5.dalnetra.taskManager.features.planogram.domain.model

class PlanogramSegment(
    val number: Int,
    val positions: List<PlanogramPosition>
)
