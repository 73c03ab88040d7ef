/*
 * Serializable printer data holding a name and a type; isDefault is read from the key
 * defaultPrinter and may be null.
 */
package ru.x5.mrm.printCis.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.printer.PrinterType

@Serializable
class PrinterResponse(
    val name: String,
    val type: PrinterType,
    @SerialName("defaultPrinter") val isDefault: Boolean?
)
