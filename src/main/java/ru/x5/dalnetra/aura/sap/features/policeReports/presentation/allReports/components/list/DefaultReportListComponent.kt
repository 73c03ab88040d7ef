/*
 * Drives a report list screen: it fetches reports on each lifecycle start or retry, keeps the full
 * result in memory, and narrows it by the status filters emitted by a child filter component.
 * Filter emissions and load results both end in state updates. The last received filters are
 * stored so that a new load applies them again. Each load goes through eagerlyExclusive with one
 * shared job reference. Failures are logged, shown as the Error state and passed to onError.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.list

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.doOnStart
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.x5.dalnetra.aura.sap.features.policeReports.domain.model.ReportStatus
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.DefaultReportFilterComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.ReportFilterComponent
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.allReports.components.filter.model.UiReportFilters
import ru.x5.dalnetra.aura.sap.features.policeReports.presentation.common.report.UiReport
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

internal class DefaultReportListComponent(
    componentContext: ComponentContext,
    filtersList: List<ReportStatus>,
    private val fetchReports: suspend () -> List<UiReport>,
    private val onReportClick: (id: String) -> Unit,
    private val onError: (Throwable) -> Unit,
) : DefaultMviComponent<ReportListComponent.Intent, ReportListComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = ReportListComponent.State.Loading
), ReportListComponent {

    override val reportFilterComponent: ReportFilterComponent =
        DefaultReportFilterComponent(childContext("FILTER_CHILD"), filtersList)

    /**
     * Shared by every loadData launch, so eagerlyExclusive always sees the same job slot when
     * loads overlap.
     */
    private var loadJob = jobReference()

    /**
     * Unfiltered result of the last successful fetch; filtering always starts from this list, so
     * changing filters never triggers a fetch.
     */
    private var allReports = emptyList<UiReport>()

    /**
     * Null until the filter flow first emits; while null, a load shows the unfiltered list.
     */
    private var activeFilters: UiReportFilters? = null

    init {
        // Subscribed before the first start, so an emission that arrives before any data is seen
        // by applyFilter against an empty allReports and sets NotFound, which the next loadData
        // replaces with Loading.
        subscribeFilters()
        // Runs on every start, not just the first, so returning to the screen fetches again.
        doOnStart {
            loadData()
        }
    }

    override fun handleIntent(intent: ReportListComponent.Intent) {
        when (intent) {
            is ReportListComponent.Intent.AppealClick -> handleAppealClick(intent.id)
            ReportListComponent.Intent.RetryClick -> loadData()
            ReportListComponent.Intent.ResetFilters -> reportFilterComponent.resetFilters()
        }
    }

    /**
     * Example: reports with statuses [A, B, A] and filter {A} give two reports and Content; filter
     * {C} gives NotFound; an empty status set shows all reports.
     */
    private fun applyFilter(filters: UiReportFilters) {
        activeFilters = filters
        val filteredReports = if (filters.status.isEmpty()) {
            allReports
        } else {
            allReports.filter { it.status in filters.status }
        }
        updateState {
            if (filteredReports.isEmpty()) {
                ReportListComponent.State.NotFound
            } else {
                ReportListComponent.State.Content(filteredReports)
            }
        }
    }

    private fun subscribeFilters() {
        reportFilterComponent.filters
            .onEach(::applyFilter)
            .launchIn(this)
    }

    private fun handleAppealClick(id: String) {
        onReportClick(id)
    }

    override fun loadData() {
        launch(eagerlyExclusive(loadJob)) {
            updateState { ReportListComponent.State.Loading }
            val result = runCatching {
                fetchReports()
            }
            result.onFailure { exception ->
                Logger.e(throwable = exception) { "" }
                // Rethrows only if this coroutine itself was cancelled, which also skips the Error
                // state below; any other CancellationException is handled as an ordinary failure.
                if (exception is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
            }
            result.onSuccess { reports ->
                allReports = reports
                val filters = activeFilters
                // An empty fetch always shows Empty, even with filters set; a non-empty fetch with
                // filters goes through applyFilter and may end in NotFound.
                if (reports.isNotEmpty() && filters != null) {
                    applyFilter(filters)
                } else {
                    updateState {
                        if (reports.isEmpty()) {
                            ReportListComponent.State.Empty
                        } else {
                            ReportListComponent.State.Content(reports)
                        }
                    }
                }
            }
            // Registered after the logging block, so the error is logged before Error is set and
            // the caller is notified.
            result.onFailure { exception ->
                updateState { ReportListComponent.State.Error }
                onError(exception)
            }
        }
    }
}
