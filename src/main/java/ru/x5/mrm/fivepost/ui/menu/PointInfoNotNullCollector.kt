/*
 * Adapts a point-info collector to receive resource wrappers, forwarding only non-null data.
 */
package ru.x5.mrm.fivepost.ui.menu

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

internal class PointInfoNotNullCollector(
    private val downstream: FlowCollector<FivePostPointInfoEntity>
) : FlowCollector<Resource<FivePostPointInfoEntity>> {

    override suspend fun emit(value: Resource<FivePostPointInfoEntity>) {
        // A resource whose data is null emits nothing downstream.
        value.data?.let { downstream.emit(it) }
    }
}
