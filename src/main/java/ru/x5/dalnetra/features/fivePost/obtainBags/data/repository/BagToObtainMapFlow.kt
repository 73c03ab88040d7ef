/*
 * Wraps a flow of bag wrapper Resources; each collect runs the source once through
 * BagToObtainMapCollector, yielding domain BagToObtain Resources.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FivePostBagToObtainWrapper
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.obtainBags.domain.model.BagToObtain

class BagToObtainMapFlow(private val source: Flow<Resource<FivePostBagToObtainWrapper>>) :
    Flow<Resource<BagToObtain?>> {
    override suspend fun collect(collector: FlowCollector<Resource<BagToObtain?>>) {
        source.collect(BagToObtainMapCollector(collector))
    }

}
