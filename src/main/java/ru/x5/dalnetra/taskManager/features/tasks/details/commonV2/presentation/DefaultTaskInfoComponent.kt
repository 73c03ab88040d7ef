/*
 * Shows a task's info block: it turns task updates pushed in from outside into screen state,
 * reports load success and failure to analytics, and forwards clicks on the assigned executor.
 * Callers push load progress, results or errors through sendIncomingEvent. Those events pass
 * through a shared flow to a collector that starts on the first lifecycle start, and the collector
 * rewrites the data state. A separate start callback checks two manager permissions and sets
 * whether the reassign arrow is shown.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.features.permissions.domain.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent.State
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponentEvents.IncomingEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.analytics.TaskInfoAnalytics
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.exception.TaskInfoException
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper.toUiTaskInfo
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asErrorState
import ru.x5.dalnetra.taskManager.features.utils.dataState.asSuccessState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

class DefaultTaskInfoComponent(
    componentContext: ComponentContext,
    private val screenName: Screen,
    val onExecutorClick: (Long?) -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext, State(),
), TaskInfoComponent {
    /**
     * These flags make each analytics event fire at most once for this component instance, however
     * many updates or errors arrive.
     */
    private var contentReadyTracked = false
    private var contentFailedTracked = false

    /**
     * Resolved from the scope on first access, which happens inside the permission check launched
     * on the first start.
     */
    private val hasPermissionUseCase: HasPermissionUseCase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<HasPermissionUseCase>()
    }
    private val taskInfoAnalytics: TaskInfoAnalytics by inject { parametersOf(screenName) }

    /**
     * Created without replay, so an event emitted with no subscriber is dropped, which is why
     * emitters wait on the deferred below.
     */
    private val incomingEvents = MutableSharedFlow<IncomingEvent>()

    // Completed once the incoming events collector is subscribed, so events sent earlier are not lost
    private val completableDeferred = CompletableDeferred<Unit>()

    init {
        // Each callback unsubscribes itself inside onStart, so its work runs only on the first
        // start even if the lifecycle stops and starts again.
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onStart() {
                lifecycle.unsubscribe(this)
                observerIncomingEvents()
            }
        })

        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onStart() {
                    lifecycle.unsubscribe(this)
                    // The permission check suspends, so it runs in a coroutine and writes the
                    // state only once it has a result.
                    launch {
                        val hasTaskReassignPermission = determineTaskReassignPermission()
                        updateStateBy {
                            it.copy(showReassignArrow = hasTaskReassignPermission)
                        }
                    }
                }
            },
        )
    }

    override fun sendIncomingEvent(event: IncomingEvent) {
        // Every event gets its own coroutine, so events sent before the first start wait here
        // instead of being lost.
        launch {
            completableDeferred.await()
            incomingEvents.emit(event)
        }
    }


    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ExecutorClick -> handleExecutorClick()
        }
    }

    internal fun observerIncomingEvents() {
        incomingEvents
            .onStart {
                completableDeferred.complete(Unit)
            }
            .onEach { incomingEvent ->
                runCatching {
                    when (incomingEvent) {
                        is IncomingEvent.UpdateTaskInfo -> handleUpdateTaskInfo(incomingEvent.taskInfo)
                        IncomingEvent.LoadTaskError -> {
                            trackContentFailed()
                            updateStateBy { it.copy(TaskInfoException().asErrorState()) }
                        }

                        // Keeps any earlier data while loading, for example a refresh after a
                        // success still carries the old task info inside Loading.
                        IncomingEvent.Loading -> updateStateBy { it.copy(DataState.Loading(it.uiTaskInfo.dataOrNull())) }
                    }
                }
            }
            .withLifecycle(lifecycle)
            .launchIn(this)
    }

    private fun handleUpdateTaskInfo(taskInfo: TaskInfo) {
        // The state is updated before tracking, so the loaded event is sent once the screen
        // already has the data.
        val newTaskInfoState = taskInfo.toUiTaskInfo().asSuccessState()
        updateStateBy { it.copy(newTaskInfoState) }
        trackContentReady()
    }

    private fun trackContentReady() {
        if (contentReadyTracked) return
        contentReadyTracked = true
        taskInfoAnalytics.taskInfoLoaded()
    }

    private fun trackContentFailed() {
        if (contentFailedTracked) return
        contentFailedTracked = true
        taskInfoAnalytics.taskInfoLoadFailed()
    }

    private fun handleExecutorClick() {
        // This is null when no data has loaded yet or the task has no assignee, and the click is
        // still tracked and forwarded with null.
        val assignedEmployeeId = state.value.uiTaskInfo.dataOrNull()?.uiTaskAssignee?.id
        taskInfoAnalytics.executorClicked()
        onExecutorClick(assignedEmployeeId)
    }

    internal suspend fun determineTaskReassignPermission(): Boolean {
        // The second permission is checked only when the first one is missing, and holding either
        // one shows the arrow.
        return hasPermissionUseCase("AURA_DEPARTMENT_MANAGER") ||
            hasPermissionUseCase("AURA_DEPUTY_DEPARTMENT_MANAGER")
    }
}
