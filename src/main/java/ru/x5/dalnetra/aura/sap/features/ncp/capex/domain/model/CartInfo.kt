/*
 * Cart summary whose fields all default to zero, so CartInfo() means no items and no cost.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

data class CartInfo(
    val totalItems: Int = 0,
    val totalCost: Double = 0.0,
    val itemsCost: Double = 0.0,
    val deliveryPrice: Double = 0.0,
    val installationPrice: Double = 0.0
)
