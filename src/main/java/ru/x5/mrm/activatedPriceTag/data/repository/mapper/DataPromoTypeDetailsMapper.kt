/*
 * Copies promo type and the promo flag into a DataPromoTypeDetails. DataItemMapper invokes it only
 * when an item's promo type details are present, and both values pass through unchanged, nulls
 * included.
 */
package ru.x5.mrm.activatedPriceTag.data.repository.mapper

import ru.x5.mrm.activatedPriceTag.data.api.model.PromoTypeDetailsResponse
import ru.x5.mrm.activatedPriceTag.data.repository.model.DataPromoTypeDetails

object DataPromoTypeDetailsMapper : (PromoTypeDetailsResponse) -> DataPromoTypeDetails {

    override fun invoke(
        promoTypeDetailsResponse: PromoTypeDetailsResponse,
    ) =
        DataPromoTypeDetails(
            promoType = promoTypeDetailsResponse.promoType,
            isPromo = promoTypeDetailsResponse.isPromo
        )
}
