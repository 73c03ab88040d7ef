/*
 * Adapts a collector of point-info entities so it can receive NetworkBoundResource wrappers,
 * passing on only each wrapper's data.
 */
package ru.x5.mrm.fivepost.ui.status

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

// Forwards only resources that carry data
internal class MapNotNullCollector<T : FivePostPointInfoEntity>(
    private val unsafeFlow: FlowCollector<T>,
) : FlowCollector<NetworkBoundResource.Resource<T?>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<T?>) {
        // A resource whose data is null is dropped, so the downstream collector never receives
        // null.
        val data = value.data ?: return
        unsafeFlow.emit(data)
    }
}
