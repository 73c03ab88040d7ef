package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReferenceMap
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReferenceMap
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.LocalInventoryTaskAnalyticsImpl
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.analytics.model.LocalInventoryTaskScreen
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.DefaultLocalInventoryBottomBarComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.bottomBar.LocalInventoryBottomBarComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.OnceAddedData
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiDetailedFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiProductStatusFilter
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.model.UiSortMode

/**
 * The initial state already carries taskId, so the screen can identify its task before any data is
 * loaded.
 */
internal class DefaultLocalInventoryTaskComponent(
    componentContext: ComponentContext,
    private val taskId: String,
    private val weightAddFlow: MutableStateFlow<OnceAddedData>,
    private val onTaskFinished: (taskId: String) -> Unit,
    handleRoute: (LocalInventoryTaskComponent.Route) -> Unit
) : LocalInventoryTaskComponent,
    DefaultBaseScreenComponent<LocalInventoryTaskComponent.Intent, LocalInventoryTaskComponent.State, LocalInventoryTaskComponent.Effect, LocalInventoryTaskComponent.Route>(
        componentContext,
        initialState = LocalInventoryTaskComponent.State(taskId),
        handleRoute
    ) {

    /**
     * `by inject()` is lazy, so each dependency is resolved on first access rather than during
     * construction.
     */
    private val hasPermissionUseCase: HasPermissionUseCase by inject()

    private val userInfoStorage: UserInfoStorage by inject()
    private val loadFromCacheLocalInventoryTaskUseCase: LoadFromCacheLocalInventoryTaskUseCase by inject()
    private val updateLocalInventoryProductQuantityChangesUseCase: UpdateLocalInventoryProductQuantityChangesUseCase by inject()
    private val taskReassignUseCase: TaskReassignUseCase by inject()
    private val appConfig: AppConfig by inject()
    /**
     * This is resolved from `scope` rather than the global container, so its instance follows that
     * scope's lifetime.
     */
    private val taskManagerErrorHandler: TaskManagerErrorHandler by scope.inject()
    private val checkIsFirstRecountUseCase: CheckIsFirstRecountUseCase by inject()
    private val syncProductRecountUseCase: SyncProductRecountUseCase by inject()
    private val localInventoryFirstRecountUseCase: LocalInventoryFirstRecountUseCase by inject()
    private val localInventoryTaskAnalytics: LocalInventoryTaskAnalyticsImpl by inject()
    private val findLocalAndGkLiProductByBarcodeUseCase: FindLocalAndGkLiProductByBarcodeUseCase by inject()
    private val gkFindLiProductByBarcode: GkFindLiProductByBarcodeUseCase by inject()
    private val addProductAndUpdateEmptyTaskUseCase: AddProductAndUpdateEmptyTaskUseCase by inject()
    private val liTaskFetchAndReplaceUseCase: LiTaskFetchAndReplaceUseCase by inject()
    private val liTaskOnCheckDiffCalcUseCase: LiTaskOnCheckDiffCalcUseCase by inject()
    private val deleteCachedTaskUseCase: DeleteCachedTaskUseCase by inject()

    private var hasDeleteItemsPermission: Boolean = false
    private var isScanInFlight: Boolean = false

    private val localProductStatusFilterFlow =
        MutableStateFlow<UiProductStatusFilter>(UiProductStatusFilter.ALL)
    private val localDetailedFilterFlow = MutableStateFlow<UiDetailedFilter?>(null)
    private val localInventoryTaskFlow = MutableStateFlow<LocalInventoryTask?>(null)

    private val localSortFlow = MutableStateFlow(UiSortMode.defaultSort())
    private val uiOrderedIdsFlow = MutableStateFlow<List<String>>(emptyList())
    /**
     * A set, so selecting the same id twice has no extra effect.
     */
    private val selectedIdsFlow = MutableStateFlow<Set<String>>(emptySet())

    /**
     * Emits null until a task is loaded, then pairs that task with the current selection. Lazily
     * starts sharing on the first subscriber and keeps running for the rest of this component's
     * scope.
     */
    private val bottomBarDomainDataFlow: StateFlow<LocalInventoryBottomBarComponent.DomainData?> =
        localInventoryTaskFlow.combine(selectedIdsFlow) { task, selectedIds ->
            task?.let { LocalInventoryBottomBarComponent.DomainData(it, selectedIds) }
        }.stateIn(this, SharingStarted.Lazily, null)

    private val checkDiffPatchJobs: JobReferenceMap<String, Job> = jobReferenceMap()

    private var originTypeLITask: OriginTypeLITask = OriginTypeLITask.UNKNOWN
    private var substatus: LocalInventoryTaskSubstatus = LocalInventoryTaskSubstatus.NULL_STATUS

    /**
     * Each childContext key must be unique among this component's children and stay the same
     * across recreation, because saved child state is looked up by these keys.
     */
    private val taskInfoComponent = DefaultTaskInfoComponent(
        componentContext = childContext(key = "localInventoryTaskInfoBlock"),
        screen = LocalInventoryTaskScreen
    ) { _ ->
    }

    private val scanHardwareComponent = DefaultScanHardwareComponent(
        componentContext = childContext(key = "scanHardware")
    )

    /**
     * Must stay declared after bottomBarDomainDataFlow, because Kotlin initialises properties in
     * declaration order and moving it up would hand the child a flow that is still null.
     */
    private val localInventoryBottomBarComponent: LocalInventoryBottomBarComponent =
        DefaultLocalInventoryBottomBarComponent(
            componentContext = childContext(key = "localInventoryBottomBar"),
            domainDataFlow = bottomBarDomainDataFlow,
            localInventoryTaskAnalytics = localInventoryTaskAnalytics,
            ::onBottomBarIntent
        )

    init {
        setupLifecycleAnalyticEvents(localInventoryTaskAnalytics)
        // isOneTime = true runs only on the first start; later restarts skip this block.
        doOnStart(isOneTime = true) {
        }
        doOnStart(isOneTime = true) {
        }
        launch {
            // The block is launched each time the component reaches RESUMED and cancelled when it
            // drops below, so work here never runs while paused.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
            }
        }
        // isOneTime = false runs again on every start, including returns from the background.
        doOnStart(isOneTime = false) {
        }
    }

}
