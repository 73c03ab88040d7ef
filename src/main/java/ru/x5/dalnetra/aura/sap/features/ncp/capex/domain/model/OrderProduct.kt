/*
 * Immutable description of one order line, with its price, image, unit, category and an optional
 * writeOffRequestNumber.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

/**
 * quantity is a Double, so fractional amounts are kept as they are.
 */
class OrderProduct(
    val id: String,
    val plu: String,
    val name: String,
    val price: Double,
    val quantity: Double,
    val image: WebImage,
    val unit: String,
    val categoryId: String,
    val writeOffRequestNumber: String?,
)
