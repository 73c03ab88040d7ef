/*
 * Builds the stored AlcoholPackageEntity from a package response and the optional matching box;
 * being a function object, it is called like a function. Quantities and affordances always come
 * from the response, and the box fields come from the box.
 */
package ru.x5.mrm.acceptance.data.alcoholPackageAcceptance

import ru.x5.mrm.database.entities.AlcoholPackageEntity
import ru.x5.mrm.gk.model.alcohol.AlcoholPackageResponse
import ru.x5.mrm.gk.model.alcohol.BoxResponse

object AlcoholPackageEntityMapper :
    (Long, String, AlcoholPackageResponse, BoxResponse?) -> AlcoholPackageEntity {
    override operator fun invoke(
        boxId: Long,
        itemId: String,
        response: AlcoholPackageResponse,
        boxResponse: BoxResponse?
    ): AlcoholPackageEntity {
        // With a null box, boxNumber, checkStatus and article are null and isVirtual defaults to
        // true.
        return AlcoholPackageEntity(
            boxId = boxId,
            itemId = itemId,
            boxNumber = boxResponse?.number,
            quantity = response.quantity,
            targetQuantity = response.targetQuantity,
            totalQuantity = response.totalQuantity,
            affordances = response.affordances,
            isVirtual = boxResponse?.isVirtual ?: true,
            checkStatus = boxResponse?.checkStatus,
            article = boxResponse?.article
        )
    }
}
