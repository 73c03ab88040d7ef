/*
 * Turns item responses into product and promotion entities, returned as a pair of lists. Products
 * are kept unique by article through a linear search of the products already built, while every
 * response that carries a promo adds its own promotion. An article with several promotions
 * therefore yields one product and several promotion rows. Each promotion's type comes from a
 * PromotionHelper created once per call, its display name from the PromoProvider, and its dates
 * from yyyy-MM-dd strings.
 */
package ru.x5.mrm.promoCalendar.data

import java.util.Date
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.provider.promo.PromoProvider
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.gk.PromoItemResponse
import ru.x5.mrm.gk.helper.PromotionHelper
import ru.x5.mrm.gk.helper.PromotionType
import ru.x5.mrm.gk.model.promotion.PromoResponse

object PromoResponseToPromoEntitiesMapper :
    Function2<List<PromoItemResponse>, PromoProvider, Pair<List<PromoProductEntity>, List<PromotionEntity>>> {

    /**
     * Shared by every call, since the mapper is a singleton object; it parses strings such as
     * 2024-03-01.
     */
    private val dateFormatter = createDateFormatter("yyyy-MM-dd")

    override fun invoke(responses: List<PromoItemResponse>,
                        promoProvider: PromoProvider): Pair<List<PromoProductEntity>, List<PromotionEntity>> {
        val products = mutableListOf<PromoProductEntity>()
        val promotions = mutableListOf<PromotionEntity>()
        val promotionHelper = PromotionHelper()

        responses.forEach {
            // Each article gets a single product entry, even if it has several promotions
            val product = products.firstOrNull { product -> product.plu == it.article }

            // The first response for an article wins, so prices and stock from later duplicates
            // are ignored. A null article never matches a stored plu, so each such response adds
            // its own product with an empty plu.
            if (product == null) {
                products.add(
                    PromoProductEntity(
                        plu = it.article ?: "",
                        name = it.fullName ?: "",
                        category = it.merchandiseGroupUI2Id ?: "",
                        photoUrl = null,
                        photoThumbnail = null,
                        photoFullSize = null,
                        unit = it.unitOfMeasureCode ?: "",
                        promoPrice = it.promo?.verificationPrice,
                        regularPrice = it.regularPrice,
                        childCardPrice = it.childCardPrice,
                        signTop = it.top,
                        stock = it.stock,
                        delivery = it.nextIncoming?.quantity,
                        price = null,
                        productCount = 0,
                        promocodeId = ""
                    )
                )
            }

            // Runs whether or not a product was added above, so duplicates of an article still
            // contribute promotions.
            it.promo?.let { promo ->
                promotions.add(mapPromotion(it.article, promo, promotionHelper, promoProvider))
            }
        }

        return Pair(products, promotions)
    }

    /**
     * M and N and the discount percent are passed as strings. A null type or an unmatched subtype
     * gives null, which mapPromotion turns into an empty name.
     */
    private fun getPromoName(promotionType: PromotionType?, promoProvider: PromoProvider): String? {
        return when (promotionType) {
            is PromotionType.PROMO -> promoProvider.getPromo()
            is PromotionType.MplusN -> promoProvider.getMplusN(promotionType.m.toString(), promotionType.n.toString())
            is PromotionType.CARD -> promoProvider.getCardPrice()
            is PromotionType.BfPs -> promoProvider.getProgressiveDiscount()
            is PromotionType.IR -> promoProvider.getQuantityDiscount(promotionType.discountPercent.toString())
            else -> null
        }
    }

    private fun mapPromotion(plu: String?,
                             promoResponse: PromoResponse,
                             promotionHelper: PromotionHelper,
                             promoProvider: PromoProvider): PromotionEntity {
        val type: PromotionType? = promotionHelper.getType(promoResponse)

        val effectiveDateStr = promoResponse.effectiveDate
        val expirationDateStr = promoResponse.expirationDate
        // Missing dates fall back to the epoch
        val effectiveDate = effectiveDateStr?.let { dateFormatter.get()?.parse(it) ?: Date(0L) } ?: Date(0L)
        val expirationDate = expirationDateStr?.let { dateFormatter.get()?.parse(it) ?: Date(0L) } ?: Date(0L)

        return PromotionEntity(
            plu = plu ?: "",
            type = type?.id ?: -1,
            name = getPromoName(type, promoProvider) ?: "",
            startDate = effectiveDate,
            endDate = expirationDate,
            promocodeId = "",
            shortDescription = null,
            mechanicalDescription = null,
            tercode = null,
            tercodeDescription = null,
            childCardFlag = false,
            value = null
        )
    }
}
