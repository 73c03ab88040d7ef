/*
 * Unwraps each point-info resource and passes its data to the wrapped collector. A resource whose
 * data is null emits nothing, so the downstream collector only ever receives non-null entities.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

class CanCreateIncidentNotNullCollector(private val collector: FlowCollector<FivePostPointInfoEntity>) :
    FlowCollector<NetworkBoundResource.Resource<FivePostPointInfoEntity?>> {
    override suspend fun emit(value: NetworkBoundResource.Resource<FivePostPointInfoEntity?>) {
        value.data?.let { collector.emit(it) }
    }
}
