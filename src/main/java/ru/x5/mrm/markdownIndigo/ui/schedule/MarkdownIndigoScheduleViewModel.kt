/*
 * Drives the schedule screen by turning a Load event into two coroutines. One collects the
 * interactor's schedule stream and posts a rebuilt state for each emission, and the other triggers
 * a load wrapped in loading-indicator states. Data therefore reaches the screen through the
 * subscription, not through the load call's return value.
 */
package ru.x5.mrm.markdownIndigo.ui.schedule

import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.markdownIndigo.domain.MarkdownIndigoInteractor
import ru.x5.mrm.markdownIndigo.ui.schedule.model.MarkdownIndigoScheduleRouteEvent
import ru.x5.mrm.markdownIndigo.ui.schedule.model.MarkdownIndigoScheduleUIEvent
import ru.x5.mrm.markdownIndigo.ui.schedule.model.MarkdownIndigoScheduleUIState

class MarkdownIndigoScheduleViewModel(
    stateManager: MarkdownIndigoScheduleStateManager,
    private val interactor: MarkdownIndigoInteractor
) : BaseViewModel<
        MarkdownIndigoScheduleUIEvent,
        MarkdownIndigoScheduleUIState,
        MarkdownIndigoScheduleRouteEvent,
        MarkdownIndigoScheduleStateManager
        >(stateManager) {

    override fun handleUIEvent(event: MarkdownIndigoScheduleUIEvent) {
        when (event) {
            is MarkdownIndigoScheduleUIEvent.Load -> {
                handleLoad()
            }
        }
    }

    private fun handleLoad() {
        // The collector is launched before the load starts. Each Load event launches another
        // collector alongside any earlier ones.
        subscribeOnSchedule()
        loadSchedule()
    }

    private fun subscribeOnSchedule() {
        launch {
            interactor
                .subscribeOnSchedule()
                .collect {
                    // Every emitted list fully replaces the displayed items via the state manager.
                    postUIState(stateManager.update(scheduleItems = it))
                }
        }
    }

    private fun loadSchedule() {
        launchWithError(
            onError = { throwable ->
                throw throwable.addAction(action = ::loadSchedule)
            }
        ) {
            postUIState(state = stateManager.createLoadingState(isShow = true))

            try {
                interactor.loadSchedule()
            } finally {
                postUIState(state = stateManager.createLoadingState(isShow = false))
            }
        }
    }
}
