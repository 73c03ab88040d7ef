/*
 * Summary of one order: ids, supplier, creation time, counts, total and reject-comment flag.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

import kotlinx.datetime.LocalDateTime

/**
 * Plain class rather than data class, so Orders compare by reference and have no copy.
 */
class Order(
    val id: String,
    val internalNumber: String,
    val torgNumber: String?,
    val status: OrderStatus?,
    val supplierName: String,
    val createdAt: LocalDateTime,
    val itemQuantity: Int,
    val totalSum: Double,
    val hasCommentReject: Boolean
)
