/*
 * Domain printer with name, type and default flag, which compares by value as a data class.
 */
package ru.x5.mrm.acceptance.domain.printReports.model

import ru.x5.mrm.gk.model.printer.PrinterType

data class Printer(
    val name: String,
    val type: PrinterType,
    val isDefault: Boolean
)
