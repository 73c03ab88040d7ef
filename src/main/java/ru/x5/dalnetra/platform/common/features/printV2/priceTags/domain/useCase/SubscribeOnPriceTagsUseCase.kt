/*
 * Builds a live print queue for a fixed set of price tags and settings by merging the
 * printer-with-layouts stream with the layouts stream. On each combined emission it looks up
 * layouts for the tags' PLUs. It then maps the tags, settings and current printers into price tag
 * data. That data is wrapped with the settings and layouts in a PrintQueueData.
 */
package ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.useCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.mapper.ProductPriceTagDataMapper
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PrintQueueData
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.model.PrintSettings
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.FetchItemsLayoutsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnLayoutsUseCase
import ru.x5.dalnetra.platform.common.features.printV2.settings.domain.useCase.SubscribeOnPrinterWithLayoutsUseCase

class SubscribeOnPriceTagsUseCase(
    private val subscribeOnPrinterWithLayoutsUseCase: SubscribeOnPrinterWithLayoutsUseCase,
    private val subscribeOnLayoutsUseCase: SubscribeOnLayoutsUseCase,
    private val fetchItemsLayoutsUseCase: FetchItemsLayoutsUseCase
) {

    /**
     * Not marked operator, so callers must write invoke(...) explicitly. combine waits for both
     * flows to emit once, then emits on every update of either with the latest value of each.
     */
    fun invoke(priceTags: List<PriceTag>, printSettings: PrintSettings): Flow<PrintQueueData> {
        return subscribeOnPrinterWithLayoutsUseCase()
            .combine(subscribeOnLayoutsUseCase()) { printers, layouts ->
                val itemsLayouts =
                    fetchItemsLayoutsUseCase(priceTags.map { it.plu })
                PrintQueueData(
                    printSettings,
                    ProductPriceTagDataMapper(
                        printSettings,
                        priceTags,
                        printers
                    ).invoke(itemsLayouts),
                    layouts
                )
            }
    }
}
