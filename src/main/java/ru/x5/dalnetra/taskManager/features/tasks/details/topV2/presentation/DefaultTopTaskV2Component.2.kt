/*
 * Runs the details screen for one task. State starts from the task id, and dependencies come from
 * Koin. It creates two child components, one for the task info block and one for scanning. At init
 * it hooks analytics to the lifecycle and observes catalogs on the first start. It then launches
 * two coroutines: one pushes loaded tasks from topTaskLocalFlow through a chain of stages into the
 * screen state, and the other reruns the product filter job on each filterFlow value. While
 * resumed, it reacts to uiTopTaskApplied signals, builds the task info input and wires scanner
 * callbacks to intents, effects or onTaskFinished.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.scan.hardware.component.DefaultScanHardwareComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.DefaultTaskInfoComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.filter.FilterByProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.useCase.filter.GetProductCountByFilterUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.analytics.model.TopTaskV2Screen

/**
 * taskId seeds the initial state, and handleRoute is handed to the base component. onTaskFinished
 * is called from both survey completion callbacks and from onShowCase.
 */
class DefaultTopTaskV2Component(
    componentContext: ComponentContext,
    private val taskId: String,
    private val onTaskFinished: () -> Unit,
    handleRoute: (TopTaskV2Component.Route) -> Unit,
) : DefaultBaseScreenComponent<TopTaskV2Component.Intent, TopTaskV2Component.State, TopTaskV2Component.Effect, TopTaskV2Component.Route>(
    componentContext,
    initialState = TopTaskV2Component.State(
        taskId = taskId,
    ),
    handleRoute,
), TopTaskV2Component {

    /**
     * This is public and is used both for the lifecycle analytics setup and as the scanner
     * listener's analytics service.
     */
    val topTaskV2Analytics: TopTaskV2AnalyticsImpl by scope.inject()
    /**
     * Unlike most dependencies here, this one is resolved through the component's own inject()
     * rather than scope.inject().
     */
    private val taskManagerErrorHandler: TaskManagerErrorHandler by inject()

    /**
     * Decompose child contexts need keys that are unique within this component, so "taskInfoBlock"
     * must not be reused. Events from the child come back through handleTaskInfoEvent.
     */
    private val taskInfoComponent = DefaultTaskInfoComponent(
        childContext(key = "taskInfoBlock"),
        TopTaskV2Screen,
    ) { handleTaskInfoEvent(it) }

    /**
     * These delegated dependencies are lazy and are looked up in the scope on first access, not at
     * construction.
     */
    private val fetchTopTaskUseCase: FetchTopTaskUseCase by scope.inject()
    private val fetchItemsLayoutsUseCase: FetchItemsLayoutsUseCase by scope.inject()
    private val fetchAndUpdateProductsFromGkUseCase: FetchAndUpdateProductsFromGkUseCase by scope.inject()
    private val localFilterProductByStatusShelfUseCase: LocalFilterProductByStatusShelfUseCase by scope.inject()
    /**
     * Built directly instead of injected, so it has no scope dependencies.
     */
    private val getProductCountByFilterUseCase = GetProductCountByFilterUseCase()
    private val initialFilterProductsByStatusUseCase: InitialFilterProductsByStatusUseCase by scope.inject()
    private val barcodeTypeUseCase: BarcodeTypeUseCase by scope.inject()
    private val fetchProductGkUseCase: FetchProductGkUseCase by scope.inject()
    private val subscribeToPrintDataUseCaseV2: SubscribeToPrintDataUseCaseV2 by scope.inject()
    private val fetchPrintersUseCase: FetchPrintersUseCase by scope.inject()
    private val printPriceTagUseCase: PrintPriceTagUseCase by scope.inject()
    private val userInfoStorage: UserInfoStorage by scope.inject()
    private val taskReassignUseCase: TaskReassignUseCase by scope.inject()
    private val hasPermissionUseCase: HasPermissionUseCase by scope.inject()
    private val createAndSetStateLocalInventoryGkUseCase: CreateAndSetStateLocalInventoryGkUseCase by scope.inject()
    private val createAndReleaseLocalInventoryGkUseCase: CreateAndReleaseLocalInventoryGkUseCase by scope.inject()
    private val setTaskStatusUseCase: SetTaskStatusUseCase by scope.inject()
    private val setProductStatusUseCase: SetProductStatusUseCase by scope.inject()
    private val storeInfoStorage: StoreInfoStorage by scope.inject()

    /**
     * Stays null until a task is loaded; because the pipeline starts with filterNotNull, nothing
     * reaches the state before the first real task.
     */
    private val topTaskLocalFlow = MutableStateFlow<TopTask?>(null)
    /**
     * Starts at ALL, and a StateFlow hands its current value to new collectors, so the filter
     * collector below runs once right away.
     */
    private val filterFlow = MutableStateFlow(FilterByProductStatusShelf.ALL)
    /**
     * With no replay, a signal sent while nothing collects, that is outside RESUMED, is dropped;
     * the one-slot buffer lets tryEmit succeed while the collector is busy.
     */
    val uiTopTaskApplied = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Its child key "scanHardware" must also be unique among this component's children.
     */
    val scanHardwareComponent = DefaultScanHardwareComponent(childContext(key = "scanHardware"))

    init {
        setupLifecycleAnalyticEvents(
            topTaskV2Analytics,
        )
        // The true argument makes this a one-time action, so catalogs are observed on the first
        // start only, not on every restart.
        lifecycle.doOnStart(true) {
            observeCatalogsFromStorage()
        }
        // The stages run in the order written, each getting the previous one's output.
        // flowOn(Dispatchers.IO) moves only the operators above it, so the stages below it run in
        // the launching coroutine's context. catchError comes after combineFilters so that it
        // covers every earlier stage before the state update.
        launch {
            topTaskLocalFlow
                .filterNotNull()
                .flowOn(Dispatchers.IO)
                .onEachIfTaskFinished()
                .initialProductFilterByNotFullyFinishedStatus()
                .onEachTopTaskFetchAndPrintersChange()
                .onEachToUpdateProductCount()
                .combineFilters()
                .catchError()
                .onEach { topTask ->
                    state.update { it.updateByTopTask(topTask) }
                }
                .collect()
        }
        // Every filter value, including the initial ALL, goes through
        // filterProductsByStatusJob.ensure with filterCollector.
        launch {
            filterFlow.collect { filterProductsByStatusJob.ensure { filterCollector() } }
        }

        launch {
            // This block starts each time the lifecycle reaches RESUMED and is cancelled when it
            // drops below, so the inner launches and the scanner listener are set up again on
            // every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {

                launch {
                    uiTopTaskApplied.collect {
                        // The current taskId is read from the state at each signal, not captured
                        // once.
                        isThereTasksInPackageChecker(state.value.taskId)
                    }
                }
                launch {
                    // The state is read once per resume: the info input is built only if an
                    // assignee is already known then, and later state changes do not trigger it.
                    state.value.taskInfo?.assignee?.let {
                        taskInfoComponent.buildInput(
                            state.value.taskId,
                            state.value.taskInfo?.type?.let { typeTask -> TaskContext.fromType(typeTask) },
                            TaskInfoBuilderLayout.Row
                        )
                    }
                }

                // readBarcodeUseCase and the barcode analytics service are fetched with get() on
                // each resume, while stateProvider always reads the latest state.
                setupScanHardwareListener(
                    scanHardwareComponent = scanHardwareComponent,
                    readBarcodeUseCase = get(),
                    analyticsServiceSendScannedBarcode = get(),
                    analyticsService = topTaskV2Analytics,
                    stateProvider = { state.value },
                    barcodeTypeUseCase = barcodeTypeUseCase,
                    onPriceScanned = { symbol -> onIntent(TopTaskV2Component.Intent.PriceScanned(symbol)) },
                    onProductFound = { id -> onIntent(TopTaskV2Component.Intent.ProductFoundByBarcode(id)) },
                    searchProductGk = { symbol, cancellationToken, callback, skipAlcohol ->
                        fetchProductGkUseCase(
                            symbol = symbol,
                            cancellationToken = cancellationToken,
                            skipValidationAlcohol = skipAlcohol,
                            executeWithProgress = false,
                            callback = callback,
                        )
                    },
                    syncListener = { handleMessage(it) },
                    onCheckIsThere = {
                        val topTask = (state.value as? ContentState)?.topTask ?: return@setupScanHardwareListener
                        state.value.printData?.let {
                            // The survey is tied to the loaded task's store, id and type, and to
                            // the product from the current print data.
                            val surveyInitParams = Survey.InitParams(
                                topTask.storeId,
                                taskId = topTask.id,
                                productId = it.productId,
                                taskType = TaskContext.fromType(topTask.type)
                            )
                            // Both the normal and the other-state survey outcomes end the same
                            // way, by calling onTaskFinished.
                            val onSurveyCompleted = {
                                onTaskFinished()
                            }
                            val onSurveyErrorCompleted = {
                                onTaskFinished()
                            }
                            val surveyParams = Survey.Params(
                                initParams = surveyInitParams,
                                onSurveyCompleted = onSurveyCompleted,
                                onSurveyOtherStateCompleted = onSurveyErrorCompleted
                            )
                            // The survey-shown analytics event is sent before the dialog effect is
                            // published, with the scan-single-product interaction type.
                            topTaskV2Analytics.surveyWasShown(
                                storeId = topTask.storeId,
                                taskId = surveyInitParams.taskId,
                                productId = surveyInitParams.productId,
                                taskProgressPart = taskProductProgressPart(topTask),
                                taskProgressAutocalc = topTask.progress,
                                interactionType = Constants.SCAN_SINGLE_PRODUCT_VALUE,
                            )
                            // The dialog itself is shown by whoever consumes this effect, using
                            // surveyParams and its callbacks.
                            publishEffect(TopTaskV2Component.Effect.ShowSurveyDialog(surveyParams))
                        }
                    },
                    onShowCase = {
                        onTaskFinished()
                    }
                )
            }
        }
    }
}
