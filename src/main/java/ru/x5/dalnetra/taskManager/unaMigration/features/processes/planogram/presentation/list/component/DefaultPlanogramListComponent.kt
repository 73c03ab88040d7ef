/*
 * Shows a planogram list screen that keeps a live list from a subscription, can optionally narrow
 * it with a user-chosen filter, and routes to back, filter and details screens. On first start it
 * begins collecting the planogram stream and then triggers a load. Each emission is cached in
 * `planograms`, its distinct category ids are recomputed, and the current `filter` is applied
 * before the mapped items are pushed into state. A filter result replaces `filter` and re-filters
 * the cached list, so later emissions keep using it. Load failures show an error snackbar with a
 * retry action that calls the load again.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.component

import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__errors_retry
import evmebex.unamigration.features.processes.planogram.presentation.generated.resources.features_processes_planogram__errors_unknown_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageType
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageVisualsActions
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.model.Filter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.filter.useCase.FilterPlanogramsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.model.Planogram
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.useCase.LoadPlanogramsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.domain.list.useCase.SubscribeOnPlanogramsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.planogram.presentation.list.mapper.UiPlanogramMapper
import java.util.concurrent.CancellationException

@OptIn(ExperimentalResourceApi::class)
internal class DefaultPlanogramListComponent(
    componentContext: ComponentContext,
    onRoute: (PlanogramListComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
        PlanogramListComponent.Intent,
        PlanogramListComponent.State,
        PlanogramListComponent.Effect,
        PlanogramListComponent.Route,
        >(
    componentContext = componentContext,
    initialState = PlanogramListComponent.State(),
    onRoute = onRoute,
), PlanogramListComponent, CoroutineScopeComponent {

    /**
     * Injected lazily through Koin; it is passed to the lifecycle observer in the init block
     * below.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val logger = Logger.withTag(this::class.simpleName.toString())

    private val subscribeOnPlanogramListUseCase: SubscribeOnPlanogramsUseCase by inject()
    private val loadPlanogramsUseCase: LoadPlanogramsUseCase by inject()
    private val filterPlanogramUseCase: FilterPlanogramsUseCase by inject()

    /**
     * Last unfiltered list received from the subscription; stays empty until the first emission,
     * so a filter applied earlier works on an empty list.
     */
    private var planograms: List<Planogram> = emptyList()
    /**
     * Category ids passed to the filter screen, rebuilt on every emission.
     */
    private var planogramCategoryIds: List<Int> = emptyList()

    /**
     * Current filter; a default `Filter()` is used until a result arrives, and whether it narrows
     * the list is decided by `isActive`.
     */
    private var filter: Filter = Filter()

    init {
        // Runs only on the first start, so returning to the screen neither re-subscribes nor
        // reloads; the subscription is launched before the load.
        doOnStart(isOneTime = true) {
            subscribeOnPlanograms()
            loadPlanograms()
        }
    }

    /**
     * Sets `isLoading` and clears it here only on failure; after a successful load the flag is
     * cleared by the next emission handled in `subscribeOnPlanograms`.
     */
    private fun loadPlanograms() {
        launch {
            updateState { it.copy(isLoading = true) }
            runCatching {
                loadPlanogramsUseCase()
            }.onFailure { exception ->
                if (exception is CancellationException) {
                    // If the coroutine has been cancelled, `ensureActive` throws and the failure
                    // is neither logged nor shown; a cancellation exception while the coroutine is
                    // still active is handled like any other error.
                    coroutineContext.ensureActive()
                }
                logger.e(exception) { "loadPlanograms" }
                updateState { it.copy(isLoading = false) }
                val title = getString(Res.string.features_processes_planogram__errors_unknown_error)
                // The exception text becomes the snackbar body when present; otherwise the body
                // repeats the unknown-error title.
                val errorMessage = exception.message ?: getString(Res.string.features_processes_planogram__errors_unknown_error)
                postMessage(
                    message = SnackbarMessage(
                        message = errorMessage,
                        title = title,
                        actions = AuraMessageVisualsActions(
                            actions = listOf(
                                getString(Res.string.features_processes_planogram__errors_retry) to
                                    ::loadPlanograms
                            )
                        ),
                        type = AuraMessageType.Error
                    )
                )
            }
        }
    }

    private fun subscribeOnPlanograms() {
        launch {
            subscribeOnPlanogramListUseCase()
                .collect { planograms ->
                    this@DefaultPlanogramListComponent.planograms = planograms
                    // For example, planograms with category ids [1, 2] and [2, 3] give [1, 2, 3].
                    planogramCategoryIds = planograms.flatMap { it.categoryIds }.distinct()
                    val shownPlanograms = if (filter.isActive) {
                        // If filtering throws, the unfiltered emission is shown instead, after a
                        // log entry.
                        runCatching { filterPlanogramUseCase(planograms, filter) }
                            .onFailure { exception ->
                                if (exception is CancellationException) {
                                    coroutineContext.ensureActive()
                                }
                                logger.e(exception) { "FilterPlanogramUseCase" }
                            }
                            .getOrDefault(planograms)
                    } else {
                        planograms
                    }
                    // Every emission clears the loading flag and also refreshes `isFilterActive`
                    // from the current filter.
                    updateState {
                        it.copy(
                            planograms = shownPlanograms.map { planogram ->
                                UiPlanogramMapper(planogram)
                            },
                            isLoading = false,
                            isFilterActive = filter.isActive
                        )
                    }
                }
        }
    }

    /**
     * Maps each intent to its handler; only the filter result does asynchronous work.
     */
    override fun handleIntent(intent: PlanogramListComponent.Intent) = when (intent) {
        is PlanogramListComponent.Intent.BackClick -> handleBackClick()
        is PlanogramListComponent.Intent.FilterButtonClick -> handleFilterButtonClick()
        is PlanogramListComponent.Intent.FilterResult -> handleFilterResult(intent.filter)
        is PlanogramListComponent.Intent.PlanogramItemClick -> {
            handlePlanogramItemClick(intent.id)
        }
    }

    private fun handleBackClick() {
        route(PlanogramListComponent.Route.Back)
    }

    private fun handleFilterButtonClick() {
        // Sends the current filter and the category ids from the latest emission, so the filter
        // screen can start from the present selection.
        route(PlanogramListComponent.Route.Filter(filter, planogramCategoryIds))
    }

    private fun handleFilterResult(filter: Filter) {
        // Stored before filtering starts, so even if this filtering fails, later subscription
        // emissions use the new filter.
        this.filter = filter
        launch {
            runCatching {
                // Filters the cached list rather than waiting for a new emission; with an inactive
                // filter the result is still whatever the use case returns.
                filterPlanogramUseCase(planograms, filter)
            }
                .onSuccess { filteredPlanograms ->
                    updateState {
                        it.copy(
                            planograms = filteredPlanograms.map { planogram ->
                                UiPlanogramMapper(planogram)
                            },
                            isLoading = false,
                            isFilterActive = filter.isActive
                        )
                    }
                }
                .onFailure { exception ->
                    if (exception is CancellationException) {
                        // Same cancellation handling as in the load; on any other failure the
                        // shown list is left unchanged.
                        coroutineContext.ensureActive()
                    }
                    logger.e(exception) { "FilterPlanogramUseCase" }
                }
        }
    }

    private fun handlePlanogramItemClick(id: String) {
        // The item id is passed unchanged to the details route.
        route(PlanogramListComponent.Route.Details(id))
    }
}
