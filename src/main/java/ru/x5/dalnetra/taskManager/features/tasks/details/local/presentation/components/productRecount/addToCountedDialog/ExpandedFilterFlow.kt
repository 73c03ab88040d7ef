/*
 * Wraps a flow of sheet values so that collecting it yields only Expanded values, by collecting
 * the upstream through an ExpandedFilterCollector.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.material3.SheetValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedFilterFlow(
    private val upstream: Flow<SheetValue>,
) : Flow<SheetValue> {

    override suspend fun collect(collector: FlowCollector<SheetValue>) {
        // Each collect call wraps its collector in a new filter, so separate collections share no
        // state.
        upstream.collect(ExpandedFilterCollector(collector))
    }

}
