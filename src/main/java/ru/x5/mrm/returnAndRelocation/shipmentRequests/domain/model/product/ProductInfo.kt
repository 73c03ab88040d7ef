/*
 * Immutable product summary with an optional plu and name.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product

import ru.x5.mrm.core.model.ProductUnit

/**
 * Only unit is required; plu and name default to null.
 */
data class ProductInfo(
    val plu: String? = null,
    val name: String? = null,
    val unit: ProductUnit
)
