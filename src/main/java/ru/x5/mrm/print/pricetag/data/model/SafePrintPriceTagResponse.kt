/*
 * Deserializable print result whose missing fields fall back to an empty list and null.
 */
package ru.x5.mrm.print.pricetag.data.model

import kotlinx.serialization.Serializable

@Serializable
class SafePrintPriceTagResponse(
    val zeroPriceItems: List<String> = emptyList(),
    val message: String? = null,
)
