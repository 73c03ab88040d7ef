/*
 * Serializable print response whose fields both have defaults, so omitted JSON keys decode to an
 * empty list and null.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class SafePrintPriceTagResponse(
    val zeroPriceItems: List<String> = listOf(),
    val message: String? = null
)
