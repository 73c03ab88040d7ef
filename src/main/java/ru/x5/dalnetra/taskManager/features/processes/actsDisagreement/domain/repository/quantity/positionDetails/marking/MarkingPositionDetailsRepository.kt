/*
 * Declares suspending operations on a marked position in a reclamation pallet. It loads details
 * and binds or unbinds CIS codes. It saves a new position by PLU or updates one by id, each with a
 * count and optional expiration and production dates. It searches by item id, returning either the
 * full details or only the id.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.marking

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails

// MIGRATED_FROM_UNA: ActPositionDetailsRepository marking operations
@Deprecated(message = "Migrated from Una: ActPositionDetailsRepository marking operations")
interface MarkingPositionDetailsRepository {

    suspend fun loadPosition(
        reclamationId: String,
        palletId: Long,
        positionId: String,
    ): MarkingPositionDetails

    /**
     * Takes a non-null CIS, and all three identifiers are needed to address the position.
     */
    suspend fun bindCis(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        cis: String,
    )

    /**
     * The cis parameter is nullable here, unlike in bindCis.
     */
    suspend fun unbindCis(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        cis: String?,
    )

    /**
     * Identifies the position by PLU, whereas updatePosition takes its id. Because count is a
     * Float, fractional quantities fit the type.
     */
    suspend fun savePosition(
        reclamationId: String,
        palletId: Long,
        plu: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    )

    suspend fun updatePosition(
        reclamationId: String,
        palletId: Long,
        id: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    )

    /**
     * Returns non-null details, so a miss can only be reported by throwing.
     */
    suspend fun searchPosition(
        itemId: String,
        reclamationId: String,
        palletId: Long,
    ): MarkingPositionDetails

    /**
     * Returns a nullable id, so a miss can come back as null rather than as details.
     */
    suspend fun searchPositionId(
        itemId: String,
        reclamationId: String,
        palletId: Long,
    ): String?
}
