/*
 * Holds one item's PLU with its optional printer and a layout that can be reassigned after
 * construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

@Deprecated("")
data class ItemPrintData(
    val plu: String,
    val printer: Printer?,
    var layout: Layout?,
)
