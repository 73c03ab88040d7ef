/*
 * Immutable record of one order, with its line items and optional budget, status, approval time,
 * delivery date and total sum.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * itemQuantity is stored apart from items, so nothing here keeps the count and the list in
 * agreement.
 */
data class OrderDetails(
    val id: Int,
    val budgetId: Int?,
    val supplyScheme: String?,
    val status: OrderStatus?,
    val expenseGroup: String,
    val createdAt: LocalDateTime,
    val approvedAt: LocalDateTime?,
    val deliveryAt: LocalDate?,
    val itemQuantity: Int,
    val totalSum: Double?,
    val items: List<OrderItem>,
    val isCanRepeat: Boolean
)
