/*
 * Pairs a product id with a quantity and a totalPrice.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

class UpdatedProduct(
    val id: String,
    val quantity: Double,
    val totalPrice: Double,
)
