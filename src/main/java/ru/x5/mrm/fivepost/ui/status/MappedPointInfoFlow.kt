/*
 * Turns a flow of point-info resources into a flow of bare entities, skipping resources without
 * data.
 */
package ru.x5.mrm.fivepost.ui.status

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

internal class MappedPointInfoFlow<T : FivePostPointInfoEntity>(
    private val source: Flow<NetworkBoundResource.Resource<T?>>,
) :
    Flow<T> {
    /**
     * Each collection starts a fresh collection of source and wraps the collector to filter out
     * nulls.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(MapNotNullCollector(collector))
    }
}
