/*
 * For each printer list it receives, stores on the component the first printer that is both mobile
 * and active.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.PrinterType

internal class SubscribePrintSettingsCollector(private val component: DefaultPromoCalendarListComponent) :
    FlowCollector<List<Printer>> {
    override suspend fun emit(value: List<Printer>) {
        // If the list is empty or has no active mobile printer, the field becomes null, replacing
        // any earlier value.
        component.mobilePrinterSettings = value.firstOrNull {
            it.type == PrinterType.MOBILE && it.isActive
        }
    }
}
