/*
 * Copies the promo type and promo flag from the data model into the domain model unchanged.
 */
package ru.x5.mrm.activatedPriceTag.domain.mapper

import ru.x5.mrm.activatedPriceTag.data.repository.model.DataPromoTypeDetails
import ru.x5.mrm.activatedPriceTag.domain.model.PromoTypeDetails

internal object PromoTypeDetailsMapper :
    Function1<DataPromoTypeDetails, PromoTypeDetails> {

    /**
     * Reached from the item mapper only when an item has promo details.
     */
    override operator fun invoke(dataPromoTypeDetails: DataPromoTypeDetails): PromoTypeDetails {
        return PromoTypeDetails(
            promoType = dataPromoTypeDetails.promoType,
            isPromo = dataPromoTypeDetails.isPromo
        )
    }
}
