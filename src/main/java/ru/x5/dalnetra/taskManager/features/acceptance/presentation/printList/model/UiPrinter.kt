/*
 * Serializable UI model of one printer, holding its name, printer type and default flag.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model

import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

@Serializable
data class UiPrinter(
    val name: String,
    val type: PrinterType,
    val isDefault: Boolean
)
