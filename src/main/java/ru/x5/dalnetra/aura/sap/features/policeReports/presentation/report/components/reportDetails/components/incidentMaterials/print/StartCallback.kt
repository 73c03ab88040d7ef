package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentMaterials.print

import com.arkivanov.essenty.lifecycle.Lifecycle

import kotlinx.coroutines.launch

/**
 * Запускает подписку на принтеры и наблюдение за состоянием при переходе в STARTED.
 *
 * @param isOneTime если true — отписывается после первого вызова
 */
class StartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPrintIncidentDocumentsComponent
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing comes first, so a one-time callback never runs again even if the calls
        // below throw. Otherwise every STARTED transition launches new observers.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.subscribeToPrinters()
        component.launch { component.observePrinterState() }
        component.launch { component.observePrintResults() }
    }
}
