/*
 * Bundles print settings with product price tags, general price tags and the available layouts for
 * one price tag list.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings

/**
 * Only printSettings has a default, PrintSettings(true, listOf()); the three lists must always be
 * passed.
 */
@Deprecated("")
data class ProductPriceTagListData(
    val printSettings: PrintSettings = PrintSettings(true, listOf()),
    val productPriceTags: List<PriceTag>,
    val priceTags: List<PriceTag>,
    val layouts: List<Layout>
)
