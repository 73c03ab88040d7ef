/*
 * Models one printer entry decoded from JSON with kotlinx.serialization, renaming keys such as
 * defaultPrinter and thermo to boolean properties, and keeps some of those keys as string
 * constants for queries.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.data.api.model.PrinterType

/**
 * Only allowedLayouts has a default, so when its key is absent it decodes to an empty list.
 */
@Serializable
class PrinterResponse(
    val name: String,
    @SerialName("defaultPrinter") val isDefaultPrinter: Boolean,
    val type: PrinterType,
    @SerialName("thermo") val isThermo: Boolean,
    @SerialName("markdown") val isMarkdown: Boolean,
    @SerialName("aggregatedPrinterFlag") val isAggregatedPrinter: Boolean?,
    val allowedLayouts: List<LayoutResponse> = emptyList()
) {
    /** Query keys of the printer list (the JSON names of its fields). */
    object Field {
        const val type = "type"
        /**
         * Holds the serialized name "thermo" rather than the property name isThermo, because
         * queries use the JSON key.
         */
        const val isThermo = "thermo"
    }
}
