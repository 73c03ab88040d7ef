/*
 * Serializable printer description that maps the defaultPrinter, thermo and markdown keys to the
 * Boolean properties isDefaultPrinter, isThermo and isMarkdown.
 */
package ru.x5.mrm.mainCashBox.collection.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.layout.LayoutResponse

/**
 * allowedLayouts defaults to an empty list, so input without that key still decodes.
 */
@Serializable
data class PrinterResponse(
    val name: String,
    @SerialName(value = "defaultPrinter")
    val isDefaultPrinter: Boolean,
    @SerialName(value = "thermo")
    val isThermo: Boolean,
    @SerialName(value = "markdown")
    val isMarkdown: Boolean,
    val allowedLayouts: List<LayoutResponse> = emptyList(),
)
