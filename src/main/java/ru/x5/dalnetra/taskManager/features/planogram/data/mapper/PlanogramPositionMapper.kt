/*
 * Copies a PlanogramPositionDao field by field into a domain PlanogramPosition, once for each
 * position of a segment.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.mapper

import ru.x5.dalnetra.taskManager.features.planogram.data.model.PlanogramPositionDao
import ru.x5.dalnetra.taskManager.features.planogram.domain.model.PlanogramPosition

internal object PlanogramPositionMapper {

    /**
     * Not declared operator, so callers use invoke or a function reference, not
     * PlanogramPositionMapper(...).
     */
    fun invoke(position: PlanogramPositionDao) = with(position) {
        PlanogramPosition(
            plu = plu,
            faceWidth = faceWidth,
            faceHeight = faceHeight,
            shelfNumber = shelfNumber,
            actualNumber = actualNumber,
            merchStyle = merchStyle
        )
    }
}
