/*
 * Drives the department list screen by turning UI events into route events, department data into
 * UI state, and roll cage barcode scans into navigation. On init it starts collecting the
 * interactor's departments flow, posting each emission after passing it through the state manager,
 * and then asks the interactor to fetch departments. A scan fetches the roll cage by barcode,
 * moves a NEW cage to IN_PROGRESS, and opens its details. Both the fetch and the scan rethrow
 * errors with a retry action that repeats the same call.
 */
package ru.x5.mrm.rollcages.layout.ui.departmentList

import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.rollcages.layout.domain.department.DepartmentInteractor
import ru.x5.mrm.rollcages.layout.domain.rollcage.RollCageInteractor
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.layout.ui.LayoutRcAnalyticsEvent
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.DepartmentListRouteEvent
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.DepartmentListUIEvent
import ru.x5.mrm.rollcages.layout.ui.departmentList.model.DepartmentListUIState

internal class DepartmentListViewModel :
    BaseScreenViewModel<DepartmentListUIEvent, DepartmentListUIState, DepartmentListRouteEvent, DepartmentListStateManager>(
        "DEPARTMENTS"
    ),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.LAYOUT_RC) {

    private val interactor: DepartmentInteractor by inject()
    private val rollCageInteractor: RollCageInteractor by inject()

    /**
     * The state manager is resolved from the scope, not built here.
     */
    override fun initStateManager(): DepartmentListStateManager = scope.get()

    override fun handleUIEvent(event: DepartmentListUIEvent) {
        when (event) {
            is DepartmentListUIEvent.Init -> onInit()
            is DepartmentListUIEvent.BackClick -> postRouteEvent(DepartmentListRouteEvent.Back)
            is DepartmentListUIEvent.DepartmentClick -> postRouteEvent(
                DepartmentListRouteEvent.DepartmentRollCages(
                    event.departmentId,
                    event.departmentName
                )
            )

            is DepartmentListUIEvent.ScanClick -> postRouteEvent(DepartmentListRouteEvent.Scan)
            is DepartmentListUIEvent.ScanResult -> onScanResult(event)
        }
    }

    private fun onInit() {
        // Collection is launched before fetchDepartments is called, so the fetch and the state
        // updates run in separate coroutines.
        launch {
            interactor.getDepartmentsFlow().collect {
                postUiState(stateManager.update(it))
            }
        }
        fetchDepartments()
    }

    private fun onScanResult(event: DepartmentListUIEvent.ScanResult) {
        postAnalyticsEvent(LayoutRcAnalyticsEvent.RC_SCAN.eventName)

        // The retry action calls onScanResult again with the same event, so a retry repeats the
        // whole scan, including the analytics event above.
        launchWithError({
            throw it.addAction {
                onScanResult(event)
            }
        }) {
            // The finally block turns the loading indicator off even when the fetch throws.
            val rollCage = try {
                postLoadingState(true)
                rollCageInteractor.fetchRollCage(event.barcode.value)
            } finally {
                postLoadingState(false)
            }

            // A cage with no number ends the scan quietly, with no status update and no
            // navigation.
            val rollCageNumber = rollCage.number ?: return@launchWithError
            // Only a NEW cage is switched to IN_PROGRESS; a cage in any other status goes straight
            // to navigation.
            if (rollCage.status == RollCageStatus.NEW) {
                try {
                    postLoadingState(true)
                    rollCageInteractor.updateStatus(rollCageNumber, RollCageStatus.IN_PROGRESS)
                } finally {
                    postLoadingState(false)
                }
            }

            postRouteEvent(
                DepartmentListRouteEvent.RollCageDetails(rollCageId = rollCage.id, rollCageNumber)
            )
        }
    }

    private fun fetchDepartments() {
        // On failure, the retry action runs this same fetch again.
        launchWithError({
            throw it.addAction {
                fetchDepartments()
            }
        }) {
            try {
                postLoadingState(true)
                interactor.fetchDepartments()
            } finally {
                postLoadingState(false)
            }
        }
    }

}
