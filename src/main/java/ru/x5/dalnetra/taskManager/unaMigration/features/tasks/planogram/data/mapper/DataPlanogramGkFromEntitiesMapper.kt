/*
 * Builds a DataPlanogramGk from a stored planogram position, taking the PLU from itemPlu.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataPlanogramGk

object DataPlanogramGkFromEntitiesMapper {

    /**
     * Only the *Old columns are read, so current segment, shelf, position and face values,
     * including any edits made to the position, never reach the result.
     */
    operator fun invoke(entity: PlanogramTaskPlanogramPositionEntity) = DataPlanogramGk(
        plu = entity.itemPlu,
        segmentNumber = entity.segmentIdOld,
        shelfNumber = entity.shelfIdOld,
        positionNumber = entity.numberOld,
        merchGroupCode = entity.merchGroupCodeOld,
        faceWidth = entity.faceWidthOld,
        faceHeight = entity.faceHeightOld,
        itemsNumber = entity.itemCountOld,
        displayStyle = entity.displayStyleOld,
    )
}
