/*
 * Read-only model of one order, holding its supplier, status, creation time, delivery and
 * installation prices, item count, sums and product lines.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * commentReject is the only nullable field, so every other value must be supplied when an order is
 * built.
 */
class OrderDetails(
    val id: String,
    val number: String,
    val supplierName: String,
    val status: OrderStatus,
    val createdAt: LocalDateTime,
    val deliveryPrice: Double,
    val installationPrice: Double,
    val itemQuantity: Int,
    val totalSum: Double,
    val positionsSum: Double,
    val products: List<OrderProduct>,
    val commentReject: String?,
)
