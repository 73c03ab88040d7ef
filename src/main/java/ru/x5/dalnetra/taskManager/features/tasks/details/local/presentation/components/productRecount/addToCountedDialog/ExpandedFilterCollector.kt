/*
 * Passes on to the wrapped collector only the Expanded sheet values it receives and drops every
 * other value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import androidx.compose.material3.SheetValue
import kotlinx.coroutines.flow.FlowCollector

internal class ExpandedFilterCollector(
    private val downstream: FlowCollector<SheetValue>,
) : FlowCollector<SheetValue> {

    override suspend fun emit(value: SheetValue) {
        // Non-Expanded values are discarded silently, and nothing is emitted downstream for them.
        if (value == SheetValue.Expanded) downstream.emit(value)
    }

}
