/*
 * One product in a cart, with unit and quantum pricing, its basket quantity and a write-off
 * request number that may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

data class CartProduct(
    val id: String,
    val plu: String,
    val image: WebImage,
    val name: String,
    val price: Double,
    val totalPrice: Double,
    val unitName: String,
    val quantityInBasket: Double,
    val quantum: Double,
    val quantumPrice: Double,
    val writeOffRequestNumber: String?,
)
