/*
 * Collects quick print settings into the task component: each emitted value first sets the
 * component's stored printer and then updates its screen state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.QuickPrintSettings

internal class PrintSettingsCollector(private val component: UnaMigrationDefaultEquipmentTaskComponent) :
    FlowCollector<QuickPrintSettings> {
    override suspend fun emit(value: QuickPrintSettings) {
        component.passportDtoPrinter = value.printer
        with(component) {
            // The reducer receives whether printPriceTags is non-empty, checked when the update
            // runs.
            updateState { state ->
                updatePrintSettings(state, printPriceTags.isNotEmpty())
            }
        }
    }
}
