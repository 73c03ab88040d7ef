/*
 * Turns domain PlanogramData into the bottom sheet's parcelable Planogram, and the object can be
 * called as a plain function.
 */
package ru.x5.mrm.task.planogram.ui.bottomSheet

import ru.x5.mrm.task.planogram.domain.model.PlanogramData

object PlanogramMapper : (PlanogramData) -> CheckPlanogramBottomSheet.Planogram {
    override fun invoke(planogram: PlanogramData): CheckPlanogramBottomSheet.Planogram {
        return CheckPlanogramBottomSheet.Planogram(
            merchGroup = planogram.merchGroup,
            rackNumber = planogram.segmentNumber,
            shelfNumber = planogram.shelfNumber,
            positionNumber = planogram.positionNumber,
            faceWidth = planogram.faceWidth,
            faceHeight = planogram.faceHeight,
            numberOfItems = planogram.itemsCount,
            layoutStyle = planogram.displayStyle
        )
    }
}
