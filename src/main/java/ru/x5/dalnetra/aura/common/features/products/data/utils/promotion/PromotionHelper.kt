/*
 * Maps a promo response to a PromotionType, or to null when no promotion applies. getType checks
 * its sources in a fixed priority: the promoPrice flag, then the selling price type (CARD, then
 * BF_PS), then the CPD promo block. The CPD block's type picks an M-plus-N or IR variant through
 * getCdpPromoType. The three price-based variants carry only the response's verificationPrice. The
 * CPD variants copy their counts, expiry and prices from the nested block.
 */
package ru.x5.dalnetra.aura.common.features.products.data.utils.promotion

import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.CpdPromo
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.PromoResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.SellingPriceType
import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.Type

/**
 * helper class for determination promotion from [PromoResponse]
 */
@Deprecated(
    "",
)
class PromotionHelper {

    /**
     * @param promoResponse to get type from it
     * @return determined [PromotionType] or null if promotionType unknown
     */
    fun getType(promoResponse: PromoResponse?): PromotionType? {
        return if (promoResponse == null) {
            null
        } else {
            val cpdPromo = promoResponse.cpdPromo
            // Only an explicit true counts here; null or false falls through. A true flag wins
            // even when the selling price type is CARD.
            if (promoResponse.promoPrice == true) {
                PromotionType.Promo(promoResponse.verificationPrice)
            } else {
                if (promoResponse.sellingPriceType == SellingPriceType.CARD) {
                    PromotionType.Card(promoResponse.verificationPrice)
                } else if (promoResponse.sellingPriceType == SellingPriceType.BF_PS) {
                    PromotionType.BfPs(promoResponse.verificationPrice)
                } else {
                    // With no matching selling price type and no CPD block, the result is null.
                    if (cpdPromo == null) {
                        null
                    } else {
                        getCdpPromoType(cpdPromo)
                    }
                }
            }
        }
    }

    private fun getCdpPromoType(cpdPromo: CpdPromo): PromotionType? {
        return when (cpdPromo.type) {
            // A CPD block without a type yields no promotion.
            null -> {
                null
            }
            // A missing itemsPlusItems block still yields an MplusN, because the safe calls inside
            // run leave every field null.
            Type.MN -> {
                cpdPromo.itemsPlusItems.run {
                    PromotionType.MplusN(
                        m = this?.firstItemsCount,
                        n = this?.secondItemsCount,
                        expirationDate = this?.expirationDate,
                        price = this?.price,
                        cardPrice = this?.cardPrice
                    )
                }
            }
            // Likewise, a missing ir block yields an Ir with all fields null.
            Type.IR -> {
                cpdPromo.ir.run {
                    PromotionType.Ir(
                        n = this?.n,
                        discountPercent = this?.discountPercent,
                        expirationDate = this?.expirationDate,
                        price = this?.price,
                        cardPrice = this?.cardPrice
                    )
                }
            }
        }
    }
}
