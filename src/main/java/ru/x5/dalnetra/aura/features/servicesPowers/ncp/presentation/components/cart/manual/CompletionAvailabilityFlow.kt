/*
 * A cold Boolean flow: each collect call collects the cart source and wraps the collector in a new
 * CompletionAvailabilityMapper, so every emitted cart list yields one availability value.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.model.UiCartGoods

class CompletionAvailabilityFlow(
    private val source: Flow<List<UiCartGoods>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(CompletionAvailabilityMapper(collector))
    }
}
