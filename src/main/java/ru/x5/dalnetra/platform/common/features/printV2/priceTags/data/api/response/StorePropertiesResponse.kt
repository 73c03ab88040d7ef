/*
 * Holds the store settings reply; a missing flag defaults to false, while an explicit JSON null
 * stays null.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StorePropertiesResponse(
    @SerialName("colorPriceTagPrintEnabled")
    val isColorPriceTagPrintEnabled: Boolean? = false,
)
