/*
 * Declares suspending operations on the positions of one pallet within a reclamation: searching
 * positions, reading one position's details, saving or updating lists of positions, and binding or
 * unbinding a cis for a position. Every method takes the reclamation id and pallet id first, so
 * each call is scoped to a single pallet.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.BindPositionCisRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionDetailsResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSaveRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchRequest
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionSearchResponse
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.data.api.quantity.positionDetails.simple.dto.SimplePositionUpdateRequest

@Deprecated("")
internal interface SimplePositionDetailsApi {
    /**
     * Returns every match for the search body as a list, whereas getPosition looks up one position
     * by its id.
     */
    suspend fun searchPosition(
        reclamationId: String,
        palletId: Long,
        body: SimplePositionSearchRequest,
    ): List<SimplePositionSearchResponse>

    suspend fun getPosition(
        reclamationId: String,
        palletId: Long,
        positionId: String,
    ): SimplePositionDetailsResponse

    /**
     * Takes a list, so several positions go in one call, and returns nothing.
     */
    suspend fun savePosition(
        reclamationId: String,
        palletId: Long,
        body: List<SimplePositionSaveRequest>,
    )

    suspend fun updatePosition(
        reclamationId: String,
        palletId: Long,
        body: List<SimplePositionUpdateRequest>,
    )

    suspend fun unbindCis(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        cis: String?,
    )

    /**
     * Here the cis arrives wrapped in a request object, while unbindCis takes it as a bare
     * nullable string.
     */
    suspend fun bindCis(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        request: BindPositionCisRequest,
    )
}
