/*
 * Pairs a PLU string with a nullable printer and a nullable layout.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

/**
 * Both fields are var, so equality and hashing shift after assignment.
 */
@Deprecated("")
data class PriceTagForPrint(
    val plu: String,
    var currentPrinter: Printer?,
    var currentLayout: Layout?,
)
