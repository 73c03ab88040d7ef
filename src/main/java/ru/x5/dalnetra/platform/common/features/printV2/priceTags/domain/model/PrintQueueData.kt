/*
 * Bundles price tags with their layouts and print settings. The settings default to a
 * PrintSettings built from an empty list.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model

import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.Layout
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings

data class PrintQueueData(
    val printSettings: PrintSettings = PrintSettings(emptyList()),
    val priceTags: List<PriceTag>,
    val layouts: List<Layout>
)
