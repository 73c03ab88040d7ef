/*
 * Deserialized reply to a price-tag print request; missing errors or prints keys fall back to
 * empty lists.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PrintPriceResponse(
    val errors: List<PrintErrorResponse> = emptyList(),
    val prints: List<PrintResultGroupResponse> = emptyList()
)
