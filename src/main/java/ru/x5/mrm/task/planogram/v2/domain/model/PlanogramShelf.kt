/*
 * Numbered shelf holding its positions, which default to an empty list.
 */
package ru.x5.mrm.task.planogram.v2.domain.model

data class PlanogramShelf(
    val number: Int,
    val positions: List<PlanogramPosition> = emptyList()
)
