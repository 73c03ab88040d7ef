/*
 * Unwraps a flow of bag resources, forwarding each non-null data value to a downstream collector
 * in the order it arrives.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper

// Passes on only the resources that carry data
internal class BagDataCollector(
    private val collector: FlowCollector<FivePostBagToObtainWrapper>,
) : FlowCollector<Resource<FivePostBagToObtainWrapper>> {

    override suspend fun emit(value: Resource<FivePostBagToObtainWrapper>) {
        // A resource whose data is null is skipped, so downstream never receives null.
        value.data?.let { wrapper ->
            collector.emit(wrapper)
        }
    }
}
