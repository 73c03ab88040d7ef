/*
 * Serializable pairing of a printer and a layout, either of which may be null.
 */
package ru.x5.mrm.printPriceTag.domain.model

import kotlinx.serialization.Serializable
import ru.x5.mrm.printPriceTag.settings.ui.model.Layout
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer

@Serializable
class QuickPrintSettings(
    val printer: Printer?,
    val layout: Layout?
)
