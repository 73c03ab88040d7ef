/*
 * Presents a state flow as a flow of active-inventory flags. Each collect call collects the
 * upstream flow again, and repeated equal flags are passed on unfiltered.
 */
package ru.x5.dalnetra.features.fivePost.inventory.presentation.component

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveInventoryFlow(
    private val flow: Flow<UnaMigrationInventoryComponent.State>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(ActiveInventoryCollector(collector))
    }
}
