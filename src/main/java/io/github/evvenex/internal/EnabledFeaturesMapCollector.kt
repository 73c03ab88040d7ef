/*
 * Lets a collector of success states take untyped values: each emitted value is cast to
 * EnabledFeathers, wrapped in DataState.Success and forwarded downstream.
 */
package io.github.evvenex.internal

import io.github.evvenex.internal.domain.other.DataState
import io.github.evvenex.internal.domain.other.EnabledFeathers
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledFeaturesMapCollector<T>(
    private val downstream: FlowCollector<DataState.Success<EnabledFeathers>>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value of any other type throws ClassCastException here, so nothing reaches downstream.
        val enabledFeatures = value as EnabledFeathers
        downstream.emit(DataState.Success(enabledFeatures))
    }
}
