package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTag
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.ProductPriceTagListData
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrintSettings

// Re-subscribes to the price tags for the latest input list and print settings.
internal class SubscribeOnPriceTagsTransform(private val owner: DefaultPrintPriceTagComponent):
    suspend (FlowCollector<ProductPriceTagListData>, Pair<List<PriceTag>, PrintSettings>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ProductPriceTagListData>,
        priceTags: Pair<List<PriceTag>, PrintSettings>
    ) {
        // The settings are passed to the use case unchanged.
        val (list, printSettings) = priceTags
        val subscribeOnPriceTagsOutputs =
            owner.subscribeOnPriceTagsUseCase(
                list,
                printSettings
            )
        // Suspends until the use-case flow completes, forwarding every output to the collector in
        // order.
        collector.emitAll(subscribeOnPriceTagsOutputs)
    }
}
