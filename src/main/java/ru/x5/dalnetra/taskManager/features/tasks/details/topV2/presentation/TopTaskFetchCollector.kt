/*
 * For each TopTask, sends its task info to the task info component, fetches item layouts for its
 * PLUs while the UI task is still loading, saves them in state, and emits the task paired with
 * null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper.toTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState

class TopTaskFetchCollector<T>(
    private val downstream: FlowCollector<Pair<TopTask, Nothing?>>,
    private val component: DefaultTopTaskV2Component
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as TopTask
        // Runs before the loading check, so the task info updates on every emission, including
        // those that skip the fetch.
        component.taskInfoComponent.sendIncomingEvent(
            TaskInfoComponentEvents.IncomingEvent.UpdateTaskInfo(
                taskInfo = value.toTaskInfo()
            )
        )

        // When uiTopTask is not Loading, no fetch happens and the state is left as it is.
        if (component.state.value.uiTopTask is DataState.Loading) {
            val layouts = component.fetchItemsLayoutsUseCase(value.products.map { it.plu })
            with(component) { updateStateBy { copy(itemLayoutsList = layouts) } }
            Pair(value, layouts)
        }
        // Fetched layouts are kept only in the state; the emitted pair carries no layouts
        downstream.emit(Pair(value, null))
    }
}
