/*
 * Turns a PlanogramResponse into a domain PlanogramItem. It maps id to itemId and passes each
 * segment, with its positions, through PlanogramSegmentMapper.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.mapper

import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramResponse
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramItem

internal object PlanogramResponseMapper {

    /**
     * Declared operator, so it is called as PlanogramResponseMapper(item).
     */
    operator fun invoke(item: PlanogramResponse) =
        with(item) {
            PlanogramItem(
                isSchemogram = isSchemogram,
                itemId = id,
                name = name,
                segments = segments.map(PlanogramSegmentMapper::invoke)
            )
        }
}
