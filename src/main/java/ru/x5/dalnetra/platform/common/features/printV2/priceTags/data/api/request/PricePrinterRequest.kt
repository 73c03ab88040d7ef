/*
 * Serializable printer description for a request body; isDefault is encoded under the JSON key
 * defaultPrinter.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PricePrinterRequest(
    val name: String?,
    val type: String?,
    @SerialName("defaultPrinter")
    val isDefault: Boolean,
)
