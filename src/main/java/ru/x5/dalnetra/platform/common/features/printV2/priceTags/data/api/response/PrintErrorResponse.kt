/*
 * Serializable print error whose itemIds becomes an empty list when the JSON omits it.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class PrintErrorResponse(
    val code: String,
    val text: String,
    val itemIds: List<String> = emptyList()
)
