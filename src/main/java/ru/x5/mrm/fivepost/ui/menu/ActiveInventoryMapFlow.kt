/*
 * Exposes a resource flow as a flow of its possibly null inventory data, with no filtering, by
 * wrapping each collector in ActiveInventoryMapCollector.
 */
package ru.x5.mrm.fivepost.ui.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.x5.mrm.core.network.NetworkBoundResource.Resource
import ru.x5.mrm.database.entities.FivePostInventoryEntity

internal class ActiveInventoryMapFlow(
    private val source: Flow<Resource<FivePostInventoryEntity>>
) : Flow<FivePostInventoryEntity?> {

    override suspend fun collect(collector: FlowCollector<FivePostInventoryEntity?>) {
        // Each call to collect starts a new collection of source.
        source.collect(ActiveInventoryMapCollector(collector))
    }
}
