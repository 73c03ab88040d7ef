/*
 * Turns a position search result plus optional photo data into an ActPosition, choosing the
 * variant from its affordances in the same order as the details mapper. A search result supplies
 * no counted quantity, entrusted flag or expiration date, so every variant gets null for those.
 * Only the document quantity and the expiration policy come from the response.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.mapper

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.ActPosition
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.domain.model.Product
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.data.model.ActPositionSearchResponse
import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.domain.ExpirationDateTimePolicy
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.Affordance
import ru.x5.mrm.actsDisagreement.quantity.palletDetails.domain.AffordanceMapper
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.photo.data.repository.GetPhotosItemData

/**
 * Shelf-life requirement values matched below; unknown values fall to the else branch.
 */
private const val NOT_REQUIRED = "NOT_REQUIRED"
private const val REQUIRED_WITHOUT_HOURS = "REQUIRED_WITHOUT_HOURS"
private const val REQUIRED_WITH_HOURS = "REQUIRED_WITH_HOURS"

/**
 * Being a function type, the object can be handed directly to a map call over search results.
 */
object ActSearchPositionMapper : (ActPositionSearchResponse, GetPhotosItemData?) -> ActPosition {

    override fun invoke(
        position: ActPositionSearchResponse,
        photosItemData: GetPhotosItemData?
    ): ActPosition {
        // Missing affordances count as none, which yields Simple.
        val affordances = position.affordances?.map(AffordanceMapper) ?: emptyList()
        // The search response names its fields plu and name, but they fill the same Product slots
        // as article and itemName in the details mapper.
        val product = Product(
            position.plu,
            position.name,
            ProductUnit.of(position.unitOfMeasureCode) ?: ProductUnit.ST,
            photosItemData?.thumbnail,
            photosItemData?.fullSize
        )

        // Tobacco is checked before generic CIS, so a position carrying both kinds of affordance
        // becomes Tobacco.
        return when {
            // Counted quantity and entrusted flag stay null here because the search response does
            // not supply them.
            Affordance.ADD_TOBACCO_CIS in affordances || Affordance.REMOVE_TOBACCO_CIS in affordances -> ActPosition.Tobacco(
                id = position.id,
                product = product,
                quantity = null,
                quantityInDoc = position.incomingQuantity,
                isEntrusted = null,
                canBeAddedCis = Affordance.ADD_TOBACCO_CIS in affordances,
                canBeDeletedCis = Affordance.REMOVE_TOBACCO_CIS in affordances,
            )

            // Expiration date starts as null; the policy alone tells whether a date will be
            // required.
            Affordance.ADD_CIS in affordances || Affordance.REMOVE_CIS in affordances -> ActPosition.Marking(
                id = position.id,
                product = product,
                quantity = null,
                quantityInDoc = position.incomingQuantity,
                isEntrusted = null,
                expirationDate = null,
                expirationDateTimePolicy = when (position.shelfLifeForOverDeliveredRequired) {
                    // (true, false) for required without hours, (true, true) with hours;
                    // NOT_REQUIRED, null or anything else give (false, false).
                    REQUIRED_WITHOUT_HOURS -> ExpirationDateTimePolicy(true, false)
                    NOT_REQUIRED -> ExpirationDateTimePolicy(false, false)
                    REQUIRED_WITH_HOURS -> ExpirationDateTimePolicy(true, true)
                    else -> ExpirationDateTimePolicy(false, false)
                }
            )

            else -> ActPosition.Simple(
                id = position.id,
                product = product,
                quantity = null,
                quantityInDoc = position.incomingQuantity,
                isEntrusted = null,
                expirationDate = null,
                expirationDateTimePolicy = when (position.shelfLifeForOverDeliveredRequired) {
                    // Duplicates the Marking policy mapping, so the two branches must be edited
                    // together.
                    REQUIRED_WITHOUT_HOURS -> ExpirationDateTimePolicy(true, false)
                    NOT_REQUIRED -> ExpirationDateTimePolicy(false, false)
                    REQUIRED_WITH_HOURS -> ExpirationDateTimePolicy(true, true)
                    else -> ExpirationDateTimePolicy(false, false)
                }
            )
        }
    }
}
