/*
 * Holds item identity, photo URL, promo and scale flags, plus printer and layout options.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

/**
 * currentPrinter and currentLayout are var, so changing them changes equals and hashCode.
 */
@Deprecated("")
data class PriceTag(
    val id: String,
    val plu: String,
    val name: String,
    val photoUrl: String?,
    var currentPrinter: Printer?,
    var currentLayout: Layout?,
    val layouts: List<Layout>,
    val isItemWithScaleButton: Boolean,
    val isPromo: Boolean
)
