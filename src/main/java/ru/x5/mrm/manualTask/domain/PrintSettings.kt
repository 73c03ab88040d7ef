/*
 * Pairs an optional printer with an optional layout for printing.
 */
package ru.x5.mrm.manualTask.domain

import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

data class PrintSettings(
    val printer: Printer?,
    val layout: Layout?
)
