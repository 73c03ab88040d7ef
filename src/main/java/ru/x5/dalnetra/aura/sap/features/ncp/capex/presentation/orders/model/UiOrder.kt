/*
 * Holds one order ready for display, with time, date, quantity and sum already as strings; status
 * and total sum may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model

data class UiOrder(
    val id: String,
    val number: String,
    val isNumberFinal: Boolean,
    val status: UiOrderStatus?,
    val supplierName: String,
    val createdAtTime: String,
    val createdAtDate: String,
    val itemQuantity: String,
    val totalSum: String?,
    val hasCommentReject: Boolean,
)
