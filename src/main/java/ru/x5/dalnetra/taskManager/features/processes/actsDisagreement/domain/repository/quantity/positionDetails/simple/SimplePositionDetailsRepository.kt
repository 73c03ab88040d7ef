/*
 * Declares suspending operations on a simple position. It loads details by position id, saves by
 * PLU, updates by id and searches by item id. Its count and optional date parameters match the
 * marking contract, but it has no CIS calls.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.simple

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetails

// MIGRATED_FROM_UNA: mrm_una/actsDisagreement/quantity/actPositionDetails/simple/data/ActPositionDetailsRepository.kt
@Deprecated(message = "Migrated from Una: mrm_una/actsDisagreement/quantity/actPositionDetails/simple/data/ActPositionDetailsRepository.kt")
interface SimplePositionDetailsRepository {

    suspend fun loadPosition(
        reclamationId: String,
        palletId: Long,
        positionId: String,
    ): SimplePositionDetails

    /**
     * Creates a position from a PLU; its dates are optional and may both be null.
     */
    suspend fun savePosition(
        reclamationId: String,
        palletId: Long,
        plu: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    )

    /**
     * Same arguments as savePosition, except that the existing position is addressed by id instead
     * of PLU.
     */
    suspend fun updatePosition(
        reclamationId: String,
        palletId: Long,
        id: String,
        count: Float,
        expirationDateTime: LocalDateTime?,
        productionDateTime: LocalDateTime?,
    )

    /**
     * Returns non-null details, so the contract leaves no null result for a search that finds
     * nothing.
     */
    suspend fun searchPosition(
        itemId: String,
        reclamationId: String,
        palletId: Long,
    ): SimplePositionDetails
}
