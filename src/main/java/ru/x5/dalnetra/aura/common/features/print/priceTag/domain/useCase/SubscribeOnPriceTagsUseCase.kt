/*
 * Produces a flow of price tag list data that is rebuilt whenever printers-with-layouts or layouts
 * emit. On each combined emission, item layouts are fetched for the tags' PLUs. The mapper then
 * runs with the given settings and the latest printers, and the result is wrapped with the
 * original tags and the latest layouts.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import kotlinx.coroutines.flow.combine

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnLayoutsUseCase
import ru.x5.dalnetra.aura.common.features.print.settings.domain.useCase.SubscribeOnPrinterWithLayoutsUseCase

@Deprecated("")
class SubscribeOnPriceTagsUseCase(
    private val subscribeOnPrinterWithLayoutsUseCase: SubscribeOnPrinterWithLayoutsUseCase,
    private val subscribeOnLayoutsUseCase: SubscribeOnLayoutsUseCase,
    private val fetchItemsLayoutsUseCase: FetchItemsLayoutsUseCase,
) {
    /**
     * combine waits for both flows to emit once, then emits on every update of either flow using
     * the latest value of each, and ends when both flows end.
     */
    operator fun invoke(priceTags: List<PriceTag>, printSettings: PrintSettings) =
        subscribeOnPrinterWithLayoutsUseCase().combine(subscribeOnLayoutsUseCase()) { printers, layouts ->
            val productLayouts = fetchItemsLayoutsUseCase(priceTags.map { it.plu })
            // A new mapper is built per emission from the same input tags, so each emission starts
            // from the caller's tags rather than earlier mapped results.
            val list = ProductPriceTagDataMapper(
                printSettings,
                priceTags,
                printers
            ).invoke(productLayouts)
            ProductPriceTagListData(printSettings, priceTags, list, layouts)
        }
}
