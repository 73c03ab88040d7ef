/*
 * Drives the archive screen of police reports through a child list component. The list is given
 * the statuses approved, rejected and cancelled, and a loader that searches the repository and
 * maps each incident through UiReportMapper. It also gets two callbacks: one for clicks on a
 * report and one for failures. Report clicks and the back intent become routes passed to the
 * parent via onRoute. Exceptions become an error snackbar.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentSearchCriteria
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.DefaultReportListComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.ReportListComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.mapper.UiReportMapper
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultArchiveReportsComponent(
    componentContext: ComponentContext,
    private val onRoute: (ArchiveReportsComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<ArchiveReportsComponent.Intent, ArchiveReportsComponent.State, NoEffect, ArchiveReportsComponent.Route>(
    componentContext,
    ArchiveReportsComponent.State.Content,
    onRoute,
), ArchiveReportsComponent {

    /**
     * Koin's inject is lazy, so the repository is resolved on first use, which happens inside the
     * list's loader.
     */
    private val incidentRepository by inject<IncidentRepository>()

    /**
     * The child key must stay unique within this context. The loader passes true to
     * IncidentSearchCriteria. Only Exception instances reach onException; other throwables passed
     * to the last lambda are ignored.
     */
    override val reportListComponent: ReportListComponent = DefaultReportListComponent(
        childContext("LIST_CHILD"),
        listOf(ReportStatus.APPROVED, ReportStatus.REJECTED, ReportStatus.CANCELLED),
        suspend { incidentRepository.searchIncidents(IncidentSearchCriteria(true)).map { UiReportMapper(it) } },
        { onRoute(ArchiveReportsComponent.Route.Report(it)) },
        { if (it is Exception) onException(it) }
    )

    /**
     * This class keeps no data of its own and never leaves the initial Content state, so a refresh
     * only reloads the child list.
     */
    override fun refreshData() {
        reportListComponent.loadData()
    }

    override fun onException(exception: Exception) {
        // Runs in the component's coroutine scope. The snackbar's dismiss callback clears it
        // through hideSnackbar.
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    override fun handleIntent(intent: ArchiveReportsComponent.Intent) {
        when (intent) {
            // Back is not handled here; the parent decides what Route.Back does.
            ArchiveReportsComponent.Intent.BackClick -> onRoute.invoke(ArchiveReportsComponent.Route.Back)
        }
    }
}
