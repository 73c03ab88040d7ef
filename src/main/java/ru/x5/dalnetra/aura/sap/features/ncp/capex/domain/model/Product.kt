/*
 * Product value with several images, price, quantumPrice, quantum, unit name and quantityInBasket,
 * compared by all of its fields.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

/**
 * As a data class, copy() can change one field, such as quantityInBasket, while keeping the rest.
 */
data class Product(
    val id: String,
    val plu: String,
    val images: List<WebImage>,
    val name: String,
    val price: Double,
    val quantumPrice: Double,
    val quantum: Double,
    val unitName: String,
    val quantityInBasket: Double,
)
