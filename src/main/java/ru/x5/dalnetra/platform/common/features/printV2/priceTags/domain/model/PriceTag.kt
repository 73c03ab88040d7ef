/*
 * Describes a price tag item with its plu, name, optional photo, layouts and promo flag.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Printer

data class PriceTag(
    val id: String,
    val plu: String,
    val name: String,
    val photoUrl: String?,
    var currentPrinter: Printer?,
    var currentLayout: Layout?,
    val layouts: List<Layout>,
    val isItemWithScaleButton: Boolean,
    val isPromo:Boolean
)
