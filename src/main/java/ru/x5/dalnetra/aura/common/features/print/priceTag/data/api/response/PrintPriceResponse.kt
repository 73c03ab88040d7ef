/*
 * Serializable body of a price-tag print response, holding error entries and grouped print
 * results.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so a missing key decodes as an empty list.
 */
@Serializable
data class PrintPriceResponse(
    val errors: List<PrintErrorResponse> = emptyList(),
    val prints: List<PrintResultGroupResponse> = emptyList()
)
