/*
 * Deserializes a paged order list with a total count; a missing next or previous becomes null, and
 * missing results become an empty list.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrdersPagedResponseDto(
    val count: Int,
    val next: String? = null,
    val previous: String? = null,
    val results: List<OrderDto> = emptyList()
)
