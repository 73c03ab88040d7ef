/*
 * Serializable state for the printer list screen: the printer type shown and its printers,
 * defaulting to SYSTEM with an empty list.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

@Serializable
class PrinterListScreenData (
    val printerListType: PrinterType = PrinterType.SYSTEM,
    val printerList: List<UiPrinter> = listOf()
)
