/*
 * Adapts an untyped flow into a flow of pairs by collecting it through a PairCollector built from
 * the downstream collector and component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PairFlow(
    private val flow: Flow<Any?>,
    private val component: DefaultTopTaskV2Component
) : Flow<Pair<Any?, Any?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Any?, Any?>>) {
        flow.collect(PairCollector(collector, component))
    }
}
