/*
 * Exposes a resource flow of bag lists as a plain flow of lists. Each collection subscribes to the
 * upstream flow through BagsMapNotNullCollector, which skips resources without data.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper

class BagsMapNotNullFlow(
    private val flow: Flow<NetworkBoundResource.Resource<List<FivePostBagToObtainWrapper>>>,
) : Flow<List<FivePostBagToObtainWrapper>> {

    override suspend fun collect(collector: FlowCollector<List<FivePostBagToObtainWrapper>>) {
        flow.collect(BagsMapNotNullCollector(collector))
    }

}
