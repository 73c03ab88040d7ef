/*
 * Decodes a print error with its code and text; a missing itemIds key decodes as an empty list.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PrintErrorResponse(
    val code: String,
    val text: String,
    val itemIds: List<String> = emptyList(),
)
