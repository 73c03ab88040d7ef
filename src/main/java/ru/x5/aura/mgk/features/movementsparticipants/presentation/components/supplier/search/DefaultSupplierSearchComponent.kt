/*
 * Backs a supplier search screen: loads suppliers matching a name-or-id query and the given
 * prerequisites, keeps only those of the requested type, and routes back with the chosen one.
 * Search intents write into a query flow, which is debounced before the query is stored in state
 * and a new load starts. A one-time load also runs when the lifecycle is created. Each load moves
 * the item list through Loading, then Success or Error.
 */
package ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.aura.mgk.features.movementsparticipants.domain.usecase.GetSuppliersByNameOrIdUseCase
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

internal class DefaultSupplierSearchComponent(
    val supplierTypeFilter: Supplier.Type?,
    val prerequisites: List<Supplier.Prerequisites>,
    componentContext: ComponentContext,
    onRoute: (route: SupplierSearchComponent.Route) -> Unit,
) : MgkDefaultScreenMviComponent<
        SupplierSearchComponent.Intent,
        SupplierSearchComponent.State,
        SupplierSearchComponent.Effect,
        SupplierSearchComponent.Route
        >(
    componentContext = componentContext,
    initialState = SupplierSearchComponent.State(),
    onRoute = onRoute,
), SupplierSearchComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    private val getSuppliersByNameOrIdUseCase: GetSuppliersByNameOrIdUseCase by scope.inject()

    // Holds the latest typed query. A StateFlow skips a value equal to the current one, and its
    // initial empty value also reaches the debounced collector.
    private val queryStateFlow = MutableStateFlow<String>("")

    init {
        observeScreenLifecycle(
            componentContext = componentContext,
            screenClass = this::class,
            recorderProvider = { screenTelemetry },
        )

        registerBackHandler(
            onBack = ::handleBackClick,
        )

        // The callback removes itself on its first onCreate, so this initial load runs only once,
        // using the query currently held in state.
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                lifecycle.unsubscribe(this)

                launch {
                    requestData()
                }
            }
        })

        launch {
            queryStateFlow
                .debounce(300L)
                .collect { query ->
                    updateState {
                        it.copy(
                            searchQuery = query,
                        )
                    }

                    // Passes the debounced query itself, the same value just written to state.
                    requestData(query = query)
                }
        }
    }

    override fun handleIntent(intent: SupplierSearchComponent.Intent) {
        when (intent) {
            is SupplierSearchComponent.Intent.BackClick -> handleBackClick()
            is SupplierSearchComponent.Intent.Search -> handleSearch(query = intent.query)
            is SupplierSearchComponent.Intent.Select -> handleSelect(item = intent.item)
        }
    }

    private fun handleBackClick() {
        route(
            route = SupplierSearchComponent.Route.Back,
        )
    }

    private fun handleSearch(query: String) {
        queryStateFlow.value = query
    }

    private fun handleSelect(item: Supplier) {
        route(
            route = SupplierSearchComponent.Route.BackWithResult(selected = item)
        )
    }

    // The default reads the query from state at call time.
    private suspend fun requestData(
        query: String = state.value.searchQuery,
    ) {
        runCatching {
            // Loading is set inside runCatching, so a failure here also ends in the Error state.
            updateStateBy { it.copy(itemsToShow = DataState.Loading()) }

            getSuppliersByNameOrIdUseCase(
                nameOrIdContains = query,
                prerequisites = prerequisites,
            ).filter {
                supplierTypeFilter == null || it.type == supplierTypeFilter
            }
        }.onFailure { e ->
            Logger.e(messageString = "", throwable = e)

            // runCatching also catches cancellation. ensureActive rethrows it when this coroutine
            // was cancelled, so the steps below are skipped. Otherwise it falls through and is
            // shown as an error.
            if (e is CancellationException) {
                coroutineContext.ensureActive()
            }

            // A Throwable that is not an Exception yields an Error state with a null exception.
            updateStateBy { it.copy(itemsToShow = DataState.Error(e = e as? Exception)) }

            if (e is Exception) {
                onException(e)
            }
        }.onSuccess { result ->
            updateStateBy { it.copy(itemsToShow = DataState.Success(data = result)) }
        }
    }
}
