/*
 * Carries one segment's shelf numbers and the positions of a single chosen shelf.
 */
package ru.x5.mrm.planogramList.details.model

import ru.x5.mrm.planogramList.details.domain.model.PlanogramPosition

class PlanogramSegmentPartition(
    val index: Int,
    val shelfIndex: Int,
    val shelfNumbers: List<Int>,
    val positions: List<PlanogramPosition>
)
