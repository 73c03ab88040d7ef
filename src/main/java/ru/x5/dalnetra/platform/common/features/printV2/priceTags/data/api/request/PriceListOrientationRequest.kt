/*
 * Print orientation values for requests.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PriceListOrientationRequest {
    /**
     * SerialName writes "Portrait"/"Landscape" on the wire rather than the upper-case constant
     * names.
     */
    @SerialName("Portrait")
    PORTRAIT,

    @SerialName("Landscape")
    LANDSCAPE
}
