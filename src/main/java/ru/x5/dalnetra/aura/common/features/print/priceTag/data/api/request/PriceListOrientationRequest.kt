/*
 * Serializable orientation choice; each constant is written and read under its capitalized
 * SerialName rather than its enum name.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PriceListOrientationRequest {
    @SerialName("Portrait")
    PORTRAIT,
    @SerialName("Landscape")
    LANDSCAPE
}
