/*
 * Runs a screen where the user searches employees by text and picks observers for a support
 * request, then hands the selection back through a route. On the first start the state's selection
 * is seeded from the list passed in, and a collector for search queries is started. Query intents
 * write the text to state and to a private flow, and the collector debounces it, fetches and maps
 * matching employees, and publishes Loading, Success or Error. Check changes only act on observers
 * present in the current Success results, and Apply routes out whatever selection the state holds.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.observers

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.employees.domain.useCase.FetchAllEmployeesUseCase
import ru.x5.dalnetra.platform.core.utils.error.UiError
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiSupportRequestObserver
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper.EmployeeToUiSupportRequestObserverMapper

internal class DefaultSupportObserversSearchComponent(
    componentContext: ComponentContext,
    private val initialSelectedObservers: List<UiSupportRequestObserver>,
    onRoute: (SupportObserversSearchComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<SupportObserversSearchComponent.Intent, SupportObserversSearchComponent.State, SupportObserversSearchComponent.Effect, SupportObserversSearchComponent.Route>(
    componentContext = componentContext, initialState = SupportObserversSearchComponent.State(), onRoute = onRoute
), SupportObserversSearchComponent {

    private val logger: Logger = Logger.withTag("SupportObserversSearchComponent")

    private val fetchAllEmployeesUseCase: FetchAllEmployeesUseCase by scope.inject()
    /**
     * Starts empty and is read only by the collector, which drops this first value so opening the
     * screen does not trigger a search.
     */
    private val searchQueryFlow = MutableStateFlow("")

    init {
        // Runs only on the first start, so coming back to a started screen does not reset the
        // selection to the initial list.
        doOnStart(isOneTime = true) {
            handleInit()
        }

        doOnStart(isOneTime = true) {
            observeSearchQuery()
        }
    }

    /**
     * Maps the exception through the error handler in a new coroutine and shows the result as a
     * dialog.
     */
    override fun onException(exception: Exception) {
        launch {
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorDialog()
        }
    }

    override fun handleIntent(intent: SupportObserversSearchComponent.Intent) {
        when (intent) {
            SupportObserversSearchComponent.Intent.Apply -> handleApply()
            SupportObserversSearchComponent.Intent.Back -> route(SupportObserversSearchComponent.Route.Back)
            is SupportObserversSearchComponent.Intent.SearchQueryChanged -> handleSearchQueryChanged(intent)
            is SupportObserversSearchComponent.Intent.ObserverCheckedChanged -> handleObserverCheckedChanged(
                intent
            )
        }
    }

    private fun handleInit() {
        updateState {
            it.copy(selectedObservers = initialSelectedObservers)
        }
    }

    /**
     * Routes the selection as it stands, which is the initial list if nothing was toggled.
     */
    private fun handleApply() {
        route(
            SupportObserversSearchComponent.Route.Result(
                selectedObservers = state.value.selectedObservers
            )
        )
    }

    /**
     * Resetting data to Init at once hides stale results during the debounce wait, and it also
     * lets the collector's duplicate check pass a repeated query.
     */
    private fun handleSearchQueryChanged(intent: SupportObserversSearchComponent.Intent.SearchQueryChanged) {
        updateState {
            it.copy(
                searchQuery = intent.query,
                data = SupportObserversSearchComponent.LoadableState.Init
            )
        }

        searchQueryFlow.value = intent.query
    }

    private fun observeSearchQuery() {
        launch {
            // A value counts as a duplicate only if it equals the previous one and data is not
            // Init at that moment. For example, typing "ab", then "a", then "ab" within 400 ms
            // emits "ab" again, but data was just set to Init, so it is fetched anew;
            // collectLatest cancels any fetch still running when a newer query arrives.
            searchQueryFlow.drop(1).debounce(400.toDuration(DurationUnit.MILLISECONDS))
                .distinctUntilChanged { old, new ->
                    old == new && state.value.data !is SupportObserversSearchComponent.LoadableState.Init
                }
                .collectLatest { query ->
                    if (query.isBlank()) {
                        // Blank or whitespace-only text clears the results without calling the use
                        // case.
                        updateState {
                            it.copy(data = SupportObserversSearchComponent.LoadableState.Init)
                        }
                        return@collectLatest
                    }

                    updateState {
                        it.copy(data = SupportObserversSearchComponent.LoadableState.Loading)
                    }

                    logger.d { "Search observers query=$query" }

                    // Both the fetch and the mapping are inside the try, so a failure in either
                    // becomes an Error state.
                    val result = try {
                        Result.success(
                            fetchAllEmployeesUseCase.invoke(query).map {
                                EmployeeToUiSupportRequestObserverMapper(it)
                            }
                        )
                    } catch (throwable: Throwable) {
                        Logger.e("", throwable)
                        // Cancellation propagates only when this coroutine itself is no longer active
                        if (throwable is CancellationException) {
                            // A cancellation thrown while this coroutine is still active is kept
                            // as an ordinary failure; if collectLatest cancelled the block for a
                            // newer query, ensureActive rethrows so no outdated result is written.
                            coroutineContext.ensureActive()
                        }
                        Result.failure(throwable)
                    }

                    result.onSuccess { observers ->
                        logger.d { "Observers found=${observers.size}" }

                        // Results are deduplicated by id, keeping the first of each, so a row
                        // cannot appear twice.
                        updateState {
                            it.copy(
                                data = SupportObserversSearchComponent.LoadableState.Success(
                                    data = observers.distinctBy(UiSupportRequestObserver::id)
                                )
                            )
                        }
                    }.onFailure { error ->
                        logger.e(error) { "Observers search failed" }

                        // The description is the throwable's message, which can be null.
                        updateState {
                            it.copy(
                                data = SupportObserversSearchComponent.LoadableState.Error(
                                    error = UiError(
                                        description = error.message
                                    )
                                )
                            )
                        }
                    }
                }
        }
    }

    private fun handleObserverCheckedChanged(
        intent: SupportObserversSearchComponent.Intent.ObserverCheckedChanged,
    ) {
        // Any state other than Success gives an empty list, so toggles made while loading or after
        // an error are ignored.
        val currentSearchData =
            (state.value.data as? SupportObserversSearchComponent.LoadableState.Success)?.data.orEmpty()

        // An id not in the current results is ignored, even when unchecking an observer that is
        // selected but not shown by this search.
        val observer = currentSearchData.find { it.id == intent.observerId } ?: return

        updateState {
            // distinctBy keeps the first entry, so re-checking an already selected id leaves the
            // existing object in place.
            val updatedSelectedObservers = if (intent.checked) {
                (it.selectedObservers + observer).distinctBy(UiSupportRequestObserver::id)
            } else {
                // Removes every selected entry with this id.
                it.selectedObservers.filterNot { selected -> selected.id == intent.observerId }
            }

            it.copy(selectedObservers = updatedSelectedObservers)
        }
    }
}
