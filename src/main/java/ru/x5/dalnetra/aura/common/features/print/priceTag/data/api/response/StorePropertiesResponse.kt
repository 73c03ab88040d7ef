/*
 * Holds the store setting read from JSON key colorPriceTagPrintEnabled; a missing key defaults to
 * false.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StorePropertiesResponse(
    @SerialName("colorPriceTagPrintEnabled")
    public val isColorPriceTagPrintEnabled: Boolean? = false,
)
