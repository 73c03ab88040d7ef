/*
 * On start, launches three coroutines in the component's scope to collect the incident,
 * media-materials and selected document type flows.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails

import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch

class StartCallbacksThreeJobs(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultReportDetailsComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        // Separate launches let the three collections run at once; in one coroutine, a collect
        // that never completes would block the ones after it.
        component.launch { component.collectIncidentFlow() }
        component.launch { component.collectAllMediaMaterialsFlow() }
        component.launch { component.collectSelectedDocTypeFlow() }
    }
}
