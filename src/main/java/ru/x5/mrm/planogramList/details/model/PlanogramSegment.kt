/*
 * Holds a segment's shelf numbers and, for each shelf, its list of positions.
 */
package ru.x5.mrm.planogramList.details.model

import ru.x5.mrm.planogramList.details.domain.model.PlanogramPosition

class PlanogramSegment(
    val shelfNumbers: List<Int> = emptyList(),
    val positions: List<List<PlanogramPosition>> = emptyList()
)
