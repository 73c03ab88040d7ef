/*
 * Runs the support-requests list screen as an MVI component. The backend picks which analytics and
 * use-case bindings are resolved. On create it starts the banner child lifecycle, collects the
 * paged request flow into state as UI items, and refreshes with an empty filter. Every later start
 * refreshes again with the current filter. Intents become refreshes, page loads or routes, and
 * each data call runs through launchWithErrorLoading, which raises isLoading around the call and
 * shows a retry snackbar on failure.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component

import evnetra.features.supportrequests.supportviews.presentation.generated.resources.Res
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__error
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__ok
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__unknown_error_try_again

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnStart
import com.arkivanov.essenty.lifecycle.start

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.features.infobanner.presentation.component.DefaultInformationalBannersComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogConfig
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.SupportRequestsBackend
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestFilter
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.FetchSupportRequestListPagedUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.GetSupportRequestPagedUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.useCase.RefreshSupportRequestListUseCase
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.analytics.SupportRequestsListAnalytics
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent.Effect
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent.Intent
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent.Route
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.SupportRequestsListComponent.State
import androidx.compose.runtime.toMutableStateList
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.mappers.SupportRequestItemUiMapper
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.launchWithError

/**
 * The backend defaults to Sap and is fixed for the component's lifetime, since the use cases below
 * are resolved once at construction.
 */
