/*
 * Presents a flow of point-info resources as a flow of point entities by collecting it through a
 * collector that filters on data.
 */
package ru.x5.mrm.fivepost.ui.obtainBags.bagDetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.FivePostPointInfoEntity

internal class PointFlow(
    private val flow: Flow<Resource<FivePostPointInfoEntity>>,
) : Flow<FivePostPointInfoEntity> {

    override suspend fun collect(collector: FlowCollector<FivePostPointInfoEntity>) {
        // Every collect call collects the wrapped flow again through a new filter and suspends
        // until it ends.
        flow.collect(
            collector = PointDataCollector(
                collector = collector,
            )
        )
    }
}
