/*
 * Describes one printer as decoded from a JSON API response with kotlinx.serialization, mapping
 * each JSON key to a property, with the printer's type, flags and allowed layouts.
 */
package ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.platform.common.features.printV2.settings.data.api.model.PrinterType

/**
 * The aggregatedPrinterFlag property accepts a JSON null, and allowedLayouts falls back to an
 * empty list when its key is absent.
 */
@Serializable
class PrinterResponse(
    @SerialName("name")
    val name: String,
    @SerialName("defaultPrinter")
    val isDefaultPrinter: Boolean,
    @SerialName("type")
    val type: PrinterType,
    @SerialName("thermo")
    val isThermo: Boolean,
    @SerialName("markdown")
    val isMarkdown: Boolean,
    @SerialName("aggregatedPrinterFlag")
    val isAggregatedPrinter: Boolean?,
    @SerialName("allowedLayouts")
    val allowedLayouts: List<LayoutResponse> = emptyList()
)
