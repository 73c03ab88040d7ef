/*
 * Drives a paged task list screen. Intents from the UI reach handleIntent, which switches tabs,
 * edits the search query, appends pages, retries or routes away; each path updates the shared
 * State and sends analytics events. A first-page load always replaces the list and records the
 * query it used as appliedQuery. Later pages are appended at an offset equal to the current row
 * count and are dropped if the tab or applied query changed meanwhile. Three job handles let a
 * newer load, a tab switch or a debounced search cancel older work, and the top-level helpers turn
 * repository items into display rows with formatted dates and a status enum.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.ReadTaskListAnalytics
import java.util.concurrent.CancellationException
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number
import ru.x5.dalnetra.platform.core.formatting.time.MONTHS_GENITIVE
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.model.ReadTaskListItem
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent.Tab
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent.TaskItemUi
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent.TaskStatus

class DefaultIntroductoryTaskListComponent(
    componentContext: ComponentContext,
    private val handleRoute: (IntroductoryTaskListComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<
        IntroductoryTaskListComponent.Intent,
        IntroductoryTaskListComponent.State,
        IntroductoryTaskListComponent.Effect,
        IntroductoryTaskListComponent.Route>(
    componentContext = componentContext,
    initialState = IntroductoryTaskListComponent.State(),
    onRoute = handleRoute,
), IntroductoryTaskListComponent {

    private val repository: IntroductoryTaskRepository by inject()
    private val analytics: ReadTaskListAnalytics by scope.inject()
    private val log = Logger.withTag("READ_TASK_LIST")

    /**
     * loadJob holds the first-page request, pageJob the append request and searchJob the debounce
     * timer; each is cancelled before it is replaced, so at most one of each kind runs.
     */
    private var loadJob: Job? = null
    private var pageJob: Job? = null
    private var searchJob: Job? = null

    // Content-ready and content-failed events fire only once per component instance.
    // searchWasApplied is set once a filtered response has completed, so only an applied
    // search can be reported as abandoned.
    private var contentReadyTracked: Boolean = false
    private var contentFailedTracked: Boolean = false
    private var searchWasApplied: Boolean = false

    /**
     * Lifecycle analytics hooks are registered before the first request is launched.
     */
    init {
        log.d { "init: loading initial data" }
        setupLifecycleAnalyticEvents(analytics)
        loadInitialData()
    }

    private fun loadInitialData() {
        loadFirstPage()
    }

    private fun loadFirstPage() {
        // Cancelling both jobs first keeps a slow append or an older first-page response from
        // overwriting the list built for the new tab or query.
        pageJob?.cancel()
        loadJob?.cancel()
        // Tab and query are read once and captured by the coroutine, so the request and the
        // analytics below use the values from launch time even if state changes during the
        // request.
        val tab = state.value.selectedTab
        val query = state.value.pendingFilterQuery

        updateState {
            it.copy(
                isLoading = true,
                isError = false,
                appliedQuery = query,
                isLoadingAppend = false,
                isAppendError = false,
            )
        }

        loadJob = launch {
            val result = try {
                // tabQueryValue swaps the tab for "all" whenever a query is present; offset 0 with
                // limit 10 asks for the first ten rows.
                Result.success(repository.getTaskList(tabQueryValue(tab, query), offset = 0, limit = 10, search = query))
            } catch (t: Throwable) {
                Logger.e("", t)
                // ensureActive rethrows when this coroutine itself was cancelled, so a superseded
                // load exits without touching state; a CancellationException thrown while the job
                // is still active falls through and is reported as an ordinary failure.
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
            result
                .onSuccess { (items, hasMore) ->
                    log.d { "loadFirstPage SUCCESS: ${items.size} items, hasMore=$hasMore" }
                    // Applied-search event fires when a filtered response completes.
                    if (query != null) {
                        searchWasApplied = true
                        analytics.searchApplied(query.length, items.size)
                    }
                    // Screen-ready fires only on the first successful load, never on pagination.
                    if (!contentReadyTracked) {
                        contentReadyTracked = true
                        // Analytics gets the selected tab's own queryValue here, not the "all"
                        // value that a search request sends.
                        analytics.listLoaded(tab.queryValue, items.size)
                    }
                    updateState {
                        it.copy(
                            isLoading = false,
                            isError = false,
                            items = items.map { task -> task.toUi() },
                            hasMore = hasMore,
                        )
                    }
                }
                .onFailure { e ->
                    log.e(e) { "loadFirstPage FAILURE" }
                    // listLoadFailed fires only for the first failed load.
                    if (!contentFailedTracked) {
                        contentFailedTracked = true
                        analytics.listLoadFailed(tab.queryValue, e)
                    }
                    updateState { it.copy(isLoading = false, isError = true) }
                }
        }
    }

    private fun loadPage() {
        val current = state.value
        // Appends are refused while one is in flight or while a first page is loading, because the
        // offset comes from the rows currently shown.
        if (current.isLoadingAppend || current.isLoading) return

        val tab = current.selectedTab
        val query = current.appliedQuery
        // With 10 rows loaded, the next request asks for offset 10, limit 10.
        val offset = current.items.size

        // Tracked so loadFirstPage can cancel it before a stale append lands on a new tab or filter
        pageJob?.cancel()
        pageJob = launch {
            updateState { it.copy(isLoadingAppend = true, isAppendError = false) }

            val result = try {
                Result.success(repository.getTaskList(tabQueryValue(tab, query), offset = offset, limit = 10, search = query))
            } catch (t: Throwable) {
                Logger.e("", t)
                if (t is CancellationException) coroutineContext.ensureActive()
                Result.failure(t)
            }
            result
                .onSuccess { (newItems, hasMore) ->
                    log.d { "loadPage SUCCESS: +${newItems.size} items, hasMore=$hasMore" }
                    val actual = state.value
                    // A page is merged only if the tab and applied query still match the ones
                    // captured before the request; otherwise it belongs to an older list, and only
                    // the loading flag is cleared.
                    if (actual.selectedTab == tab && actual.appliedQuery == query) {
                        val accumulated = actual.items + newItems.map { it.toUi() }
                        // Total count after merge and the number of items returned in this page.
                        analytics.showMoreLoaded(accumulated.size, newItems.size)
                        updateState {
                            it.copy(
                                items = accumulated,
                                hasMore = hasMore,
                                isLoadingAppend = false,
                            )
                        }
                    } else {
                        updateState { it.copy(isLoadingAppend = false) }
                    }
                }
                .onFailure { e ->
                    log.e(e) { "loadPage FAILURE" }
                    // A failed append keeps the rows already loaded and sets only isAppendError,
                    // unlike a first-page failure, which sets isError.
                    analytics.showMoreFailed(e)
                    updateState { it.copy(isLoadingAppend = false, isAppendError = true) }
                }
        }
    }

    private fun switchTab(tab: IntroductoryTaskListComponent.Tab) {
        if (state.value.selectedTab == tab) return
        // tabClicked fires ONLY on a real tab CHANGE (re-selecting the active tab is a no-op
        // above).
        analytics.tabClicked(tab.queryValue)
        searchJob?.cancel()
        // searchQuery is kept, so the current filter applies to the new tab.
        updateState { it.copy(selectedTab = tab, items = emptyList(), hasMore = false, isLoading = true) }
        loadFirstPage()
    }

    // searchQuery is the live field value; a reload is scheduled only when pendingFilterQuery
    // changes and is debounced by 400 ms, so fast typing produces one request per pause.
    private fun search(query: String) {
        val prev = state.value
        if (prev.searchQuery == query) return
        val prevFilter = prev.pendingFilterQuery
        updateState { it.copy(searchQuery = query) }
        // Compares pendingFilterQuery before and after the update, so edits that leave it
        // unchanged update the text field only and schedule no request.
        if (prevFilter == state.value.pendingFilterQuery) return
        // Each qualifying change cancels the previous timer, so a request goes out 400 ms after
        // the last one; loadFirstPage then reads pendingFilterQuery from state at that moment.
        searchJob?.cancel()
        searchJob = launch {
            delay(400)
            loadFirstPage()
        }
    }

    // trackAbandon reports search abandonment when a search had been applied.
    private fun deactivateSearch(trackAbandon: Boolean) {
        // appliedQuery is read before any state change, to decide whether the list shown is
        // filtered and must be reloaded.
        val hadFilter = state.value.appliedQuery != null
        if (trackAbandon && searchWasApplied) {
            analytics.searchAbandoned()
        }
        // Reset on every exit, so the next search session starts with no applied search.
        searchWasApplied = false
        searchJob?.cancel()
        if (hadFilter) {
            // With a filter applied, the list is cleared and reloaded after searchQuery is reset
            // to "", so loadFirstPage uses the pendingFilterQuery that follows from the cleared
            // text; without a filter, only the search fields are reset and no request is made.
            updateState { it.copy(isSearchActive = false, isLoading = true, items = emptyList(), hasMore = false, searchQuery = "") }
            loadFirstPage()
        } else {
            updateState { it.copy(isSearchActive = false, searchQuery = "") }
        }
    }

    override fun handleIntent(intent: IntroductoryTaskListComponent.Intent) {
        when (intent) {
            is IntroductoryTaskListComponent.Intent.OnBackClicked -> {
                analytics.backClicked()
                route(IntroductoryTaskListComponent.Route.Back)
            }
            is IntroductoryTaskListComponent.Intent.TabSelected -> switchTab(intent.tab)
            is IntroductoryTaskListComponent.Intent.SearchQueryChange -> search(query = intent.query)
            is IntroductoryTaskListComponent.Intent.SearchActiveChange -> {
                // searchActivated is sent only on a change from inactive to active, so repeated
                // activation intents don't duplicate it.
                if (!state.value.isSearchActive) analytics.searchActivated()
                updateState { it.copy(isSearchActive = true) }
            }
            is IntroductoryTaskListComponent.Intent.SearchInactiveChange -> deactivateSearch(trackAbandon = true)
            is IntroductoryTaskListComponent.Intent.ResetSearchClicked -> {
                analytics.resetSearchClicked()
                deactivateSearch(trackAbandon = false)
            }
            is IntroductoryTaskListComponent.Intent.AppendTasks -> {
                val current = state.value
                // The click is logged with the current row count before loadPage's guard runs, so
                // it is recorded even when the append is then skipped.
                analytics.showMoreClicked(current.selectedTab.queryValue, current.items.size)
                loadPage()
            }
            is IntroductoryTaskListComponent.Intent.RefreshTasks -> {
                analytics.retryClicked()
                // Retry goes through loadInitialData, which cancels any running load and reloads
                // page one for the current tab and pending query.
                loadInitialData()
            }
            is IntroductoryTaskListComponent.Intent.TaskCardClick -> {
                trackTaskCardClick(intent.taskId)
                route(IntroductoryTaskListComponent.Route.OpenTask(intent.taskId))
            }
        }
    }

    // Position is the 0-based index of the card in the rendered list.
    private fun trackTaskCardClick(taskId: String) {
        val items = state.value.items
        val index = items.indexOfFirst { it.id == taskId }
        // indexOfFirst returns -1 when the id is not in the list; getOrNull(-1) is then null, so
        // no event is sent, while handleIntent still routes to the task.
        val item = items.getOrNull(index) ?: return
        analytics.taskCardClicked(
            taskId,
            item.status.name,
            item.isImportant,
            index,
        )
    }

    override fun onException(exception: Exception) {
        log.e(exception) { "onException" }
        // Exceptions reported through the base class end the first-page loading state and set
        // isError; the append flags are left as they are.
        updateState { it.copy(isLoading = false, isError = true) }
    }
}

