/*
 * Rebuilds domain promo products from joined database rows, where each wrapper pairs one product
 * with its category and one promotion. Rows that share a PLU are merged into a single product.
 * That product's promotions list gathers every promotion for the PLU in input order. Its other
 * fields and its category come from the first row seen for that PLU.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.PromoWrapper
import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.Promotion

object PromoWrapperToDomainMapper {
    operator fun invoke(wrappers: List<PromoWrapper>): List<PromoProduct> {
        // The map is keyed by PLU. A mutable map keeps insertion order, so the output lists
        // products in the order each PLU first appears.
        val promoProductMap = mutableMapOf<String, PromoProduct>()
        wrappers.forEach { promoWrapper ->
            val promoProductEntity = promoWrapper.promoProductEntity
            val categoryEntity = promoWrapper.categoryEntity
            val category = with(categoryEntity) {
                Category(
                    id = id,
                    name = name,
                    code = code,
                    isAutoAdaptationAllowed = isAutoAdaptationAllowed
                )
            }
            val promotionEntity = promoWrapper.promotionEntity
            // An empty stored name becomes null in the domain model, which matches the empty name
            // written when promotions are saved.
            val promotion = with(promotionEntity) {
                Promotion(
                    promoTypeId = type,
                    promoName = name.takeIf { it.isNotEmpty() },
                    promoStartDate = startDate,
                    promoEndDate = endDate
                )
            }
            when (val existingProduct = promoProductMap[promoProductEntity.plu]) {
                null -> {
                    promoProductMap[promoProductEntity.plu] = with(promoProductEntity) {
                        PromoProduct(
                            plu = plu,
                            photo = photoUrl,
                            photoThumbnail = photoThumbnail,
                            photoFullSize = photoFullSize,
                            name = name,
                            category = category,
                            promoPrice = promoPrice,
                            regularPrice = regularPrice,
                            childCardPrice = childCardPrice,
                            signTop = signTop,
                            stockQuantity = stock,
                            deliveryQuantity = delivery,
                            unitCode = unit.takeIf { it.isNotEmpty() },
                            promotions = listOf(promotion)
                        )
                    }
                }

                else -> {
                    // The data class copy replaces the map entry with a product whose list has the
                    // new promotion appended. For example, three rows for one PLU give one product
                    // with three promotions, and any later category is ignored.
                    promoProductMap[promoProductEntity.plu] =
                        existingProduct.copy(
                            promotions = existingProduct.promotions + promotion
                        )
                }
            }
        }
        return promoProductMap.values.toList()
    }
}
