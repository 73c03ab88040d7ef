/*
 * Numbered segment holding shelves and photo strings, both defaulting to empty.
 */
package ru.x5.mrm.task.planogram.v2.domain.model

data class PlanogramSegment(
    val number: Int,
    val shelfList: List<PlanogramShelf> = emptyList(),
    val photos: List<String> = emptyList(),
    )
