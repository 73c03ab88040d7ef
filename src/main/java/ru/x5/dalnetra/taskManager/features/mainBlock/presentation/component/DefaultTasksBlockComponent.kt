/*
 * Drives the main-screen task block as an MVI component. UI intents either reload data, post a
 * navigation effect or navigate directly through RootNavigation, and most button clicks also
 * record an analytics event. Loading runs on every resume, on retry and on an incoming Refresh
 * event. It first resets the state to loading, then fetches block info and hidden task types in
 * parallel and maps them into successData. Task-card clicks are routed by task type to a
 * TaskManagerRoute, with each type choosing between the external id and the Aura id.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.bootstrap.DigitalCoreBootstrapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.repository.DigitalCoreTaskRepository
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockMode
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.usecase.TasksBlockFetchMainInfoUseCase
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.analytics.TasksBlockComponentAnalytics
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponent.Effect
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponent.Intent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponent.State
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.TasksBlockComponentEvents.IncomingEvent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.DefaultDigitalCoreCardComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.component.digitalCoreCard.DigitalCoreCardComponent
import ru.x5.dalnetra.taskManager.features.mainBlock.presentation.mapper.TasksBlockUiDataMapper
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.usecase.GetHiddenTaskTypesUseCase
import ru.x5.dalnetra.taskManager.features.tasksList.presentation.model.TypeCreateButton

private const val PERMISSION_AURA_CHECK_SHELF_TASK_V2 = "AURA_CHECK_SHELF_TASK_V2"

private const val KEY_DIGITAL_CORE_CARD = "digitalCoreCard"

@Suppress("KotlinConstantConditions")
internal class DefaultTasksBlockComponent(
    componentContext: ComponentContext,
    onResult: (String) -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(componentContext, State()),
    TasksBlockComponent,
    EventsComponent.IncomingEvents<IncomingEvent>,
    KoinComponent {

    /**
     * Resolved lazily from scope, unlike the inject() delegates; it is first read in init by
     * setupLifecycleAnalyticEvents, so it is created during construction.
     */
    private val analytics: TasksBlockComponentAnalytics by lazy { scope.get() }
    private val rootNavigation: RootNavigation by inject()
    private val digitalCoreRepository: DigitalCoreTaskRepository by inject()
    private val digitalCoreBootstrapper: DigitalCoreBootstrapper by inject()
    /**
     * Queried on each CHECK_SHELF card click to pick the route version.
     */
    private val hasPermissionUseCase: HasPermissionUseCase by lazy { scope.get() }

    /**
     * Supplies the task types to hide; they are loaded alongside the block info and passed to the
     * mapper.
     */
    private val getHiddenTaskTypesUseCase: GetHiddenTaskTypesUseCase by lazy { scope.get() }

    /**
     * Tagged with the runtime class name; orEmpty covers a null simpleName, as for anonymous
     * classes.
     */
    private val logger: Logger = Logger.withTag(this::class.simpleName.orEmpty())
    /**
     * Logs the trace and marks the block as failed with the spinner stopped. successData is left
     * as it was, and a failed load has already set it to null.
     */
    override fun onCoroutineException(throwable: Throwable) {
        logger.e(throwable.stackTraceToString())
        updateState {
            state.value.copy(
                isLoading = false,
                isError = true
            )
        }
        // The base handling runs only after the error state is set.
        super.onCoroutineException(throwable)
    }

    private val fetchSectionInfoUseCase: TasksBlockFetchMainInfoUseCase by inject()

    /**
     * Child component with its own child context; the key must be unique among this component's
     * children.
     */
    override val digitalCoreCard: DigitalCoreCardComponent =
        DefaultDigitalCoreCardComponent(childContext("digitalCoreCard"))
    /**
     * Created with no replay and no buffer: emit waits for the active collector, and an event
     * emitted while no collector is running is dropped.
     */
    internal val incomingEvents: MutableSharedFlow<IncomingEvent> = MutableSharedFlow()

    /**
     * Starts as a no-op and is replaced by onResult in init. It is handed to the creation screen
     * inside the creation effect as its result callback.
     */
    private var onBackToMainWithMessage: (String) -> Unit = { }

    init {
        setupLifecycleAnalyticEvents(analytics)
        // Collects incoming events only while the lifecycle is inside the repeat window;
        // collection is cancelled on leaving it and restarted on re-entry.
        launch {
            repeatOnLifecycle {
                incomingEvents.collect { handleIncomingEvent(it) }
            }
        }
        onBackToMainWithMessage = onResult
        @Suppress("KotlinConstantConditions")
        doOnResume(isOneTime = false) {
            loadBlockInfo()
        }
    }

    /**
     * Each intent becomes a reload, an effect or a direct navigation. The admin routes read the
     * create-button type from successData at click time, so before a successful load both create
     * flags are false.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Retry goes through the same full reload as a resume.
            Intent.OnRetryLoading -> loadBlockInfo()
            Intent.AsuzButtonClicked -> {
                analytics.asuzClick()
                rootNavigation.navigateToAsuzScreen()
            }

            Intent.CreateButtonClicked -> {
                analytics.createTaskClick()
                // Creation is handed to the UI as an effect instead of going through
                // RootNavigation; without loaded data the button type falls back to NONE.
                postEffect(
                    Effect.NavigateToTaskCreation(
                        state.value.successData?.typeCreateTaskButton ?: TypeCreateButton.NONE,
                        onBackToMainWithMessage,
                    )
                )
            }

            is Intent.TaskCardClicked -> handleTaskCardClick(
                intent.taskId,
                intent.taskIdAura,
                intent.taskType,
                intent.systemCode,
                intent.taskPriority,
                intent.department,
                intent.hasAssignee,
            )

            Intent.AllTasksButtonClicked -> {
                analytics.allTasksClick()
                // The mode comes from the last successful load. While loading or after an error
                // successData is null, so the employee list opens.
                val route = when (state.value.successData?.mode) {
                    TasksBlockMode.ADMIN -> {
                        // The two flags tell the admin list which create button to show, derived
                        // from the loaded button type; for example, DIGITAL_CORE_TASK gives false
                        // and true.
                        TaskManagerRoute.TasksList.Admin(
                            openAdminTasks = false,
                            state.value.successData?.typeCreateTaskButton == TypeCreateButton.DEFAULT_TASK,
                            state.value.successData?.typeCreateTaskButton == TypeCreateButton.DIGITAL_CORE_TASK
                        )
                    }

                    TasksBlockMode.EMPLOYEE, null -> TaskManagerRoute.TasksList.Employee
                }
                rootNavigation.navigateToTaskManager(route)
            }

            Intent.AdminTasksButtonClicked -> {
                analytics.adminTasksClick()
                // Same Admin route as the ADMIN branch of AllTasksButtonClicked, but with
                // the admin tab open. The fourth positional argument is false here and true
                // only for InfoCenterTasksButtonClicked.
                rootNavigation.navigateToTaskManager(
                    route = TaskManagerRoute.TasksList.Admin(
                        openAdminTasks = true,
                        state.value.successData?.typeCreateTaskButton == TypeCreateButton.DEFAULT_TASK,
                        state.value.successData?.typeCreateTaskButton == TypeCreateButton.DIGITAL_CORE_TASK,
                        false
                    )
                )
            }

            // Differs from the AdminTasksButtonClicked route only in openAdminTasks being false.
            Intent.EmployeeTasksButtonClicked -> {
                analytics.employeeTasksClick()
                rootNavigation.navigateToTaskManager(
                    route = TaskManagerRoute.TasksList.Admin(
                        openAdminTasks = false,
                        state.value.successData?.typeCreateTaskButton == TypeCreateButton.DEFAULT_TASK,
                        state.value.successData?.typeCreateTaskButton == TypeCreateButton.DIGITAL_CORE_TASK,
                        false,
                    )
                )
            }

            // Sends no analytics event and opens the list in info-center mode with both create
            // buttons hidden, whatever data is loaded.
            Intent.InfoCenterTasksButtonClicked -> {
                rootNavigation.navigateToTaskManager(
                    route = TaskManagerRoute.TasksList.Admin(
                        openAdminTasks = true,
                        withCreateTaskButton = false,
                        withCreateTaskButtonDigitalCore = false,
                        infoCenter = true
                    )
                )
            }
        }
    }

    /**
     * Picks a destination per task type. id is the external task id and idAura the Aura id, and
     * each branch chooses which of the two its route receives. Only INFO_CENTER_RECOGNITION uses
     * priority and department, and only SIMPLE_TASK uses systemCode.
     */
    private fun handleTaskCardClick(
        id: String,
        idAura: String,
        type: TaskType,
        systemCode: TaskSystemCode,
        priority: String,
        department: String,
        hasAssignee: Boolean
    ) {
        // Unassigned cards are tracked before navigation; opening an assigned card sends no
        // analytics event.
        if (!hasAssignee) {
            analytics.unassignedTasksOpenClick()
        }
        when (type) {
            TaskType.CHECK_EXPIRATION -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.ExpirationDateTask(id)
                )
            }

            TaskType.CHECK_SHELF -> {
                // Navigation waits on a permission check inside a coroutine, so it happens after
                // this method returns.
                routeToCheckShelfTask(id, idAura)
            }

            TaskType.LOCAL_INVENTORY -> {
                routeToLocalInventoryTask(idAura)
            }

            TaskType.SIMPLE_TASK -> {
                routeToSimpleTask(idAura, id, systemCode)
            }

            TaskType.INFO_CENTER -> {
                routToIct(idAura)
            }

            TaskType.INFO_CENTER_RECOGNITION -> {
                navigateToBakerTask(idAura, priority, department)
            }

            TaskType.POLL_TASK -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.PollTask(id)
                )
            }

            TaskType.TAG_UPDATE -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.OldPriceTask(taskId = id)
                )
            }

            // All four types open the CO task screen, except the id test-ict, which opens the ICT
            // screen.
            TaskType.REGULAR,
            TaskType.REGULAR_NIGHT,
            TaskType.CO_TASK,
            TaskType.STAFF -> {
                if (id == "test-ict") {
                    rootNavigation.navigateToTaskManager(
                        TaskManagerRoute.IctTask(id)
                    )
                } else {
                    rootNavigation.navigateToTaskManager(
                        TaskManagerRoute.COTask(id)
                    )
                }
            }

            // Always passes the UNKNOWN system code, unlike SIMPLE_TASK, which forwards the card's
            // code.
            TaskType.MANUAL_TASK -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.ManualTask(
                        taskId = id,
                        systemCode = TaskSystemCode.UNKNOWN.systemCode,
                    )
                )
            }

            TaskType.NEW_PLANOGRAM -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.PlanogramTask(id)
                )
            }

            TaskType.DTO_TASK -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.EquipmentShopTask(id)
                )
            }

            TaskType.SURVEY -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.IcqSurvey(id, false)
                )
            }

            TaskType.BAKERY -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.BakeryTask(idAura, false)
                )
            }

            TaskType.PRICE_CHECK -> {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.PriceCheckTask(idAura, id)
                )
            }

            // Unknown types do not navigate; only the unassigned-card event, if any, is sent.
            TaskType.UNKNOWN -> {}
        }
    }

    /**
     * Serves INFO_CENTER_RECOGNITION cards and receives the Aura id as taskId.
     */
    private fun navigateToBakerTask(
        taskId: String,
        priority: String,
        department: String
    ) {
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.BakeryPhotoTask(taskId, priority, department)
        )
    }

    /**
     * Passes an empty callback to the route.
     */
    private fun routeToLocalInventoryTask(taskIdAura: String) {
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.LocalInventoryTask(taskIdAura) {}
        )
    }

    private fun routToIct(taskId: String) {
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.IctTask(taskId)
        )
    }

    /**
     * Chooses which id the manual-task screen gets, based on the card's system code.
     */
    private fun routeToSimpleTask(
        taskIdAura: String,
        externalTaskId: String,
        systemCode: TaskSystemCode
    ) {
        // For example, an AURA card with ids ext-1 and aura-1 opens ManualTask with aura-1, while
        // an UNKNOWN card with the same ids opens it with ext-1.
        val id = when (systemCode) {
            TaskSystemCode.DIGITAL_CORE, TaskSystemCode.AURA -> taskIdAura
            TaskSystemCode.UNKNOWN -> externalTaskId
        }
        rootNavigation.navigateToTaskManager(
            TaskManagerRoute.ManualTask(
                taskId = id,
                systemCode = systemCode.systemCode
            )
        )
    }

    /**
     * Holders of the AURA_CHECK_SHELF_TASK_V2 permission open TopTask by Aura id; everyone else
     * opens LegacyTopTask by external id.
     */
    private fun routeToCheckShelfTask(taskId: String, taskIdAura: String) {
        // The permission check suspends, so it runs in the component's coroutine scope.
        launch {
            val hasCheckShelfV2Permission = hasPermissionUseCase.invoke("AURA_CHECK_SHELF_TASK_V2")
            if (hasCheckShelfV2Permission) {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.TopTask(taskIdAura) {}
                )
            } else {
                rootNavigation.navigateToTaskManager(
                    TaskManagerRoute.LegacyTopTask(taskId)
                )
            }
        }
    }

    /**
     * Emits from a new coroutine so callers do not suspend; the event reaches handleIncomingEvent
     * through the collector started in init.
     */
    override fun sendIncomingEvent(event: IncomingEvent) {
        launch { incomingEvents.emit(event) }
    }

    /**
     * Refresh reloads the block. It also refreshes the digital core repository, but only when the
     * bootstrapper reports that digital core is available.
     */
    internal fun handleIncomingEvent(event: IncomingEvent) {
        when (event) {
            IncomingEvent.Refresh -> {
                loadBlockInfo()
                // Availability is read once, at refresh time; if it becomes available later, this
                // event does not trigger a repository refresh.
                if (digitalCoreBootstrapper.isAvailable.value) {
                    launch {
                        // Repository failures are only logged, so they do not reach
                        // onCoroutineException and do not set the block's error flag.
                        try {
                            digitalCoreRepository.refresh()
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            logger.e(e.stackTraceToString())
                        }
                    }
                }
            }
        }
    }

    internal fun loadBlockInfo() {
        // Clears old data and any previous error before fetching, so the spinner never shows next
        // to stale content.
        updateState {
            state.value.copy(
                isLoading = true,
                isError = false,
                successData = null
            )
        }
        // Both fetches run concurrently. If either one throws, nothing is mapped, and the state
        // update is left to the coroutine error handling.
        launch {
            val blockInfo = async {
                fetchSectionInfoUseCase.invoke()
            }
            val hiddenTaskTypes = async {
                getHiddenTaskTypesUseCase()
            }
            // Waits for both results, then combines the block info with the hidden types into UI
            // data.
            val data = TasksBlockUiDataMapper.map(blockInfo.await(), hiddenTaskTypes.await())
            // isError is not set here because the reset above already cleared it.
            updateState {
                state.value.copy(
                    isLoading = false,
                    successData = data
                )
            }
        }
    }

}
