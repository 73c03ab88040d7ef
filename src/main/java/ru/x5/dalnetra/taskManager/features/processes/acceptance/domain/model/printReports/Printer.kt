/*
 * An immutable value naming a printer, giving its PrinterType and flagging whether it is the
 * default; as a data class, it compares by value.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.printReports

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

data class Printer(
    val name: String,
    val type: PrinterType,
    val isDefault: Boolean
)
