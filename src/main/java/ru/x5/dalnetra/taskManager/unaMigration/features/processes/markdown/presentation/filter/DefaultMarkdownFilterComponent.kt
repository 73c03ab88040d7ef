/*
 * Runs a screen where the user picks product categories for a markdown filter and hands the choice
 * back to the caller through a route. Each lifecycle start posts a Load intent carrying the
 * incoming filter. Loading fetches the categories, copies their checked flags from that filter by
 * id, and stores them in two fields that later intents read and change. Toggle and search intents
 * rebuild the state lists from those fields. Apply and Reset leave the screen with a result
 * filter, while Back leaves without one.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter

import androidx.compose.runtime.toMutableStateList

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle

import java.util.concurrent.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownProductCategory
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.FetchMarkdownCategoriesUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.mapper.UiMarkdownProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownFilter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.UiMarkdownProductCategory

class DefaultMarkdownFilterComponent(
    param: UiMarkdownFilter,
    componentContext: ComponentContext,
    onRoute: (MarkdownFilterComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    MarkdownFilterComponent.Intent,
    MarkdownFilterComponent.State,
    UiEffect,
    MarkdownFilterComponent.Route,
    >(
    componentContext = componentContext,
    initialState = MarkdownFilterComponent.State(),
    onRoute = onRoute,
), MarkdownFilterComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Hooks telemetry to this component's lifecycle, keyed by the runtime class of this
        // instance.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    private val fetchMarkdownCategoriesUseCase: FetchMarkdownCategoriesUseCase by inject()

    /**
     * Holds the categories as loaded, with their checked flags restored from the incoming filter;
     * showResetButton is derived from it.
     */
    private var originalCategories: List<MarkdownProductCategory> = emptyList()
    /**
     * After a load this refers to the same list object as originalCategories, so toggling an
     * item's checked flag changes what both fields see.
     */
    private var currentCategories: List<MarkdownProductCategory> = emptyList()

    init {
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onStart() {
                    // Runs on every start, not only the first, so returning to the started state
                    // fetches again and re-applies the param's checked flags, discarding any
                    // toggles made since.
                    postIntent(MarkdownFilterComponent.Intent.Load(param))
                }
            },
        )
    }

    override fun handleIntent(intent: MarkdownFilterComponent.Intent) {
        when (intent) {
            is MarkdownFilterComponent.Intent.Load -> handleLoad(intent)
            is MarkdownFilterComponent.Intent.Apply -> handleApply()
            is MarkdownFilterComponent.Intent.Reset -> handleReset()
            is MarkdownFilterComponent.Intent.Search -> handleSearch(intent)
            is MarkdownFilterComponent.Intent.CategoryCheck -> handleCategoryCheck(intent)
            is MarkdownFilterComponent.Intent.BackClick -> route(MarkdownFilterComponent.Route.Back)
        }
    }

    private fun updateCategories() {
        // Only the search query narrows the lists shown here; the counts below still read the
        // unfiltered fields.
        val filteredCategoriesList = filterBySearchQuery(currentCategories)
        // Checked categories stay in whichever list assignedToUser puts them. Every rebuild, even
        // a single toggle, recounts checkedCount over all categories, not only the filtered ones.
        updateState {
            it.copy(
                myCategories = filteredCategoriesList
                    .filter { it.assignedToUser }
                    .map { UiMarkdownProductMapper(it) }
                    .toMutableStateList(),
                otherCategories = filteredCategoriesList
                    .filter { !it.assignedToUser }
                    .map { UiMarkdownProductMapper(it) }
                    .toMutableStateList(),
                showResetButton = originalCategories.any { it.checked },
                enableApplyButton = true,
                checkedCount = currentCategories.count { it.checked }.toLong(),
            )
        }
    }

    private fun handleCategoryCheck(intent: MarkdownFilterComponent.Intent.CategoryCheck) {
        // An id that matches no loaded category is ignored and the state is left as it is.
        currentCategories.firstOrNull { it.id == intent.categoryId }
            ?.let {
                // Flips the flag on the shared object in place, so the rebuild sees it without any
                // copying.
                it.checked = !it.checked
                updateCategories()
            }
    }

    private fun handleSearch(event: MarkdownFilterComponent.Intent.Search) {
        // The query is stored before the rebuild because filterBySearchQuery reads it from state
        // rather than from the intent.
        updateState { it.copy(searchQuery = event.searchQuery) }
        updateCategories()
    }

    private fun filterBySearchQuery(list: List<MarkdownProductCategory>): List<MarkdownProductCategory> {
        val query = state.value.searchQuery
        // A null query keeps the whole list. Otherwise the match is a case-insensitive substring,
        // e.g. "dai" keeps "Dairy". An empty query keeps every item, because every name contains
        // the empty string.
        return query?.let { searchQuery ->
            list.filter {
                it.name.lowercase().contains(searchQuery.lowercase())
            }
        } ?: list
    }

    private fun handleLoad(event: MarkdownFilterComponent.Intent.Load) {
        loadMarkdownFilter(event.filter)
    }

    private fun loadMarkdownFilter(filter: UiMarkdownFilter) {
        launch {
            // runCatching also catches cancellation, which onFailure then has to sort out.
            runCatching {
                updateState {
                    it.copy(isLoading = true)
                }
                try {
                    val loadedCategories = fetchMarkdownCategoriesUseCase()
                    // Restore the checked state from the incoming filter
                    originalCategories = loadedCategories.map { markdownProductCategory ->
                        filter.categories.firstOrNull { uiMarkdownProductCategory ->
                            uiMarkdownProductCategory.id == markdownProductCategory.id
                        }?.let {
                            // Categories missing from the incoming filter keep whatever checked
                            // value the use case returned.
                            markdownProductCategory.checked = it.checked
                        }
                        markdownProductCategory
                    }
                    // Assigns the same list rather than a copy, so both fields share the category
                    // objects.
                    currentCategories = originalCategories
                    updateCategories()
                } finally {
                    // Clears the loading flag on success, on failure and on cancellation, before
                    // onFailure runs.
                    updateState {
                        it.copy(isLoading = false)
                    }
                }
            }.onFailure {
                Logger.e("", it)
                // When this coroutine has been cancelled, ensureActive rethrows and no snackbar is
                // posted. A CancellationException raised while the coroutine is still active falls
                // through to the snackbar.
                if (it is CancellationException) {
                    currentCoroutineContext().ensureActive()
                }
                postMessage(SnackbarMessage(message = it.message))
            }
        }
    }

    private fun handleReset() {
        // Returns an empty filter to the caller without changing the local checked flags.
        route(
            MarkdownFilterComponent.Route.BackWithResult(
                filter = UiMarkdownFilter(),
            )
        )
    }

    private fun handleApply() {
        // Collects checked categories from the full list, ignoring the search. For example, with
        // two checked items and one hidden by the query, both are still returned.
        val selectedCategories = currentCategories.filter { it.checked }
            .map { category ->
                UiMarkdownProductCategory(
                    id = category.id,
                    name = category.name,
                    code = category.code,
                    checked = category.checked,
                )
            }
        route(
            MarkdownFilterComponent.Route.BackWithResult(
                filter = UiMarkdownFilter(categories = selectedCategories),
            )
        )
    }
}
