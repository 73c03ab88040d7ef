/*
 * Pipes the repository's price tag stream into a collector the caller supplies, such as a flow
 * builder's receiver.
 */
package ru.x5.dalnetra.platform.common.features.print.queue.domain

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ru.x5.dalnetra.platform.common.features.print.queue.domain.model.PriceTagData

class SubscribeOnProductPriceTagUseCase(
    private val repository: PrintQueueRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<List<PriceTagData>>) {
        // Suspends until that flow completes, emitting each list in order.
        collector.emitAll(repository.subscribeOnPriceTags())
    }
}
