/*
 * Turns a position-details response plus optional photo data into an ActPosition. The response's
 * affordance list selects the variant, and the same Product is shared by every branch. Marking and
 * Simple also parse the expiration date and derive an expiration policy from the shelf-life
 * requirement string.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.mapper

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.ActPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.Product
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionDetailsResponse
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ExpirationDateTimePolicy
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.Affordance
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.AffordanceMapper
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

/**
 * Known values of shelfLifeForOverDeliveredRequired; any other value falls into the else branch of
 * the policy mappings.
 */
private const val NOT_REQUIRED = "NOT_REQUIRED"
private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"
private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"

/**
 * Implementing the function type lets this object be passed wherever a `(response, photos) ->
 * ActPosition` lambda is expected.
 */
object ActPositionDetailsMapper : (ActPositionDetailsResponse, GetPhotosItemData?) -> ActPosition {

    override fun invoke(position: ActPositionDetailsResponse, photos: GetPhotosItemData?): ActPosition {
        // A null affordance list becomes empty, so such a position matches no CIS branch and
        // becomes Simple.
        val affordances = position.affordances?.map(AffordanceMapper) ?: emptyList()
        // An unrecognised or missing unit code falls back to ProductUnit.ST; thumbnail and
        // full-size photo stay null when photos is null.
        val product = Product(
            position.article,
            position.itemName,
            ProductUnit.of(position.unitOfMeasureCode) ?: ProductUnit.ST,
            photos?.thumbnail,
            photos?.fullSize
        )

        // Branch order matters: a position with both ADD_TOBACCO_CIS and ADD_CIS matches the first
        // branch and becomes Tobacco.
        return when {
            // Either tobacco affordance selects this branch. For example, only REMOVE_TOBACCO_CIS
            // gives canBeAddedCis = false and canBeDeletedCis = true.
            Affordance.ADD_TOBACCO_CIS in affordances || Affordance.REMOVE_TOBACCO_CIS in affordances -> ActPosition.Tobacco(
                position.id,
                product,
                position.countedQuantity,
                position.incomingQuantity,
                position.isEntrusted,
                canBeAddedCis = Affordance.ADD_TOBACCO_CIS in affordances,
                canBeDeletedCis = Affordance.REMOVE_TOBACCO_CIS in affordances,
            )

            // Expiration text is parsed with the day-month-year hours-minutes-seconds pattern; a
            // null string gives a null date.
            Affordance.ADD_CIS in affordances || Affordance.REMOVE_CIS in affordances -> ActPosition.Marking(
                id = position.id,
                product = product,
                quantity = position.countedQuantity,
                quantityInDoc = position.incomingQuantity,
                isEntrusted = position.isEntrusted,
                expirationDate = position.expirationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                expirationDateTimePolicy = when (position.shelfLifeForOverDeliveredRequired) {
                    // REQUIRED_WITHOUT_HOURS gives (true, false) and REQUIRED_WITH_HOURS gives
                    // (true, true). NOT_REQUIRED, null and any unknown string give (false, false).
                    REQUIRED_WITHOUT_HOURS -> ExpirationDateTimePolicy(true, false)
                    NOT_REQUIRED -> ExpirationDateTimePolicy(false, false)
                    REQUIRED_WITH_HOURS -> ExpirationDateTimePolicy(true, true)
                    else -> ExpirationDateTimePolicy(false, false)
                }
            )

            else -> ActPosition.Simple(
                id = position.id,
                product = product,
                quantity = position.countedQuantity,
                quantityInDoc = position.incomingQuantity,
                isEntrusted = position.isEntrusted,
                expirationDate = position.expirationDateTime?.parse(DateTimePattern.DD_MM_YYYY_HH_MM_SS),
                expirationDateTimePolicy = when (position.shelfLifeForOverDeliveredRequired) {
                    // Same policy mapping as the Marking branch; a change to one must be mirrored
                    // here to keep both variants consistent.
                    REQUIRED_WITHOUT_HOURS -> ExpirationDateTimePolicy(true, false)
                    NOT_REQUIRED -> ExpirationDateTimePolicy(false, false)
                    REQUIRED_WITH_HOURS -> ExpirationDateTimePolicy(true, true)
                    else -> ExpirationDateTimePolicy(false, false)
                }
            )
        }
    }
}
