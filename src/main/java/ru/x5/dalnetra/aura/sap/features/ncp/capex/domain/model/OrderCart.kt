/*
 * Holds cart information, which defaults to a fresh CartInfo, together with an optional list of
 * cart products that stays null unless given.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

data class OrderCart(
    val cartInfo: CartInfo = CartInfo(),
    val products: List<CartProducts>? = null,
)
