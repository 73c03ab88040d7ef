/*
 * Converts a domain planogram position to its UI form: the id passes through, the item goes to
 * UiPlanogramTaskItemMapper, and the new and old placement info both go through one private
 * helper.
 */
package ru.x5.mrm.task.planogram.v2.ui.model.mapper

import ru.x5.mrm.task.planogram.v2.domain.model.PlanogramPosition
import ru.x5.mrm.task.planogram.v2.ui.model.UiPlanogramPosition

object UiPlanogramPositionMapper : (PlanogramPosition) -> UiPlanogramPosition {
    override fun invoke(domain: PlanogramPosition): UiPlanogramPosition {
        return UiPlanogramPosition(
            domain.id,
            UiPlanogramTaskItemMapper(domain.item),
            mapPlanogramInfo(domain.newPlanogramInfo),
            mapPlanogramInfo(domain.oldPlanogramInfo)
        )
    }

    /**
     * Copies the nine placement fields by position, so their order must match the UiPlanogramInfo
     * constructor's parameters.
     */
    private fun mapPlanogramInfo(planogramInfo: PlanogramPosition.PlanogramInfo) : UiPlanogramPosition.UiPlanogramInfo {
        return UiPlanogramPosition.UiPlanogramInfo(
            planogramInfo.segmentNumber, planogramInfo.shelfNumber,
            planogramInfo.positionNumber, planogramInfo.merchGroupCode,
            planogramInfo.faceWidth, planogramInfo.faceHeight,
            planogramInfo.faceDepth, planogramInfo.itemsNumber,
            planogramInfo.displayStyle)
    }
}
