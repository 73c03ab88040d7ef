/*
 * Describes one product line of an order for display: quantity and price are text, image is a
 * WebImage, and writeOffRequestNumber may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

data class UiOrderProduct(
    val id: String,
    val name: String,
    val plu: String,
    val quantity: String,
    val unit: String,
    val image: WebImage,
    val price: String,
    val categoryId: String,
    val writeOffRequestNumber: String?
)
