/*
 * Holds, as one immutable serializable value, the product and quantity details that a mark-binding
 * screen is built from; it has no logic of its own.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.markBinding.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit

/**
 * Nothing here checks that the marked quantity stays within the required quantity.
 */
@Serializable
@Deprecated("")
data class InnerMarkingMarkBindingScreenData(
    val documentNumber: String,
    val plu: String,
    val name: String?,
    val photoThumbnail: String?,
    val photoFullSize: String?,
    val unit: ProductUnit,
    val markedQuantity: Float,
    val requiredQuantity: Float,
    val expirationDate: LocalDateTime?,
    val productionDate: LocalDateTime?,
    val shelfLife: Int?,
)
