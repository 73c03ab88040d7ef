/*
 * Flat, display-ready order summary in which every field is preformatted text or a count, and
 * status may be null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model

data class UiOrder(
    val id: String,
    val number: String,
    val status: UiOrderStatus?,
    val createdAt: String,
    val deliveryAt: String?,
    val approvedAt: String?,
    val expenseGroup: String,
    val supplyScheme: String?,
    val itemQuantity: Int,
    val totalSum: String?
)