private const val PAGE_LIMIT = 10
private const val SEARCH_DEBOUNCE_MS = 400L
/**
 * Request value used in place of the selected tab whenever a search query is present.
 */
private const val SEARCH_TAB_QUERY_VALUE = "all"

// Any search query switches the request to the "all" tab
fun tabQueryValue(tab: Tab, query: String?): String = when {
    // The check is only for null, so an empty query string also selects "all".
    query != null -> SEARCH_TAB_QUERY_VALUE
    else -> tab.queryValue
}

/**
 * A missing publish date becomes an empty string, while missing deadline and completion dates stay
 * null.
 */
internal fun ReadTaskListItem.toUi(): TaskItemUi = TaskItemUi(
    id = id,
    title = title,
    date = publishedDt?.formatRuDateTime().orEmpty(),
    status = mapStatus(this),
    isImportant = isImportant,
    coverUrl = coverUrl,
    themes = themes.map { it.name },
    deadlineDate = deadlineDt?.formatRuShortDate(),
    completedDate = completedAt?.formatRuDateTime(),
)

/**
 * "new" and any status outside the four listed strings both map to NEW; matching is exact and
 * case-sensitive.
 */
private fun mapStatus(item: ReadTaskListItem): TaskStatus = when (item.status) {
    "completed" -> TaskStatus.COMPLETED
    "overdue" -> TaskStatus.OVERDUE
    "progress" -> TaskStatus.IN_PROGRESS
    "new" -> TaskStatus.NEW
    else -> TaskStatus.NEW
}

/**
 * Zero-pads day and month with no year or time: day 5 of month 3 yields "05.03".
 */
private fun LocalDateTime.formatRuShortDate(): String {
    val day = day.toString().padStart(2, '0')
    val month = month.number.toString().padStart(2, '0')
    return "$day.$month"
}

private fun LocalDateTime.formatRuDateTime(): String {
    // month.number runs from 1 to 12, so subtracting 1 gives a 0-based index into the names; the
    // day is not padded while hour and minute are, so day 5 at 9:07 gives "5 <name>, 09:07".
    val monthRu = MONTHS_GENITIVE.names[month.number - 1]
    val hour = hour.toString().padStart(2, '0')
    val minute = minute.toString().padStart(2, '0')
    return "${day} $monthRu, $hour:$minute"
}
