/*
 * Wraps the box-update call: it switches to the IO dispatcher, builds the request body from the
 * check flag and quantity, and maps the response into BoxData.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActAlcoholPackageRepository(
    private val alcoholPackageApi: ActAlcoholPackageApi
) {

    suspend fun updateBox(
        actId: String?,
        palletId: Long,
        positionId: String?,
        boxId: Int,
        checkFinished: Boolean,
        itemsQuantity: Int?
    ) = withContext(Dispatchers.IO) {

        val boxResponse = alcoholPackageApi.updateBox(
            actId, palletId, positionId, boxId,
            BoxRequest(checkFinished, itemsQuantity)
        )

        // Copies each response field one-to-one, so callers work with BoxData instead of the
        // network response type.
        BoxData(
            boxResponse.boxId,
            boxResponse.boxNumber,
            boxResponse.boxCheckStatus,
            boxResponse.requiredStamps,
            boxResponse.scannedStamps,
            boxResponse.itemsQuantity
        )
    }
}
