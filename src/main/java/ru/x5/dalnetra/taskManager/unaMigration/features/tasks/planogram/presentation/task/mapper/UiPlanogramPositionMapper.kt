/*
 * Builds the UI planogram position from the domain one: the id is copied, the item goes through
 * UiPlanogramTaskItemMapper, and the new and old placement info both pass through the same private
 * converter.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task.model.UiPlanogramPosition

internal object UiPlanogramPositionMapper {
    operator fun invoke(domain: UnaMigrationPlanogramPosition): UiPlanogramPosition =
        UiPlanogramPosition(
            id = domain.id,
            item = UiPlanogramTaskItemMapper(domain.item),
            newPlanogramInfo = mapPlanogramInfo(domain.newPlanogramInfo),
            oldPlanogramInfo = mapPlanogramInfo(domain.oldPlanogramInfo)
        )

    /**
     * Copies segment, shelf and position numbers, merch group code, the three face sizes, item
     * count and display style unchanged; one function for both new and old info keeps the two UI
     * forms built the same way.
     */
    private fun mapPlanogramInfo(planogramInfo: UnaMigrationPlanogramPosition.PlanogramInfo): UiPlanogramPosition.UiPlanogramInfo =
        UiPlanogramPosition.UiPlanogramInfo(
            segmentNumber = planogramInfo.segmentNumber,
            shelfNumber = planogramInfo.shelfNumber,
            positionNumber = planogramInfo.positionNumber,
            merchGroupCode = planogramInfo.merchGroupCode,
            faceWidth = planogramInfo.faceWidth,
            faceHeight = planogramInfo.faceHeight,
            faceDepth = planogramInfo.faceDepth,
            itemsNumber = planogramInfo.itemsNumber,
            displayStyle = planogramInfo.displayStyle
        )
}
