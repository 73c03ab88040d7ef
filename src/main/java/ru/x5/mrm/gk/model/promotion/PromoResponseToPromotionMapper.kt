/*
 * Builds a domain Promotion from a nullable PromoResponse, picking the subtype from the type that
 * PromotionHelper reports for that response. Every branch copies verificationPrice and parses
 * effectiveDate and expirationDate with the DD_MM_YYYY pattern. The M+N branch also takes its two
 * item counts from cpdPromo.itemsPlusItems, and the IR branch takes n and discountPercent from
 * cpdPromo.ir.
 */
package ru.x5.mrm.gk.model.promotion

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.domain.promotion.Promotion
import ru.x5.mrm.gk.helper.PromotionHelper
import ru.x5.mrm.gk.helper.PromotionType

/**
 * Собираем модель промокции из [PromoResponse].
 */
object PromoResponseToPromotionMapper : (PromoResponse?) -> Promotion? {

    /**
     * One helper instance, held by the object and used on every call.
     */
    private val promotionHelper = PromotionHelper()

    /**
     * The when has no else branch, so adding a PromotionType case forces a new branch here. Fields
     * are read with safe calls, so a missing field becomes a null property on the built promotion
     * rather than an error.
     */
    override fun invoke(promoResponse: PromoResponse?): Promotion? =
        when (promotionHelper.getType(promoResponse)) {
            // When no type is determined, no promotion is built.
            null -> null
            is PromotionType.PROMO -> Promotion.PROMO(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.parse(DateTimePattern.DD_MM_YYYY),
                endDate = promoResponse?.expirationDate?.parse(DateTimePattern.DD_MM_YYYY)
            )
            is PromotionType.CARD -> Promotion.CARD(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.parse(DateTimePattern.DD_MM_YYYY),
                endDate = promoResponse?.expirationDate?.parse(DateTimePattern.DD_MM_YYYY)
            )
            is PromotionType.BfPs -> Promotion.BfPs(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.parse(DateTimePattern.DD_MM_YYYY),
                endDate = promoResponse?.expirationDate?.parse(DateTimePattern.DD_MM_YYYY)
            )
            is PromotionType.MplusN -> Promotion.MplusN(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.parse(DateTimePattern.DD_MM_YYYY),
                endDate = promoResponse?.expirationDate?.parse(DateTimePattern.DD_MM_YYYY),
                m = promoResponse?.cpdPromo?.itemsPlusItems?.firstItemsCount,
                n = promoResponse?.cpdPromo?.itemsPlusItems?.secondItemsCount
            )
            is PromotionType.IR -> Promotion.IR(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.parse(DateTimePattern.DD_MM_YYYY),
                endDate = promoResponse?.expirationDate?.parse(DateTimePattern.DD_MM_YYYY),
                n = promoResponse?.cpdPromo?.ir?.n,
                discountPercent = promoResponse?.cpdPromo?.ir?.discountPercent
            )
        }
}
