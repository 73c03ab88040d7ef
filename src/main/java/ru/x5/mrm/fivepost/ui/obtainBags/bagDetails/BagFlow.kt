/*
 * Presents a flow of bag resources as a flow of bag wrappers by collecting it through a collector
 * that filters on data.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.wrapper.FivePostBagToObtainWrapper

internal class BagFlow(
    private val flow: Flow<Resource<FivePostBagToObtainWrapper>>,
) : Flow<FivePostBagToObtainWrapper> {

    override suspend fun collect(collector: FlowCollector<FivePostBagToObtainWrapper>) {
        // Each collect call collects the wrapped flow again through a new filter and suspends
        // until that flow ends.
        flow.collect(
            collector = BagDataCollector(
                collector = collector,
            )
        )
    }
}
