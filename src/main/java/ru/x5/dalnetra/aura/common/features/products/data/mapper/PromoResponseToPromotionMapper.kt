/*
 * Converts a promo API response into a domain Promotion. PromotionHelper picks the subtype from
 * the response. Each branch then copies verificationPrice as the price and parses effectiveDate
 * and expirationDate with dd_MM_yyyy. The MplusN and Ir branches also pull their item counts or
 * discount from the nested cpdPromo object.
 */
package ru.x5.dalnetra.aura.common.features.products.data.mapper

import ru.x5.dalnetra.aura.common.features.products.data.api.response.promo.PromoResponse
import ru.x5.dalnetra.aura.common.features.products.data.utils.promotion.PromotionHelper
import ru.x5.dalnetra.aura.common.features.products.data.utils.promotion.PromotionType
import ru.x5.dalnetra.aura.common.features.products.domain.model.Promotion
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

object PromoResponseToPromotionMapper {
    /**
     * One helper instance, created with this singleton object, serves every call.
     */
    private val promotionHelper = PromotionHelper()

    /**
     * promoResponse stays nullable because getType accepts it as nullable. Every field read uses
     * safe calls, so an absent nested object or date yields null fields rather than an exception,
     * and only non-null date strings reach the parser.
     */
    operator fun invoke(promoResponse: PromoResponse?): Promotion? {
        return when (promotionHelper.getType(promoResponse)) {
            is PromotionType.Promo -> Promotion.Promo(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                },
                endDate = promoResponse?.expirationDate?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                }
            )
            is PromotionType.Card -> Promotion.Card(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                },
                endDate = promoResponse?.expirationDate?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                }
            )
            is PromotionType.BfPs -> Promotion.BfPs(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                },
                endDate = promoResponse?.expirationDate?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                }
            )
            is PromotionType.MplusN -> Promotion.MplusN(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                },
                endDate = promoResponse?.expirationDate?.let {
                    // The next two fields come from cpdPromo.itemsPlusItems: firstItemsCount
                    // becomes m and secondItemsCount becomes n.
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                },
                m = promoResponse?.cpdPromo?.itemsPlusItems?.firstItemsCount,
                n = promoResponse?.cpdPromo?.itemsPlusItems?.secondItemsCount
            )
            is PromotionType.Ir -> Promotion.Ir(
                price = promoResponse?.verificationPrice,
                startDate = promoResponse?.effectiveDate?.let {
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                },
                endDate = promoResponse?.expirationDate?.let {
                    // Ir reads n and discountPercent from cpdPromo.ir and has no m, unlike MplusN.
                    LocalDateTimeFormat.dd_MM_yyyy.parse(it)
                },
                n = promoResponse?.cpdPromo?.ir?.n,
                discountPercent = promoResponse?.cpdPromo?.ir?.discountPercent
            )
            // A null from getType is the only way this mapper returns null. That is how a response
            // the helper does not classify, including a null response, ends with no promotion.
            null -> null
        }
    }
}
