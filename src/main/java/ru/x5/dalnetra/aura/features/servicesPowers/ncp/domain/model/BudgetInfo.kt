/*
 * Budget totals and order status for an order; only exceeding may be null.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

class BudgetInfo(
    val budget: Double,
    val exceeding: Double?,
    val totalCost: Double,
    val status: StoreOrderStatus,
    val isZeroOut: Boolean
)
