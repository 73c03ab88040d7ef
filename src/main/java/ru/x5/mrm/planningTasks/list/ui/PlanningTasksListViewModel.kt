/*
 * Turns list-screen UI events into state updates and navigation. LoadTasks reads the page type
 * from the bundle, starts collecting the interactor's task stream, then triggers a load; OpenTask
 * posts a route event carrying the task id. Both calls pass the interactor a past flag derived
 * from tasksType, so a LoadTasks event must arrive before any loading can happen.
 */
package ru.x5.mrm.planningTasks.list.ui

import android.os.Bundle
import kotlinx.coroutines.launch
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.planningTasks.list.PlanningTasksPageType
import ru.x5.mrm.planningTasks.list.domain.PlanningTasksListInteractor
import ru.x5.mrm.planningTasks.list.ui.model.PlanningTasksListRouteEvent
import ru.x5.mrm.planningTasks.list.ui.model.PlanningTasksListUIEvent
import ru.x5.mrm.planningTasks.list.ui.model.PlanningTasksListUIState

class PlanningTasksListViewModel(
    stateManager: PlanningTasksListStateManager,
    private val interactor: PlanningTasksListInteractor
) : BaseViewModel<PlanningTasksListUIEvent, PlanningTasksListUIState, PlanningTasksListRouteEvent, PlanningTasksListStateManager>(
    stateManager
) {
    /**
     * Assigned only in handleLoadTasksEvent; reading it before a LoadTasks event throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tasksType: PlanningTasksPageType

    override fun handleUIEvent(event: PlanningTasksListUIEvent) {
        when (event) {
            is PlanningTasksListUIEvent.LoadTasks -> handleLoadTasksEvent(event.bundle)
            is PlanningTasksListUIEvent.OpenTask -> handleOpenTaskEvent(event.taskId)
        }
    }

    private fun handleOpenTaskEvent(taskId: String) {
        postRouteEvent(PlanningTasksListRouteEvent.OpenTask(taskId))
    }

    private fun handleLoadTasksEvent(bundle: Bundle?) {
        // A null bundle or a missing parcelable under "tasks_type_key" both make this null, so the
        // event throws and nothing is subscribed or loaded.
        if (bundle?.getParcelable<PlanningTasksPageType>("tasks_type_key")?.also { value ->
                this.tasksType = value
            } == null)
            throw NullPointerException("tasks_type_key is null")

        subscribeOnTasks()
        loadTasks()
    }

    private fun subscribeOnTasks() {
        launch {
            interactor.subscribeOnTasks(tasksType.isPast())
                .collect {
                    // Every emission replaces the UI state with one built from the full emitted
                    // list and the past flag.
                    postUIState(stateManager.createTasks(tasksType.isPast(), it))
                }
        }
    }

    private fun loadTasks() {
        launchWithError(
            { error ->
                // Attach a retry action to the error before passing it on
                throw error.addAction { loadTasks() }
            }
        ) {
            try {
                postUIState(
                    stateManager.createLoadingState(true)
                )
                interactor.loadTasks(tasksType.isPast())
            } finally {
                postUIState(
                    stateManager.createLoadingState(false)
                )
            }
        }
    }

    private fun PlanningTasksPageType.isPast(): Boolean {
        // Only PAST counts as past; every other page type yields false.
        return this == PlanningTasksPageType.PAST
    }
}
