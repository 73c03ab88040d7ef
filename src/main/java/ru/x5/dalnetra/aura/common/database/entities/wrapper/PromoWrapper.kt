/*
 * Combines a promo product entity with its category and promotion entities, all three required and
 * non-null.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.PromoProductEntity
import ru.x5.dalnetra.aura.common.database.entities.PromotionEntity

/**
 * As a data class it gets value-based equals, hashCode, toString and copy, unlike the plain
 * wrapper classes beside it.
 */
@Deprecated("")
data class PromoWrapper(
    val promoProductEntity: PromoProductEntity,
    val categoryEntity: CategoryEntity,
    val promotionEntity: PromotionEntity
)
