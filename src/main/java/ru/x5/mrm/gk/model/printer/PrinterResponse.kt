/*
 * Serializable printer description whose JSON flag keys map to is-prefixed Boolean properties,
 * with allowedLayouts defaulting to an empty list when the key is absent.
 */
package ru.x5.mrm.gk.model.printer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.layout.LayoutResponse

/**
 * aggregatedPrinterFlag is the only nullable flag, so it alone accepts a JSON null.
 */
@Serializable
data class PrinterResponse(
    val name: String,
    @SerialName("defaultPrinter") val isDefaultPrinter: Boolean,
    val type: PrinterType,
    @SerialName("thermo") val isThermo: Boolean,
    @SerialName("markdown") val isMarkdown: Boolean,
    @SerialName("aggregatedPrinterFlag") val isAggregatedPrinter: Boolean?,
    val allowedLayouts: List<LayoutResponse> = emptyList(),
)
