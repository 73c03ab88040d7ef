/*
 * Drives the screen for a local inventory task. It keeps the task, product list, error and
 * selection state in MutableStateFlows, and it embeds a task-info child component whose callbacks
 * pass straight through to the external callback. Private handlers turn user actions into routes,
 * reloads or selection changes. Product clicks branch on the substatus read from the current
 * content state. COUNT, RECOUNT and NULL_STATUS open the product screen, while CHECK_DIFF toggles
 * product selection.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory__instruction_title
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.TaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull

/**
 * The Koin scope is created from componentContext with args as a parameter, so the injected use
 * cases can be resolved with this task's arguments.
 */
class DefaultLocalInventoryTaskComponent(
    componentContext: ComponentContext,
    private val args: ExtraInfoArgs,
    private val callback: LocalInventoryTaskComponent.ExternalCallback,
    private val taskManagerNativeComponents: TaskManagerNativeComponents
) : DefaultBaseScreenComponent<LocalInventoryTaskComponent.Intent, LocalInventoryTaskComponent.State, LocalInventoryTaskComponent.Effect, LocalInventoryTaskComponent.Route>(), LocalInventoryTaskComponent, KoinScope by componentContext.scope(
    parameters = { parametersOf(args) }) {

    private val localInventoryTaskAnalytics: LocalInventoryTaskAnalyticsImpl by inject()
    private val debugActionsGetterUseCase: DebugActionsGetterUseCase by inject()


    private val taskService: TaskService by inject()
    private val hasPermissionUseCase: HasPermissionUseCase by inject()


    private val dropLocalInventoryTaskDatabaseUseCase: DropLocalInventoryTaskDatabaseUseCase by inject()

    private val reloadLocalInventoryTaskUseCase by inject<ReloadLocalInventoryTaskUseCase>()
    private val unifyPositionsUseCase: UnifyPositionsUseCase by inject()

    private val isArchiveMode = args.isArchiveMode


    // The child shares this componentContext. Its updateContentState writes into this component's
    // contentState, which the instruction, product-click and route-permission checks below all
    // read.
    private val taskInfoComponent: DefaultTaskInfoComponent = DefaultTaskInfoComponent(
        componentContext = componentContext,
        args = TaskInfoComponent.Args(
            taskId = args.taskId, taskType = TaskType.LOCAL, isArchiveMode = isArchiveMode,

            ),
        callback = object : TaskInfoComponent.ExternalCallback {
            // Each override forwards its values unchanged to the outer callback.
            override fun setTitle(value: String) {
                callback.setTitle(value)
            }

            override fun setRightTitle(value: String) {
                callback.setRightTitle(value)
            }

            override fun setRightSubtitle(value: String?) {
                callback.setRightSubtitle(value)
            }

            override fun setCountText(value: String?) {
                callback.setCountText(value)
            }

            override fun finish() {
                callback.finish()
            }

            override fun fileClicked(id: String, fileKey: String?) {
                callback.fileClicked(id = id, fileKey = fileKey)
            }

            override fun onDeleteFileUploadClicked(id: String) {
                callback.onDeleteFileUploadClicked(id)
            }

            override fun onRetryUploadFileClicked(id: String) {
                callback.onRetryUploadFileClicked(id)
            }
        },
        updateContentState = {
            updateState { copy(contentState = it) }
        })

    private val isCameraAvailableUseCase: IsCameraAvailableUseCase by inject()
    internal val scanDataUseCase: ScanDataUseCase by injectAuraScope()
    internal val addProductByGtinScannerUseCase: AddProductByGtinScannerUseCase by inject()

    // This starts as false and is copied as is into every Product route built here.
    private var hasDeleteItemsPermission: Boolean = false

    override val taskId: String = args.taskId

    private val _errorContentState =
        MutableStateFlow<DataState<LocalInventoryTaskError>>(DataState.Loading)

    private val _productsState =
        MutableStateFlow<DataState<List<UiLocalInventoryTaskProductListItem>>>(DataState.Loading)

    // Holds null until a task is set. Readers then fall back to an empty inventoryId or an empty
    // product list.
    override val localInventoryTaskFlow: MutableStateFlow<LocalInventoryTask?> =
        MutableStateFlow(null)

    // Holds the ids of the selected products. Because it is a Set, the same id can never be
    // selected twice.
    private val selectedIdsFlow = MutableStateFlow<Set<String>>(emptySet())


    override fun getTaskInfoComponent(): DefaultTaskInfoComponent {
        return taskInfoComponent
    }

    // Along with substatus below, this starts as null and is passed unchanged into Product routes.
    var originTypeLITask: OriginTypeLITask? = null

    var substatus: LocalInventoryTaskSubstatus? = null

    // Builds the same Product route as countOrNullSubstatusProductClick, but skips the substatus,
    // analytics and executor checks. A null task gives an empty taskId.
    private fun navigateToProduct(productId: String) {
        route(
            LocalInventoryTaskComponent.Route.Product(
                productId = productId,
                taskId = localInventoryTaskFlow.value?.inventoryId ?: "",
                hasDeleteItemsPermission = hasDeleteItemsPermission,
                originTypeLITask = originTypeLITask,
                taskSubstatus = substatus
            )
        )
    }

    // Clearing the debug database is handled by calling loadData with true.
    private fun handleDebugClearDatabase() {
        loadData(true)
    }

    // Routes only when the content state holds data and the instruction is non-null. In any other
    // case the click does nothing.
    private fun handleInstructionClick() {
        val taskExtraInfo = state.value.contentState.dataOrNull()?.uiLocalInventoryTaskExtraInfo
        taskExtraInfo?.instruction?.let { instructionString ->
            launch {
                // getString suspends, which is why the route is built inside launch.
                val title =
                    getString(Res.string.local_inventory__instruction_title)
                route(
                    LocalInventoryTaskComponent.Route.InstructionScreen(
                        title = title,
                        instruction = instructionString
                    )
                )
            }

        }
    }

    private fun handleEmployeeReassigned() {
        this.loadData()
    }

    private fun handleExecutorClick() {
        launch {
            try {
                // The user needs at least one of these two permissions. The second is checked only
                // if the first is missing.
                if (!hasPermissionUseCase("AURA_DEPARTMENT_MANAGER") &&
                    !hasPermissionUseCase("AURA_DEPUTY_DEPARTMENT_MANAGER")
                ) return@launch

                // This is null when the task-info state has no data or no assignee yet. The bottom
                // sheet then receives a null employeeId.
                val currentEmployeeId = getTaskInfoComponent().state.value.uiTaskInfo
                    .dataOrNull()?.uiTaskAssignee?.id

                route(
                    LocalInventoryTaskComponent.Route.ReassignBottomSheet(
                        taskId = taskId,
                        employeeId = currentEmployeeId,
                        onEmployeeReassigned = { employeeId ->
                            postIntent(LocalInventoryTaskComponent.Intent.EmployeeReassigned)
                        }
                    )
                )
            } catch (e: Throwable) {
                // Every throwable is logged, including the permission checks and routing.
                Logger.e("", e)
                // ensureActive throws again if the coroutine was cancelled, so cancellation is not
                // turned into a logged error.
                if (e is CancellationException) coroutineContext.ensureActive()
            }
        }
    }

    private fun toggleProductSelection(productId: String) {
        localInventoryTaskAnalytics.positionsSelectionClicked()
        // Works on a copy so that update emits a new set. Example: with {a}, toggling a gives {}
        // and toggling b gives {a, b}.
        selectedIdsFlow.update {
            it.toMutableSet().apply {
                if (contains(productId)) remove(productId) else add(productId)
            }
        }
    }

    private fun handleToggleAllProductSelection() {
        localInventoryTaskAnalytics.positionsSelectionClicked()
        // This is all-or-nothing. An empty selection becomes every product id of the current task,
        // and any non-empty selection is cleared. Example: with 1 of 3 selected, the result is
        // empty, not all 3. If there is no task, the selection stays empty.
        selectedIdsFlow.update {
            if (it.isEmpty()) {
                it.toMutableSet().apply {
                    addAll(localInventoryTaskFlow.value?.products?.map { product -> product.id }
                        ?: emptyList())
                }
            } else emptySet()
        }
    }

    private fun handleProductClick(intent: LocalInventoryTaskComponent.Intent.ProductClick) {
        // A null substatus, missing content or any other substatus makes the click do nothing.
        when (state.value.contentState.dataOrNull()?.uiLocalInventoryTaskExtraInfo?.substatus) {
            LocalInventoryTaskSubstatus.COUNT, LocalInventoryTaskSubstatus.RECOUNT, LocalInventoryTaskSubstatus.NULL_STATUS -> {
                countOrNullSubstatusProductClick(intent)
            }

            LocalInventoryTaskSubstatus.CHECK_DIFF -> {
                checkDiffSubstatusProductClick(intent)
            }

            else -> return
        }

    }

    private fun checkDiffSubstatusProductClick(intent: LocalInventoryTaskComponent.Intent.ProductClick) {
        // A missing content state or positions section counts as disabled, because only an
        // explicit true passes.
        val isProductSelectionEnabled =
            state.value.contentState.dataOrNull()?.positionsSectionState?.isProductSelectionEnabled == true
        if (!isProductSelectionEnabled) return
        toggleProductSelection(intent.productId)
    }

    private fun countOrNullSubstatusProductClick(intent: LocalInventoryTaskComponent.Intent.ProductClick) {
        // This repeats the substatus check so that the method stays guarded even when called on
        // its own.
        if (!routeToProductScreenAllowed()) return

        // The click is recorded in analytics before withExecutorCheck is entered.
        localInventoryTaskAnalytics.pluCardClicked()
        withExecutorCheck {
            route(
                LocalInventoryTaskComponent.Route.Product(
                    productId = intent.productId,
                    taskId = localInventoryTaskFlow.value?.inventoryId ?: "",
                    hasDeleteItemsPermission = hasDeleteItemsPermission,
                    originTypeLITask = originTypeLITask,
                    taskSubstatus = substatus
                )
            )
        }
    }

    // Returns true only for NULL_STATUS, COUNT or RECOUNT. Missing content or a null substatus
    // gives false.
    private fun routeToProductScreenAllowed() = state.value.contentState.dataOrNull()
        ?.uiLocalInventoryTaskExtraInfo?.substatus?.let { substatus ->
            substatus == LocalInventoryTaskSubstatus.NULL_STATUS || substatus == LocalInventoryTaskSubstatus.COUNT || substatus == LocalInventoryTaskSubstatus.RECOUNT
        } ?: false
}
