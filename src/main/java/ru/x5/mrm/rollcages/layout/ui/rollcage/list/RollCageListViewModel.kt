/*
 * Turns roll cage list screen events into navigation, state updates or interactor calls. Init
 * starts collecting the department's roll cage flow into the state manager, then asks the
 * interactor to fetch the list. A scan fetches the scanned cage, moves a NEW cage to IN_PROGRESS
 * and opens its details. Every interactor call is wrapped so the loading flag is cleared even when
 * it throws, and failures are rethrown with a retry action.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.list

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.rollcages.layout.domain.rollcage.RollCageInteractor
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageIdentity
import ru.x5.mrm.rollcages.layout.domain.rollcage.model.RollCageStatus
import ru.x5.mrm.rollcages.layout.ui.LayoutRcAnalyticsEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.RollCageListRouteEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.RollCageListUIEvent
import ru.x5.mrm.rollcages.layout.ui.rollcage.list.model.RollCageListUIState

internal class RollCageListViewModel : BaseScreenViewModel<RollCageListUIEvent, RollCageListUIState, RollCageListRouteEvent,
        RollCageListStateManager>("ROLL_CAGE_LIST"), AnalyticsDelegate by AnalyticsDelegateImpl(
    AnalyticsCategory.LAYOUT_RC
) {

    private val interactor: RollCageInteractor by scope.inject()

    override fun initStateManager(): RollCageListStateManager = scope.get()

    override fun handleUIEvent(event: RollCageListUIEvent) {
        when (event) {
            is RollCageListUIEvent.Init -> onInit(event)
            is RollCageListUIEvent.BackClick -> postRouteEvent(RollCageListRouteEvent.Back)
            is RollCageListUIEvent.ScanResult -> onScanResult(event)
            is RollCageListUIEvent.ScanClick -> postRouteEvent(RollCageListRouteEvent.Scan)
            is RollCageListUIEvent.RollCageClick -> event.rollCageNumber?.let {
                // Clicks on a cage without a number are ignored, since details need both id and
                // number.
                postRouteEvent(RollCageListRouteEvent.RollCageDetails(event.rollCageId, it))
            }
        }
    }

    private fun onScanResult(event: RollCageListUIEvent.ScanResult) {
        postAnalyticsEvent(LayoutRcAnalyticsEvent.RC_SCAN.eventName)
        // The error gets a retry action attached before it is rethrown
        launchWithError({ throw it.addAction { onScanResult(event) } }) {
            val rollCage: RollCageIdentity = try {
                postLoadingState(true)
                interactor.fetchRollCage(event.barcode.value)
            } finally {
                postLoadingState(false)
            }
            // A fetched cage with no number ends the scan silently: no status change and no
            // navigation.
            rollCage.number?.let { rcNumber ->
                if (rollCage.status == RollCageStatus.NEW) {
                    try {
                        postLoadingState(true)
                        // Details open only after this update returns. If it throws, the retry
                        // reruns the whole scan, including the fetch.
                        interactor.updateStatus(rcNumber, RollCageStatus.IN_PROGRESS)
                    } finally {
                        postLoadingState(false)
                    }
                }
                postRouteEvent(RollCageListRouteEvent.RollCageDetails(rollCage.id, rcNumber))
            }
        }
    }

    private fun onInit(event: RollCageListUIEvent.Init) {
        // The fetch result is not posted here, so list changes reach the UI only through this
        // collection.
        launch {
            interactor.getRollCagesFlow(event.departmentId).collect {
                postUiState(stateManager.update(it))
            }
        }
        fetchRollCages(event.departmentId)
    }

    private fun fetchRollCages(departmentId: Int) {
        // Retry repeats only the fetch for the same department. The flow collection from Init
        // keeps running.
        launchWithError({ throw it.addAction { fetchRollCages(departmentId) } }) {
            try {
                postLoadingState(true)
                interactor.fetchRollCages(departmentId)
            } finally {
                postLoadingState(false)
            }
        }
    }

}
