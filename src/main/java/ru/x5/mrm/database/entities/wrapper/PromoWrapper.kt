/*
 * Maps one joined query row into a promo product, a category and a promotion.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity

/**
 * The query must alias category columns with pcat_ and promotion columns with prom_, or Room
 * cannot tell them from the product's columns.
 */
class PromoWrapper(
    @Embedded
    val promoProductEntity: PromoProductEntity,
    @Embedded(prefix = "pcat_")
    val categoryEntity: CategoryEntity,
    @Embedded(prefix = "prom_")
    val promotionEntity: PromotionEntity
)
