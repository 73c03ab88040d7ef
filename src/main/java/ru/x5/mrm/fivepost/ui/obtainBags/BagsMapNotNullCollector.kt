/*
 * Unwraps each resource of bag lists and forwards only its list to the wrapped downstream
 * collector.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper

class BagsMapNotNullCollector(
    private val collector: FlowCollector<List<FivePostBagToObtainWrapper>>,
) : FlowCollector<NetworkBoundResource.Resource<List<FivePostBagToObtainWrapper>>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<List<FivePostBagToObtainWrapper>>) {
        // Resources with null data are dropped, so downstream receives nothing until a resource
        // carries a list.
        value.data?.let { collector.emit(it) }
    }
}
