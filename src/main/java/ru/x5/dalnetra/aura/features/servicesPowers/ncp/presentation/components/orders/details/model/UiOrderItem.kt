/*
 * Describes one product line of an order as display-ready values.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

/**
 * Quantity is kept as a string, and the label, price and delivery date may be null.
 */
data class UiOrderItem(
    val id: String,
    val name: String,
    val plu: String,
    val quantity: String,
    val label: String?,
    val price: String?,
    val image: WebImage,
    val deliveryAt: String?
)