class DefaultSupportRequestsListComponent(
    componentContext: ComponentContext,
    onRoute: (Route) -> Unit,
    isBackHandlingEnabled: Boolean = true,
    private val backend: SupportRequestsBackend = SupportRequestsBackend.Sap,
) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(),
    onRoute = onRoute
), SupportRequestsListComponent, CoroutineScopeComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Telemetry is tied to this component's context and keyed by its runtime class, so
        // subclasses are traced under their own class.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * The banners get their own registry rather than the screen lifecycle. They stay inactive
     * until handleInit calls start on it.
     */
    private val bannersLifecycle = LifecycleRegistry()
    override val bannersComponent: DefaultInformationalBannersComponent =
        DefaultInformationalBannersComponent(
            placement = "SupportRequestsPage.Header",
            componentContext = childContext(
                key = "SupportRequestsListInformationalBanners",
                lifecycle = bannersLifecycle,
            ),
        )
    /**
     * The backend is passed as a Koin parameter so analytics events are built for the matching
     * backend.
     */
    private val analytics: SupportRequestsListAnalytics = get { parametersOf(backend) }
    /**
     * Sap uses the unqualified binding and Expl a named one. The same pattern repeats for the get
     * and refresh use cases, so all three always come from the same backend.
     */
    internal val fetchSupportRequestListPagedUseCase: FetchSupportRequestListPagedUseCase = when (backend) {
        SupportRequestsBackend.Sap -> get()
        SupportRequestsBackend.Expl -> get(qualifier = named("EXPL_LIST_FETCH_UC"))
    }
    private val getSupportRequestPagedUseCase: GetSupportRequestPagedUseCase = when (backend) {
        SupportRequestsBackend.Sap -> get()
        SupportRequestsBackend.Expl -> get(qualifier = named("EXPL_LIST_GET_UC"))
    }
    internal val refreshSupportRequestListUseCase: RefreshSupportRequestListUseCase = when (backend) {
        SupportRequestsBackend.Sap -> get()
        SupportRequestsBackend.Expl -> get(qualifier = named("EXPL_LIST_REFRESH_UC"))
    }

    private val logger = Logger.withTag(tag = "DefaultSupportRequestsListComponent")

    init {
        // The back handler is registered only when isBackHandlingEnabled is true; otherwise back
        // presses are not intercepted here.
        registerBackHandler(isBackHandlingEnabled) { handleBack() }
        setupLifecycleAnalyticEvents(analytics)
        // doOnCreate runs once, so the paged flow is subscribed a single time per component.
        lifecycle.doOnCreate {
            handleInit()
        }
        // isOneTime = false makes this run on every start, for example on return from a detail
        // screen, so the list is refetched with the filter currently held in state.
        lifecycle.doOnStart(isOneTime = false) {
            handleRefresh(state.value.filter)
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        // The base handling runs first, then the error is logged.
        super<DefaultScreenMviComponent>.onCoroutineException(throwable)
        logger.d("Coroutine exception", throwable)
        // getString is a suspend call, so the alert is built inside a new coroutine. When the
        // throwable has no message, the localized generic retry text is used.
        launch {
            showDialog(
                dialog = Dialog.Alert(
                    config = DialogConfig.Alert(
                        title = getString(Res.string.feature_support_views__error),
                        message = throwable.message ?: getString(Res.string.feature_support_views__unknown_error_try_again),
                        buttonText = getString(Res.string.feature_support_views__ok)
                    )
                )
            )
        }
    }

    /**
     * Each intent maps to exactly one handler. The status chip intent currently does nothing.
     */
    override fun handleIntent(intent: Intent) = when (intent) {
        is Intent.StatusFilterChipClick -> handleStatusFilterChipClick()
        is Intent.SupportRequestClick -> handleSupportRequestClick(
            supportRequestId = intent.entityId,
            source = intent.source,
        )
        is Intent.LoadNextPage -> handleLoadNextPage(intent.filter)
        is Intent.Refresh -> handleRefresh(filter = intent.filter)
        Intent.Back -> handleBack()
        Intent.CreateSupportRequestClick -> handleCreateSupportRequestClick()
        is Intent.SupportRequestsCatalogResult -> handleSupportRequestsCatalogResult(
            theme = intent.theme,
            catalogLevels = intent.catalogLevels,
        )
    }

    internal fun handleBack() {
        route(Route.Back)
    }

    override fun refresh() {
        // This goes through postIntent instead of calling handleRefresh, so external refreshes
        // pass the same intent path as UI ones and use the filter in state at the time of the
        // call.
        postIntent(Intent.Refresh(state.value.filter))
    }

    internal fun handleRefresh(filter: SupportRequestFilter) {
        // The retry lambda captures the same filter, so a retried refresh repeats the failed
        // request unchanged.
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { handleRefresh(filter) },
        ) {
            refreshSupportRequestListUseCase(PAGE_SIZE, filter)
        }
    }

    internal fun handleInit() {
        // Starting here means the banners become active only once the screen itself is created.
        bannersLifecycle.start()
        // The flow is obtained before launching, so the subscription target is fixed even if a
        // retry calls handleInit again.
        val flow = getSupportRequestPagedUseCase()
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { handleInit() },
        ) {
            // collect suspends for as long as the flow emits, so withLoading's hideLoading runs
            // only when collection ends or fails. Refreshes and page loads toggle the same
            // isLoading flag meanwhile.
            flow.collect { supportRequests ->
                val items = supportRequests.items.map { SupportRequestItemUiMapper.invoke(it) }.toMutableStateList()
                updateState {
                    it.copy(dataState = State.DataState.Success(PagingUiState(supportRequests.event, items)))
                }
            }
        }
        // The first refresh uses a default filter, not the one in state.
        handleRefresh(SupportRequestFilter())
    }

    private fun handleStatusFilterChipClick() {
        // Status filtering is not supported yet.
    }

    private fun handleSupportRequestClick(supportRequestId: Long, source: SupportRequestSource) {
        route(Route.OpenSupportRequestDetailed(supportRequestId, source))
    }

    /**
     * The use case's return value is discarded. dataState changes only through the flow collected
     * in handleInit.
     */
    private fun handleLoadNextPage(filter: SupportRequestFilter?) {
        launchWithErrorLoading(
            showConfig = ShowErrorConfig.SnackbarRetry { handleLoadNextPage(filter) },
        ) {
            // A null filter falls back to a default SupportRequestFilter, matching the initial
            // refresh.
            fetchSupportRequestListPagedUseCase(PAGE_SIZE, filter ?: SupportRequestFilter())
        }
    }

    private fun handleCreateSupportRequestClick() {
        // The click is logged before routing, so the event is recorded even if the route closes
        // this screen.
        analytics.createSupportRequestClick()
        route(Route.OpenCreateSupportRequestBottomSheet)
    }

    private fun handleSupportRequestsCatalogResult(
        theme: UiSupportRequestsCatalogTheme,
        catalogLevels: List<UiSupportRequestsCatalogLevel>,
    ) {
        // The theme and catalog levels chosen in the catalog are forwarded unchanged to the
        // creation route.
        route(Route.SupportRequestsCreation(theme, catalogLevels))
    }

    // Launches the block with error handling while the loading state is shown.
    private inline fun <T> CoroutineScope.launchWithErrorLoading(
        showConfig: ShowErrorConfig,
        noinline onError: (Throwable) -> Unit = {},
        crossinline block: suspend CoroutineScope.() -> T,
    ) {
        // The coroutine is launched on the receiver scope. By default onError does nothing beyond
        // what showConfig displays.
        launchWithError(scope = this, showConfig = showConfig, onError = onError) {
            withLoading { block() }
        }
    }

    /**
     * Being inline lets the block contain suspend calls from the enclosing coroutine. The finally
     * clears loading even on failure or cancellation.
     */
    private inline fun withLoading(block: () -> Unit) {
        try {
            showLoading()
            block()
        } finally {
            hideLoading()
        }
    }

    /**
     * isLoading is a single boolean, not a counter, so the first overlapping call to finish clears
     * it for all of them.
     */
    internal fun showLoading() {
        updateState { it.copy(isLoading = true) }
    }

    internal fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }
}
