/*
 * Turns a flow of EnabledFeathers into a flow of DataState.Success values by routing every element
 * from the source through an EnabledFeaturesMapCollector.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.other.EnabledFeathers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledFeaturesMapFlow(
    private val source: Flow<EnabledFeathers>
) : Flow<DataState.Success<EnabledFeathers>> {

    override suspend fun collect(
        collector: FlowCollector<DataState.Success<EnabledFeathers>>
    ) {
        // Each call collects the source again with a new wrapper around the given collector.
        source.collect(EnabledFeaturesMapCollector(collector))
    }
}
