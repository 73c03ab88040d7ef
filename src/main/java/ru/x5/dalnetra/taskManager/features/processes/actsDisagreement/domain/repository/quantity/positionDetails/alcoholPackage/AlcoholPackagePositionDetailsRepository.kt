/*
 * Declares suspending operations on an alcohol package position. It loads details, optionally for
 * a box number, validates a stamp, adds stamps singly or as a list, and updates a box. The add and
 * update calls each return box details rather than the whole position.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetails

// MIGRATED_FROM_UNA: mrm_una/actsDisagreement/quantity/actPositionDetails/alcoholPackage
@Deprecated(message = "Migrated from Una: mrm_una/actsDisagreement/quantity/actPositionDetails/alcoholPackage")
interface AlcoholPackagePositionDetailsRepository {

    /**
     * Unlike the single-alcohol contract, positionId is required here, and the box is selected by
     * a nullable number instead of an id.
     */
    suspend fun loadPosition(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        boxNumber: String?
    ): AlcoholPackagePositionDetails

    /**
     * Returns nothing, so a rejected stamp can only be reported by throwing.
     */
    suspend fun validateStamp(
        reclamationId: String,
        palletId: Long,
        number: String,
        boxId: Int?,
        plu: String
    )

    /**
     * Returns box details, so the caller can refresh the box view from this result after adding a
     * stamp.
     */
    suspend fun addStamp(
        reclamationId: String,
        palletId: Long,
        number: String,
        boxId: Int?,
        plu: String,
    ): AlcoholPackageBoxDetails

    suspend fun addStampList(
        reclamationId: String,
        palletId: Long,
        numbers: List<String>,
        boxId: Int?,
        plu: String,
    ): AlcoholPackageBoxDetails

    /**
     * Requires a non-null boxId, unlike the stamp calls. It takes the checkFinished flag together
     * with a nullable itemsQuantity.
     */
    suspend fun updateBox(
        reclamationId: String,
        palletId: Long,
        positionId: String,
        boxId: Int,
        checkFinished: Boolean,
        itemsQuantity: Int?,
    ): AlcoholPackageBoxDetails
}
