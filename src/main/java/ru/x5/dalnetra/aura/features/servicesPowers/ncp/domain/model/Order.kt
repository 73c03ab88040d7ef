/*
 * Summarizes an order with its identifiers, optional status, timestamps, expense group, supply
 * scheme, item count and total sum.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * This is a plain class rather than a data class, so equality and hashing go by reference.
 */
class Order(
    val id: String,
    val number: String,
    val status: OrderStatus?,
    val createdAt: LocalDateTime,
    val approvedAt: LocalDateTime?,
    val deliveryAt: LocalDate?,
    val expenseGroup: String,
    val supplyScheme: String?,
    val itemQuantity: Int,
    val totalSum: Double?,
)
