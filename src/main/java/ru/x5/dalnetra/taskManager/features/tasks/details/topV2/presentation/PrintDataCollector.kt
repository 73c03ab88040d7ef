/*
 * Lets an upstream flow drive task updates: each item is written into the component state first,
 * then the same task is emitted downstream.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.print.PrintData

// Stores each received print data in the state and re-emits the task.
internal class PrintDataCollector<T>(
    private val collector: FlowCollector<TopTask>,
    private val component: DefaultTopTaskV2Component,
    private val topTask: TopTask
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException for anything but PrintData and smart-casts
        // value for the copy below.
        value as PrintData
        with(component) {
            updateStateBy { copy(printData = value) }
        }
        // Emits the task captured at construction, whatever value arrived, after the state already
        // holds the new print data.
        collector.emit(topTask)
    }
}
