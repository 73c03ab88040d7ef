/*
 * Declares suspend operations for alcohol stamps and boxes, each scoped by a reclamation id and a
 * pallet id. Callers can add one stamp or a list of stamps, validate a stamp without receiving
 * data, or update a single box of a position. The single-stamp add and the validate call take the
 * same request type.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageBoxRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageBoxResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampListRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampListResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.alcoholPackage.dto.AlcoholPackageStampResponse

@Deprecated("")
interface AlcoholPackagePositionDetailsApi {

    /**
     * Adds one stamp to the pallet and returns the resulting response.
     */
    suspend fun addStamp(
        reclamationId: String,
        palletId: Long,
        request: AlcoholPackageStampRequest
    ): AlcoholPackageStampResponse

    /**
     * Batch counterpart of addStamp, taking and returning list types.
     */
    suspend fun addStampList(
        reclamationId: String,
        palletId: Long,
        request: AlcoholPackageStampListRequest
    ): AlcoholPackageStampListResponse

    /**
     * Returns Unit, so a rejected stamp can only surface as a thrown exception.
     */
    suspend fun validateStamp(
        reclamationId: String,
        palletId: Long,
        request: AlcoholPackageStampRequest
    )

    /**
     * Only operation that also needs a position id and a box id to address one box.
     */
    suspend fun updateBox(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        boxId: Int,
        request: AlcoholPackageBoxRequest
    ): AlcoholPackageBoxResponse
}
