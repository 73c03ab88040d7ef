package ru.x5.dalnetra.aura.common.features.print.priceTag.domain.useCase

import kotlinx.coroutines.flow.zip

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
     * zip pairs the nth emission of each flow, so it waits for both, drops unmatched extras and
     * ends when either flow ends.
     */
    operator fun invoke(priceTags: List<PriceTag>, printSettings: PrintSettings) =
        subscribeOnPrinterWithLayoutsUseCase().zip(subscribeOnLayoutsUseCase()) { printers, layouts ->
            val productLayouts = fetchItemsLayoutsUseCase(priceTags.map { it.plu })
            val list = ProductPriceTagDataMapper(
                printSettings,
                priceTags,
                printers
            ).invoke(productLayouts)
            ProductPriceTagListData(printSettings, priceTags, list, layouts)
        }
}
