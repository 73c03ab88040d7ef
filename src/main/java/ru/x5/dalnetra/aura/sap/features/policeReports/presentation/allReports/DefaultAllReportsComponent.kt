/*
 * Runs the screen that lists police reports. It owns a child list component that fetches
 * non-archived incidents, maps each through UiReportMapper and offers draft, rejected and
 * under-review status filters. User intents become routes or start creating a new police incident.
 * Failures from the list and from creation both go through onException, which shows an error
 * snackbar. Creation sets isCreating in state for the length of the repository call and then
 * routes to the new report's id.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.GovernmentAgency
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.IncidentSearchCriteria
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.repository.IncidentRepository
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.DefaultReportListComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list.ReportListComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.mapper.UiReportMapper
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class DefaultAllReportsComponent(
    componentContext: ComponentContext,
    private val onRoute: (AllReportsComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<AllReportsComponent.Intent, AllReportsComponent.State, NoEffect, AllReportsComponent.Route>(
    componentContext = componentContext,
    initialState = AllReportsComponent.State(),
    onRoute = onRoute
), AllReportsComponent {

    private val incidentRepository: IncidentRepository by inject()
    private val analytics: AllReportsAnalytics by inject()
    private val userStorage: UserInfoFlowStorage by inject()

    /**
     * The list gets its own child context under the key "LIST_CHILD". The fetchReports lambda runs
     * again on every load. onError forwards only Exception instances, so any other Throwable
     * reported by the list produces no snackbar.
     */
    override val reportListComponent: ReportListComponent =
        DefaultReportListComponent(
            componentContext = childContext("LIST_CHILD"),
            filtersList = listOf(ReportStatus.DRAFT, ReportStatus.REJECTED, ReportStatus.UNDER_REVIEW),
            fetchReports = {
                incidentRepository.searchIncidents(IncidentSearchCriteria(isArchived = false)).map { UiReportMapper(it) }
            },
            onReportClick = { onRoute(AllReportsComponent.Route.Report(it)) },
            onError = { if (it is Exception) { onException(it) } }
        )

    /**
     * Runs once per component instance, when it is constructed, so the "opened" event is not
     * repeated by refreshData.
     */
    init {
        analytics.allRepotsOpened()
    }

    /**
     * The three intents are matched exhaustively. Archive and back only route, while create starts
     * an asynchronous flow.
     */
    override fun handleIntent(intent: AllReportsComponent.Intent) {
        when (intent) {
            AllReportsComponent.Intent.ArchiveClick -> onRoute(AllReportsComponent.Route.Archive)
            AllReportsComponent.Intent.BackClick -> onRoute(AllReportsComponent.Route.Back)
            AllReportsComponent.Intent.CreateClick -> handleCreateClick()
        }
    }

    /**
     * Refreshing only reloads the child list, which re-runs the non-archived incident search.
     */
    override fun refreshData() {
        reportListComponent.loadData()
    }

    /**
     * The error is handled inside a coroutine launched on this component. Dismissing the snackbar
     * calls hideSnackbar.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler(exception)
            errorData.showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    private fun handleCreateClick() {
        launch {
            // Set before any work starts. Both the success and failure branches below reset it to
            // false, so the flag cannot stay true after a normal failure.
            updateStateBy { it.copy(isCreating = true) }
            val result = try {
                val info = userStorage.getOrNull()
                val employeeNumber = info?.employeeNumber
                // The current instant is converted to the device's default time zone before
                // formatting, so the timestamp is local wall-clock time.
                val dateString = LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(
                    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                )
                // Without stored user info the incident is created with an empty employeeId instead
                // of failing.
                Result.success(
                    incidentRepository.createIncident(
                        employeeId = employeeNumber ?: "",
                        creationDateTime = dateString,
                        governmentAgency = GovernmentAgency.POLICE
                    )
                )
            } catch (t: Throwable) {
                // Log the failure; a cancelled coroutine must stop here instead of reporting an error
                Logger.e("", t)
                if (t is CancellationException) {
                    // If the job is cancelled, this throws and skips the result handling. If the
                    // job is still active, the CancellationException continues as an ordinary
                    // failure and is shown as an error.
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            // The flag is cleared before the analytics call and navigation, both of which use the
            // created incident's id.
            result.onSuccess {  incidentResponse ->
                updateStateBy { it.copy(isCreating = false) }
                analytics.createIncidentClick(incidentResponse.id)
                onRoute(AllReportsComponent.Route.Report(id = incidentResponse.id))
            }.onFailure {
                updateStateBy { it.copy(isCreating = false) }
                // Non-Exception throwables are logged and clear the flag, but show no snackbar.
                if (it is Exception) {
                    onException(it)
                }
            }
        }
    }
}
