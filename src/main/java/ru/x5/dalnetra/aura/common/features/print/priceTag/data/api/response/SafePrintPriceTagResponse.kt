/*
 * Carries the zeroPriceItems strings and an optional message; the defaults let decoding succeed
 * when either field is missing.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.Serializable

@Serializable
public class SafePrintPriceTagResponse(
    public val zeroPriceItems: List<String> = emptyList(),
    public val message: String? = null,
)
