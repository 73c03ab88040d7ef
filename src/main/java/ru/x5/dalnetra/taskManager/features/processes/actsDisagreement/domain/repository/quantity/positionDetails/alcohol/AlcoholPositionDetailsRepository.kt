/*
 * Declares suspending operations on an alcohol position within a reclamation pallet. It loads the
 * position's details, validates a stamp number, and adds either one stamp or a list of stamps.
 * Both add calls return a stamp result.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionStampResult

// MIGRATED_FROM_UNA: mrm_una/actsDisagreement/quantity/actPositionDetails/alcohol/data/ActAlcoholRepository.kt
@Deprecated(message = "Migrated from Una: mrm_una/actsDisagreement/quantity/actPositionDetails/alcohol/data/ActAlcoholRepository.kt")
interface AlcoholPositionDetailsRepository {

    /**
     * positionId is nullable while plu is required, so the position is always accompanied by its
     * PLU.
     */
    suspend fun loadPosition(
        reclamationId: String,
        palletId: Long,
        positionId: String?,
        plu: String
    ): AlcoholPositionDetails

    /**
     * Declares no result value, so any outcome other than normal completion can only surface as an
     * exception.
     */
    suspend fun validateStamp(
        reclamationId: String,
        palletId: Long,
        number: String,
        boxId: Int?,
        plu: String
    )

    /**
     * boxId is nullable here and in addStampList, so a stamp can be added without naming a box.
     */
    suspend fun addStamp(
        reclamationId: String,
        palletId: Long,
        number: String,
        boxId: Int?,
        plu: String,
    ): AlcoholPositionStampResult

    /**
     * Batch counterpart of addStamp with the same parameters, except that it takes a list of
     * numbers; it returns a single combined result.
     */
    suspend fun addStampList(
        reclamationId: String,
        palletId: Long,
        numbers: List<String>,
        boxId: Int?,
        plu: String,
    ): AlcoholPositionStampResult
}
