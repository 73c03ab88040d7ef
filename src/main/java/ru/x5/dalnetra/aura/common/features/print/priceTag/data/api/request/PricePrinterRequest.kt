/*
 * Serializable printer description with a nullable name and type; isDefault is sent under the key
 * defaultPrinter.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.data.api.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PricePrinterRequest(
    val name: String?,
    val type: String?,
    @SerialName("defaultPrinter")
    val isDefault: Boolean
)
