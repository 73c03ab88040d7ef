/*
 * Decodes one page of orders: a count, nullable next and previous strings, and results that
 * default to an empty list when absent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderPageResponse(
    val count: Int,
    val next: String? = null,
    val previous: String? = null,
    val results: List<OrderResponse> = emptyList(),
)
