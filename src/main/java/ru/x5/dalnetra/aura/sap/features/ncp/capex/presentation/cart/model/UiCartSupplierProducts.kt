/*
 * Groups one supplier's name, number and cost with its cart lines for display.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model

data class UiCartSupplierProducts(
    val supplierName: String,
    val supplierNumber: String,
    val cost: Double,
    val items: List<UiCartProduct>,
)
