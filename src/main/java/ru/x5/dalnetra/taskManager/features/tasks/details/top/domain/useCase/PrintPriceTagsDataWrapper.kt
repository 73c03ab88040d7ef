/*
 * Internal holder that groups printers with their layouts, a list of layouts, optional print
 * settings and one optional layout into a single value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterWithLayouts

@Deprecated("")
internal data class PrintPriceTagsDataWrapper(
    val printers: List<PrinterWithLayouts>,
    val layouts: List<Layout>,
    val settings: PrintSettings?,
    val layout: Layout?,
)
