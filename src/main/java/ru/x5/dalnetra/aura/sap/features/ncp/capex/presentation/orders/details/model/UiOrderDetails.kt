/*
 * Carries one order's details for the presentation layer: quantity, sums, prices, date and time
 * are already text, status and commentReject may be null, and products holds its UiOrderProduct
 * lines.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

data class UiOrderDetails(
    val id: String,
    val number: String,
    val supplierName: String,
    val status: UiOrderStatus?,
    val createdAtDate: String,
    val createdAtTime: String,
    val itemQuantity: String,
    val totalSum: String,
    val deliveryPrice: String,
    val installationPrice: String,
    val positionsSum: String,
    val products: List<UiOrderProduct>,
    val commentReject: String?
)
