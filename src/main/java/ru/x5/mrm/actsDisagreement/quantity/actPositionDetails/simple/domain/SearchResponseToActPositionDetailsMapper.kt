/*
 * Converts a search response and optional photo data into ActPositionDetails for a position the
 * interactor found by PLU. It applies the same shelf-life flag mapping as the details mapper but
 * carries no dates or count.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain

import kotlin.jvm.functions.Function2

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSearchResponse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object SearchResponseToActPositionDetailsMapper :
    Function2<ActPositionSearchResponse, GetPhotosItemData?, ActPositionDetails> {

    override fun invoke(response: ActPositionSearchResponse, photo: GetPhotosItemData?): ActPositionDetails {
        @Suppress("UnnecessaryVariable")
        val expirationDatePolicy = run {
            // Positional arguments are isRequired then isWithTime; unrecognised flags fall back to
            // false for both.
            when (response.shelfLifeForOverDeliveredRequired) {
                REQUIRED_WITHOUT_HOURS -> {
                    ExpirationDateTimePolicy(true, false)
                }
                REQUIRED_WITH_HOURS -> {
                    ExpirationDateTimePolicy(true, true)
                }
                NOT_REQUIRED -> {
                    ExpirationDateTimePolicy(false, false)
                }
                else -> {
                    ExpirationDateTimePolicy(false, false)
                }
            }
        }

        // Dates and countedQuantity are set to null and isEntrusted keeps its default null. Only
        // the response's id, plu, name, unit, incoming quantity and vet-risk flag are read.
        return ActPositionDetails(
            id = response.id,

            plu = response.plu,

            itemName = response.name,
            unitOfMeasureCode = ProductUnit.valueOf(response.unitOfMeasureCode),

            incomingQuantity = response.incomingQuantity,

            expirationDate = null,
            productionDate = null,
            expirationDateTimePolicy = expirationDatePolicy,

            countedQuantity = null,

            photoUrl = photo?.thumbnail,
            fullSizePhotoUrl = photo?.fullSize,
            isVetRisk = response.isVetRisk ?: false
        )
    }
}

/**
 * File-private copies, independent of the same-named constants in the details mapper.
 */
private const val NOT_REQUIRED = "NOT_REQUIRED"
private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"
private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"
