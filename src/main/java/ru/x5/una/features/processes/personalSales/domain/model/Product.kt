/*
 * Product found by barcode; for KG items, netWeight becomes the sale count.
 */
package ru.x5.una.features.processes.personalsales.domain.model

import ru.x5.una.features.products.common.domain.model.ProductUnit

class Product(
    val plu: String,
    val unit: ProductUnit,
    val netWeight: Float?,
)
