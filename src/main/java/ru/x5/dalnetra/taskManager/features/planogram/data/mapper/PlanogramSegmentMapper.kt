/*
 * Maps a PlanogramSegmentDao to a domain PlanogramSegment, keeping its number and mapping its
 * positions in order through PlanogramPositionMapper.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.mapper

import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramSegmentDao
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramSegment

internal object PlanogramSegmentMapper {

    fun invoke(segment: PlanogramSegmentDao) = with(segment) {
        PlanogramSegment(
            number = number,
            positions = positions.map(PlanogramPositionMapper::invoke)
        )
    }
}
