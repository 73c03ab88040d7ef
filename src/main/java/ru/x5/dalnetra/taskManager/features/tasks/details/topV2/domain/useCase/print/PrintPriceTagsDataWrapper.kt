/*
 * Bundles the printers with their layouts, the list of layouts, and optional settings and a chosen
 * layout into one value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.print

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterWithLayouts

/**
 * Either settings or layout may be null, so readers must handle their absence.
 */
internal data class PrintPriceTagsDataWrapper(
    val printers: List<PrinterWithLayouts>,
    val layouts: List<Layout>,
    val settings: PrintSettings?,
    val layout: Layout?,
)
