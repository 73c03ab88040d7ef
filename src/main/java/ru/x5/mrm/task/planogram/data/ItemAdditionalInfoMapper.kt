/*
 * Builds an extra-info row for one task item from stock, price and optional planogram placement
 * data, or returns null when the item has no plu.
 */
package ru.x5.mrm.task.planogram.data

import kotlin.jvm.functions.Function6
import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity
import ru.x5.mrm.gk.model.planogram.PlanogramResponse

object ItemAdditionalInfoMapper : Function6<String, String?, String?, Float?, Float?, PlanogramResponse?, NewPlanogramItemAdditionalInfoEntity?> {

    override fun invoke(
        taskId: String,
        itemId: String?,
        plu: String?,
        stock: Float?,
        sellingPrice: Float?,
        planogramResponse: PlanogramResponse?
    ): NewPlanogramItemAdditionalInfoEntity? {
        // A null plu is the only case that yields null; every other argument may be null and is
        // copied through as given.
        return if (plu != null) {
            // Placement fields become null when planogramResponse is null, and the twelfth
            // constructor argument is always null.
            NewPlanogramItemAdditionalInfoEntity(
                taskId,
                itemId,
                plu,
                stock,
                sellingPrice,
                planogramResponse?.rackNumber,
                planogramResponse?.shelfNumber,
                planogramResponse?.positionNumber,
                planogramResponse?.merchandiseGroupName,
                planogramResponse?.faceQuantityWidth,
                planogramResponse?.faceQuantityHeight,
                null,
                planogramResponse?.quantityOnShelf,
                planogramResponse?.style
            )
        } else {
            null
        }
    }
}
