/*
 * Serializes a list of order ids and one comment, written under the JSON keys order_request_ids
 * and comment_reject instead of the property names.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrdersRejectRequest(
    @SerialName("order_request_ids")
    val orderIds: List<String>,
    @SerialName("comment_reject")
    val comment: String
)
