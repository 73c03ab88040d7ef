/*
 * Stores one printer's type, optional name and its active, default, thermo and aggregated flags.
 */
package ru.x5.mrm.printPriceTag.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.x5.mrm.gk.model.printer.PrinterType

/**
 * Encoded with kotlinx.serialization; isDefaultPrinter is read and written under the key
 * "defaultPrinter", and the other fields use their own names.
 */
@Serializable
data class PrinterSettings(
    val type: PrinterType,
    val name: String?,
    val isActive: Boolean,
    @SerialName("defaultPrinter")
    val isDefaultPrinter: Boolean,
    val isThermo: Boolean,
    val isAggregated: Boolean,
)
