/*
 * Exposes a resource flow as a flow of non-null point-info entities, dropping resources without
 * data through PointInfoNotNullCollector.
 */
package ru.x5.mrm.fivepost.ui.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

internal class PointInfoNotNullFlow(
    private val source: Flow<Resource<FivePostPointInfoEntity>>
) : Flow<FivePostPointInfoEntity> {

    override suspend fun collect(collector: FlowCollector<FivePostPointInfoEntity>) {
        // Each call to collect starts a new collection of source.
        source.collect(PointInfoNotNullCollector(collector))
    }
}
