/*
 * Provides a two-argument suspend transform of the shape Flow combine takes, joining a price tag
 * list and print settings into one pair.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings

// Pairs the latest price tag list with the latest print settings.
internal class SubscribeOnPriceTagsCombiner :
    suspend (List<PriceTag>, PrintSettings) -> Pair<List<PriceTag>, PrintSettings> {
    /**
     * Neither value is copied or filtered, and an empty list passes through as it is.
     */
    override suspend fun invoke(
        inputList: List<PriceTag>,
        settings: PrintSettings
    ): Pair<List<PriceTag>, PrintSettings> = inputList to settings
}
