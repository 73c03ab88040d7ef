/*
 * Turns a PromoResponse into a PromotionType or null. getType runs its checks in a fixed order and
 * uses the cpdPromo details only when neither the promo-price flag nor the selling price type
 * matched. getCdpPromoType then copies the IR or M+N fields into the matching variant.
 */
package ru.x5.mrm.gk.helper

import ru.x5.mrm.gk.model.priceCheck.SellingPriceType
import ru.x5.mrm.gk.model.priceCheck.Type
import ru.x5.mrm.gk.model.promotion.CpdPromo
import ru.x5.mrm.gk.model.promotion.PromoResponse

class PromotionHelper {

    fun getType(promoResponse: PromoResponse?): PromotionType? {
        if (promoResponse == null) {
            return null
        }

        // Kept in a local variable so that the null check below smart-casts it to a non-null
        // CpdPromo.
        val cpdPromo = promoResponse.cpdPromo

        // promoPrice must be exactly true; null or false moves on to the next check, and a true
        // value outranks a CARD or BF_PS selling price type.
        return when {
            (promoResponse.promoPrice == true) -> {
                PromotionType.PROMO(verificationPrice = promoResponse.verificationPrice)
            }
            promoResponse.sellingPriceType == SellingPriceType.CARD -> {
                PromotionType.CARD(verificationPrice = promoResponse.verificationPrice)
            }
            promoResponse.sellingPriceType == SellingPriceType.BF_PS -> {
                PromotionType.BfPs(verificationPrice = promoResponse.verificationPrice)
            }
            cpdPromo != null -> getCdpPromoType(cpdPromo)
            else -> null
        }
    }

    private fun getCdpPromoType(cpdPromo: CpdPromo): PromotionType? {
        // A missing ir or itemsPlusItems block gives a variant whose fields are all null, not a
        // null result; only a null type returns null.
        return when (cpdPromo.type) {
            Type.IR -> {
                PromotionType.IR(
                    n = cpdPromo.ir?.n,
                    discountPercent = cpdPromo.ir?.discountPercent,
                    expirationDate = cpdPromo.ir?.expirationDate,
                    price = cpdPromo.ir?.price,
                    cardPrice = cpdPromo.ir?.cardPrice,
                )
            }
            Type.MN -> {
                PromotionType.MplusN(
                    m = cpdPromo.itemsPlusItems?.firstItemsCount,
                    n = cpdPromo.itemsPlusItems?.secondItemsCount,
                    expirationDate = cpdPromo.itemsPlusItems?.expirationDate,
                    price = cpdPromo.itemsPlusItems?.price,
                    cardPrice = cpdPromo.itemsPlusItems?.cardPrice,
                )
            }
            null -> null
        }
    }
}
