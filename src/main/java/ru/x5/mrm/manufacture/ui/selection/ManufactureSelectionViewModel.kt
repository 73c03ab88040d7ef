/*
 * Runs the manufacture selection screen. Events come in through handleUIEvent, the list is fetched
 * from the interactor and turned into screen state by the state manager, and navigation goes out
 * as route events. A reload is held back until GK authorization succeeds.
 */
package ru.x5.mrm.manufacture.ui.selection

import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.manufacture.domain.Manufacture
import ru.x5.mrm.manufacture.domain.ManufactureInteractor
import ru.x5.mrm.manufacture.ui.ManufactureAnalyticEvents
import ru.x5.mrm.manufacture.ui.ManufactureData
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionRouteEvent
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionUIEvent
import ru.x5.mrm.manufacture.ui.selection.model.ManufactureSelectionUIState

class ManufactureSelectionViewModel :
    BaseScreenViewModel<ManufactureSelectionUIEvent, ManufactureSelectionUIState, ManufactureSelectionRouteEvent, ManufactureSelectionStateManager>(
        "SELECTION"
    ), AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.MANUFACTURE) {
    private val interactor: ManufactureInteractor = scope.get()
    /**
     * Starts empty and is replaced only by a successful load, so after a failed reload item clicks
     * still match the previous list.
     */
    private var manufactureList: List<Manufacture> = listOf()
    /**
     * Null until a GK authorization error occurs. Once set it stays set, so every later
     * GkAuthSuccess event runs another load.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    override fun initStateManager(): ManufactureSelectionStateManager {
        return scope.get()
    }

    override fun handleUIEvent(event: ManufactureSelectionUIEvent) {
        when (event) {
            is ManufactureSelectionUIEvent.BackClick -> handleBackClick()
            is ManufactureSelectionUIEvent.ItemClick -> handleItemClick(event)
            is ManufactureSelectionUIEvent.Init -> handleInit()
            is ManufactureSelectionUIEvent.RetryLoad -> handleRetryLoad()
            is ManufactureSelectionUIEvent.GkAuthSuccess -> handleGkAuthSuccess()
        }
    }

    private fun handleBackClick() {
        postRouteEvent(ManufactureSelectionRouteEvent.Back)
    }

    private fun handleInit() {
        postAnalyticsEvent(ManufactureAnalyticEvents.OPEN_SCREEN.eventName)
        loadManufactureList()
    }

    private fun loadManufactureList() {
        launchWithGKError(
            onError = {
                throw it.addAction(
                    action = { loadManufactureList() }
                )
            },
            onGKAuthError = {
                afterAuthGkSuccess = { loadManufactureList() }
                postRouteEvent(ManufactureSelectionRouteEvent.GkAuthScreen)
            }
        ) {
            try {
                postLoadingState(true)
                try {
                    manufactureList = interactor.loadManufactureList()
                    postUiState(stateManager.update(manufactureList))
                } catch (e: Throwable) {
                    // Before rethrowing, the screen is switched to an empty list flagged as an
                    // error, so old items do not stay on screen.
                    postUiState(stateManager.update(listOf(), true))
                    throw e
                }
            } finally {
                // Runs on success and on every failure, so the loading flag is always cleared.
                postLoadingState(false)
            }
        }
    }

    private fun handleRetryLoad() {
        loadManufactureList()
    }

    private fun handleGkAuthSuccess() {
        afterAuthGkSuccess?.invoke()
    }

    private fun handleItemClick(event: ManufactureSelectionUIEvent.ItemClick) {
        // find takes the first item with that id; an id that is not in the list posts nothing.
        manufactureList.find { it.id == event.id }?.let {
            postRouteEvent(ManufactureSelectionRouteEvent.OpenScan(ManufactureData(it)))
        }
    }
}
