/*
 * Carries the plu, selected printer and layout, and number of copies for printing one tag.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer

data class PriceTagForPrint(
    val plu: String,
    var currentPrinter: Printer?,
    var currentLayout: Layout?,
    val copyCount: Int = 1
)
