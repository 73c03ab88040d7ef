/*
 * Groups cart products under one supplier, together with a cost.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

data class CartProducts(
    val supplierNumber: String,
    val supplierName: String,
    val cost: Double,
    val items: List<CartProduct>,
)
