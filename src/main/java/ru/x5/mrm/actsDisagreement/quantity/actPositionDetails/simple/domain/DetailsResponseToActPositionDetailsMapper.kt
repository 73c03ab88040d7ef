/*
 * Converts a detailed position response and its optional photo data into ActPositionDetails. The
 * server's shelf-life flag string becomes an ExpirationDateTimePolicy, and the date strings are
 * parsed with DateTimePattern.DD_MM_YYYY_HH_MM_SS. Nullable extras get defaults.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain

import kotlin.jvm.functions.Function2

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionDetailsResponse
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

object DetailsResponseToActPositionDetailsMapper :
    Function2<ActPositionDetailsResponse, GetPhotosItemData?, ActPositionDetails> {

    /**
     * Callable as a plain function because the object implements Function2, so the interactor
     * invokes it as DetailsResponseToActPositionDetailsMapper(response, photo).
     */
    override fun invoke(response: ActPositionDetailsResponse, photo: GetPhotosItemData?): ActPositionDetails {
        @Suppress("UnnecessaryVariable")
        val expirationDatePolicy = run {
            // Exact string match against this file's constants: REQUIRED_WITH_HOURS gives required
            // with time, and REQUIRED_WITHOUT_HOURS gives required without time.
            when (response.shelfLifeForOverDeliveredRequired) {
                REQUIRED_WITHOUT_HOURS -> {
                    ExpirationDateTimePolicy(
                        isRequired = true,
                        isWithTime = false
                    )
                }
                REQUIRED_WITH_HOURS -> {
                    ExpirationDateTimePolicy(
                        isRequired = true,
                        isWithTime = true
                    )
                }
                NOT_REQUIRED -> {
                    ExpirationDateTimePolicy(
                        isRequired = false,
                        isWithTime = false
                    )
                }
                else -> {
                    // Any other value falls back to the same policy as NOT_REQUIRED, so the date
                    // is neither required nor timed.
                    ExpirationDateTimePolicy(
                        isRequired = false,
                        isWithTime = false
                    )
                }
            }
        }

        // A missing date string leaves that date null without parsing. No photo leaves both URLs
        // null, and a missing vet-risk flag counts as false.
        return ActPositionDetails(
            id = response.id,

            plu = response.article,

            itemName = response.itemName,
            unitOfMeasureCode = ProductUnit.valueOf(response.unitOfMeasureCode),

            incomingQuantity = response.incomingQuantity,
            isEntrusted = response.isEntrusted,

            expirationDate = response.expirationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            productionDate = response.productionDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
            expirationDateTimePolicy = expirationDatePolicy,

            countedQuantity = response.countedQuantity,

            photoUrl = photo?.thumbnail,
            fullSizePhotoUrl = photo?.fullSize,
            isVetRisk = response.isVetRisk ?: false
        )
    }
}

/**
 * Private to this file, so these names are visible only to this mapper.
 */
private const val NOT_REQUIRED = "NOT_REQUIRED"
private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"
private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"
