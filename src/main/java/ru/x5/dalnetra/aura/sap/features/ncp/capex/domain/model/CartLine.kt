/*
 * Pairs a product id with a quantity that can be fractional.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

data class CartLine(
    val productId: String,
    val quantity: Double,
)
