/*
 * Serializable print-request body with document type names sent under the JSON key "types", plus a
 * printer name and copy count.
 */
package ru.x5.aura.mgk.features.incomings.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiptPrintRequest(
    @SerialName("types")
    val documentTypes: List<String>,
    val printParameters: PrinterParameters
) {

    @Serializable
    data class PrinterParameters(
        val printerName: String,
        val numberOfCopies: Int
    )

}
