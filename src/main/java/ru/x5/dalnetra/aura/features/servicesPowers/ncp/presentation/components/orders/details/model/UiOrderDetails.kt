/*
 * Holds one order's details for display, with its products carried as a list of item models.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus

/**
 * Dates and the total sum are kept as strings, and the nullable fields may be absent.
 */
data class UiOrderDetails(
    val id: String,
    val budgetId: String,
    val title: String?,
    val status: UiOrderStatus?,
    val expenseGroup: String,
    val createdAt: String,
    val approvedAt: String?,
    val deliveryAt: String?,
    val itemQuantity: Int,
    val totalSum: String?,
    val products: List<UiOrderItem>,
    val isCanRepeat: Boolean
)
