/*
 * Presents a flow of wrapper resources as a flow of domain bag resources by mapping each value
 * through BagsToObtainMappingCollector.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain

class BagsToObtainMappingFlow(private val flow: Flow<Resource<List<FivePostBagToObtainWrapper>>>): Flow<Resource<List<BagToObtain>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<BagToObtain>>>) {
        // Each collect starts a new collection of the source flow with a new mapping collector.
        flow.collect(BagsToObtainMappingCollector(collector))
    }
}
