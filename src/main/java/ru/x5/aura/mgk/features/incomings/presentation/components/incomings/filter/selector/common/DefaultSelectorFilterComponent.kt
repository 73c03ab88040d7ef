/*
 * Base screen logic for picking one string from a loaded list, with text search and back or apply
 * routing. Construction starts one load through the subclass's getData. The full result is kept in
 * loadedItems, and a case-insensitive filtered copy goes to itemsToShow. handleIntent sends each
 * view intent to a handler that reads and updates the shared state.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultScreenMviComponent
import ru.x5.aura.mgk.common.utils.datastate.DataState
import ru.x5.aura.mgk.features.incomings.presentation.analytics.SelectorFilterAnalytics
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent.State
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents

abstract class DefaultSelectorFilterComponent(
    componentContext: ComponentContext,
    title: StringResource,
    selected: String?,
    extraData: Any? = null,
    onRoute: (Route) -> Unit,
    private val analytics: SelectorFilterAnalytics? = null,
) : MgkDefaultScreenMviComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    initialState = State(
        title = title,
        selected = selected,
        extraData = extraData,
    ),
    onRoute = onRoute,
), SelectorFilterComponent {

    /**
     * Runs at construction, so the back handler and the load start before any intent arrives.
     * Lifecycle analytics are set up only when an analytics object was passed.
     */
    init {
        analytics?.let { setupLifecycleAnalyticEvents(analytics) }

        registerBackHandler(onBack = ::handleBackClick)

        requestData()
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClick -> handleBackClick()
            is Intent.Apply -> handleApply()
            is Intent.Search -> handleSearch(intent.query)
            is Intent.Select -> handleSelect(intent.item)
        }
    }

    private fun handleBackClick() {
        route(Route.Back)
    }

    private fun handleApply() {
        // With nothing selected, Apply is ignored and the screen stays open.
        state.value.selected?.let { selected ->
            route(Route.BackWithResult(selected))
        }
    }

    private fun handleSearch(query: String) {
        updateState { it.copy(searchQuery = query) }

        // Until the first load succeeds, loadedItems is null, so only the query is stored; the
        // success branch in requestData filters with it later.
        state.value.loadedItems?.let { items ->
            launch {
                val itemsToShow = getItemsToShow(items, state.value.searchQuery)
                // Drops a selection the new filter hides: for items Apple and Pear, the query "ap"
                // shows only Apple, so a selected Pear becomes null.
                val selected = state.value.selected.takeIf { it in itemsToShow }
                updateStateBy { current ->
                    current.copy(
                        itemsToShow = DataState.Success(itemsToShow),
                        selected = selected
                    )
                }
            }
        }
    }

    private fun handleSelect(item: String) {
        updateState { it.copy(selected = item) }
    }

    private fun requestData() {
        launch {
            val result = try {
                Result.success(getData())
            } catch (t: Throwable) {
                Logger.e("", t)
                // A cancelled coroutine must not swallow its own cancellation
                if (t is CancellationException) {
                    // ensureActive throws only when this coroutine's own job is no longer active;
                    // any other CancellationException falls through and is reported as a failure.
                    coroutineContext.ensureActive()
                }
                Result.failure(t)
            }
            result
                .onFailure {
                    // A Throwable that is not an Exception still sets the error state, with no
                    // exception attached, and skips onException.
                    updateStateBy { current -> current.copy(itemsToShow = DataState.Error(e = it as? Exception)) }

                    (it as? Exception)?.let(::onException)
                }
                .onSuccess {
                    // Reads the query and selection from the current state, since either may have
                    // changed while the load was running.
                    val itemsToShow = getItemsToShow(it, state.value.searchQuery)
                    val selected = state.value.selected.takeIf { it in itemsToShow }
                    updateStateBy { current ->
                        current.copy(
                            loadedItems = it,
                            itemsToShow = DataState.Success(itemsToShow),
                            selected = selected
                        )
                    }
                }
        }
    }

    private fun getItemsToShow(items: List<String>, query: String): List<String> {
        return items.filter { it.contains(query, ignoreCase = true) }
    }

    /**
     * Supplies the full item list, called only from requestData; anything it throws becomes the
     * error state.
     */
    protected abstract suspend fun getData(): List<String>
}
