/*
 * Groups an optional chosen printer and layout with optional per-item print entries; each field
 * defaults to null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

@Deprecated("")
data class PrintData(
    val selectedPrinter: Printer? = null,
    val selectedLayout: Layout? = null,
    val items: List<ItemPrintData>? = null,
)
