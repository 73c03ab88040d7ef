/*
 * Unwraps a flow of point-info resources, forwarding each non-null data value to a downstream
 * collector in the order it arrives.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

// Passes on only the resources that carry data
internal class PointDataCollector(
    private val collector: FlowCollector<FivePostPointInfoEntity>,
) : FlowCollector<Resource<FivePostPointInfoEntity>> {

    override suspend fun emit(value: Resource<FivePostPointInfoEntity>) {
        // A resource whose data is null is skipped, so downstream never receives null.
        value.data?.let { point ->
            collector.emit(point)
        }
    }
}
