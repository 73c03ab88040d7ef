/*
 * Serializes a print request body naming the printer, a nullable list of strings to repeat, and an
 * integer quantity.
 */
package ru.x5.mrm.printCis.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TaskRemarkingPrintRequest(
    @SerialName("printer") val printer: PrinterRequest,
    @SerialName("repeatPrintCises") val repeatPrintCises: List<String>?,
    @SerialName("quantityToPrint") val quantityToPrint: Int
)
