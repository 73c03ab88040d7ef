/*
 * Display copy of a product: unit is never null and defaults to ST, while name, PLU, quantity and
 * both timestamps may be null.
 */
package ru.x5.mrm.manufacture.ui.detail.model

import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

data class UiProduct(
    val name: String?,
    val plu: String?,
    val unit: ProductUnit = ProductUnit.ST,
    val isOwnProduction: Boolean = false,
    val quantity: Float? = null,
    val sentToStoreDateTime: LocalDateTime? = null,
    val productionDateTime: LocalDateTime? = null,
)
