/*
 * Holds one order as decoded from JSON by kotlinx.serialization, mapping the snake_case keys of
 * each record onto Kotlin properties.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The total_positions key fills itemQuantity, torg_number may be null, and has_comment_reject
 * falls back to false when the key is absent.
 */
@Serializable
class OrderDto(
    @SerialName("id")
    val id: String,
    @SerialName("internal_number")
    val internalNumber: String,
    @SerialName("torg_number")
    val torgNumber: String?,
    @SerialName("status")
    val status: String,
    @SerialName("supplier_name")
    val supplierName: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("total_positions")
    val itemQuantity: Int,
    @SerialName("total_sum")
    val totalSum: Double,
    @SerialName("has_comment_reject")
    val hasCommentReject: Boolean = false
)
