/*
 * Collapses the flat rows of a promo query into one PromoProduct per PLU. Each row pairs a product
 * with one promotion. invoke walks the rows in order. The first row with a new PLU builds the
 * product, and its fields and category come from that row alone. Later rows with the same PLU only
 * append their promotion. Products keep the order in which their PLU first appears.
 */
package ru.x5.mrm.promoCalendar.domain

import ru.x5.mrm.categoryChooser.domain.Category
import ru.x5.mrm.core.model.Photos
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.database.entities.wrapper.PromoWrapper

object PromoProductMapper : (List<PromoWrapper>) -> List<PromoProduct> {
    override fun invoke(wrappers: List<PromoWrapper>) =
        mutableListOf<PromoProduct>().apply {
            wrappers.forEach { promoWrapper ->
                val existsPromoProduct = firstOrNull { it.plu == promoWrapper.promoProductEntity.plu }
                if (existsPromoProduct != null) {
                    // A promotion type of -1 marks a row with no promotion, so such a row adds
                    // nothing. For example, rows (A, p1), (A, p2), (B, -1) give A with two
                    // promotions and B with none.
                    if (promoWrapper.promotionEntity.type != -1) (existsPromoProduct.promotions as MutableList<Promotion>).add(mapPromotion(promoWrapper.promotionEntity))
                } else {
                    add(mapPromoProduct(promoWrapper))
                }
            }
        }

    private fun mapPromoProduct(promoWrapper: PromoWrapper) =
        PromoProduct(
            plu = promoWrapper.promoProductEntity.plu,
            photo = promoWrapper.promoProductEntity.photoUrl,
            photos = Photos(
                promoWrapper.promoProductEntity.photoThumbnail,
                promoWrapper.promoProductEntity.photoFullSize
            ),
            name = promoWrapper.promoProductEntity.name,
            category = promoWrapper.categoryEntity.mapCategory(),
            promoPrice = promoWrapper.promoProductEntity.promoPrice,
            regularPrice = promoWrapper.promoProductEntity.regularPrice,
            childCardPrice = promoWrapper.promoProductEntity.childCardPrice,
            signTop = promoWrapper.promoProductEntity.signTop,
            stockQuantity = promoWrapper.promoProductEntity.stock,
            deliveryQuantity = promoWrapper.promoProductEntity.delivery,
            unit = ProductUnit.of(promoWrapper.promoProductEntity.unit),
            // mutable, since further promotions of the same product are appended in invoke
            promotions = if (promoWrapper.promotionEntity.type != -1) mutableListOf(
                mapPromotion(
                    promoWrapper.promotionEntity
                )
            ) else {
                mutableListOf()
            }
        )

    private fun mapPromotion(promotionEntity: PromotionEntity) = Promotion(
        promotionEntity.name,
        promotionEntity.startDate,
        promotionEntity.endDate
    )

    private fun CategoryEntity.mapCategory() = Category(
        id,
        name,
        code,
    )
}
