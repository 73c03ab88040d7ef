/*
 * Holds the search screen's state and turns its events into state changes and one-off effects.
 * Typed queries are written to a StateFlow; the collector that Init starts clears results, drops
 * short queries, debounces, runs the search use case and maps its tasks, task groups and processes
 * into UI lists. Clicks post an analytics event and then a navigation effect, with task-group
 * types turned into numeric ids and the FIVE_POST process answered by a message instead. A query
 * set before Init is not lost, since the collector starts from the StateFlow's current value.
 */
package ru.x5.una.features.search.ui

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.base.ui.screen.MessageUiEffect
import ru.x5.una.features.processes.common.ui.model.UiProcessType
import ru.x5.una.features.search.domain.model.SearchResult
import ru.x5.una.features.search.domain.useCase.SearchUseCase
import ru.x5.una.features.search.presentation.R
import ru.x5.una.features.search.ui.model.SearchUiEffect
import ru.x5.una.features.search.ui.model.SearchUiEvent
import ru.x5.una.features.search.ui.model.SearchUiState
import ru.x5.una.features.tasks.common.ui.model.UiTaskGroupType
import ru.x5.una.features.processes.common.ui.model.mapper.UiProcessMapper
import ru.x5.una.features.tasks.common.ui.model.mapper.UiTaskGroupMapper
import ru.x5.una.features.tasks.common.ui.model.mapper.UiTaskMapper
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType

/**
 * Queries shorter than SEARCH_QUERY_MIN_LENGTH never reach the search and make the screen show its
 * prompt; a qualifying query is searched only after SEARCH_QUERY_DEBOUNCE milliseconds without a
 * newer one, with TASKS_PAGE_SIZE passed alongside it.
 */
private const val 
SEARCH_QUERY_DEBOUNCE = 1000L
private const val 
SEARCH_QUERY_MIN_LENGTH = 3
private const val 
TASKS_PAGE_SIZE = 30
private const val 
ALL_ID = 0
/**
 * Group ids sent with RouteToTasks; onTaskGroupClick maps each routed UiTaskGroupType to one of
 * them and uses -1, outside this set, for no route.
 */
private const val 
ADMIN_TASK_ID = 1
private const val 
SIMPLE_TASK_ID = 9
private const val 
OLD_PRICE_TASK_ID = 2
private const val 
EXPIRATION_DATE_TASK_ID = 3
private const val 
TOP_TASK_ID = 4
private const val 
OTHER_TASK_ID = 5
private const val 
STAFF_TASK_ID = 6
private const val 
DTO_ID = 7
private const val 
PLANOGRAM_TASK_ID = 8

internal class SearchScreenViewModel :
    BaseScreenViewModel<SearchUiState, SearchUiEvent, SearchUiEffect>(SearchUiState()),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.UNA_SEARCH) {

    /**
     * context comes from Koin's global container and is used only for the FIVE_POST message
     * string; the use case and logger are resolved lazily from the view model's Koin scope.
     */
    private val context: Context by inject()
    private val searchUseCase: SearchUseCase by scope.inject()
    /**
     * Latest raw query from onSearchQueryChange; the collector reads its value again to tell
     * whether a finished search is still current.
     */
    private val searchQueryFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val userActionsLogger: UserActionsLogger by scope.inject()

    /**
     * BackClick and TaskClick are handled inline, each sending analytics before its effect.
     */
    override fun handleUiEvent(uiEvent: SearchUiEvent) {
        when (uiEvent) {
            SearchUiEvent.Init -> onInit()
            is SearchUiEvent.SearchQueryChange -> onSearchQueryChange(uiEvent)
            is SearchUiEvent.FilterChipClick -> onFilterChipClick(uiEvent)
            SearchUiEvent.BackClick -> {
                postAnalyticsEvent(SearchAnalyticsEvent.LEAVE.eventName)
                postUiEffect(SearchUiEffect.Back)
            }
            is SearchUiEvent.TaskGroupClick -> onTaskGroupClick(uiEvent)
            is SearchUiEvent.ProcessClick -> onProcessClick(uiEvent)
            is SearchUiEvent.TaskClick -> {
                postAnalyticsEvent(SearchAnalyticsEvent.MOVE_TO_TASK.eventName)
                postUiEffect(SearchUiEffect.Task(id = uiEvent.id, type = uiEvent.type))
            }
        }
    }

    /**
     * Marks search as the current screen and reports the open to both the user-actions logger and
     * analytics, then starts the query collector.
     */
    private fun onInit() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.SEARCH)
        userActionsLogger.send(UserActionEvent(
            UserActionEventLevel.INFO,
            UserAction.SEARCH_CLICK,
            UserActionEventType.SUCCESS)
        )
        postAnalyticsEvent(AnalyticsEvent.OpenScreen)
        launch {
            // Example: typing m, mi, mil, milk quickly passes every value through the first step,
            // so results are cleared four times, but filter drops m and mi and debounce forwards
            // only milk once 1000 ms pass with no newer query.
            searchQueryFlow
                .onEach {
                    // noData is reset so the empty-results state is not shown while a new query
                    // is still being typed or debounced.
                    postUiState {
                        it.copy(
                            tasks = emptyList(),
                            taskGroups = emptyList(),
                            processes = emptyList(),
                            noData = false,
                        )
                    }
                }
                .filter { it.length >= SEARCH_QUERY_MIN_LENGTH }
                .debounce { SEARCH_QUERY_DEBOUNCE }
                .onEach { postUiState { it.copy(isLoading = true) } }
                .onEach { postAnalyticsEvent(SearchAnalyticsEvent.SEARCH_START.eventName) }
                .mapNotNull { query ->
                    // A failed search is turned into an empty SearchResult so the flow keeps
                    // collecting later queries; the collector below then sets noData to true.
                    // A result whose query no longer matches the current one is dropped.
                    runCatching { searchUseCase(query, TASKS_PAGE_SIZE) }
                        .getOrElse {
                            // On failure the loading bar is cleared first, and the error goes
                            // through handleError; a non-null result is shown with
                            // showHandledError.
                            postUiState { it.copy(isLoading = false) }
                            handleError(it)?.let(::showHandledError)
                            SearchResult(emptyList(), emptyList(), emptyList())
                        }
                        .takeIf { query == searchQueryFlow.value }
                        ?: run {
                            // Example: milk is searched, then the text becomes milky before the
                            // result returns; milk no longer equals the current value, so the
                            // result is dropped and only isLoading is cleared, leaving the lists
                            // the edit emptied.
                            postUiState { it.copy(isLoading = false) }
                            null
                        }
                }
                .collect { result ->
                    postUiState {
                        // Domain lists are mapped to UI models inside the state update, and
                        // isLoading is cleared together with them.
                        val tasks = result.tasks.map(UiTaskMapper)
                        val taskGroups = result.taskGroups.map(UiTaskGroupMapper)
                        val processes = result.processes.map(UiProcessMapper)
                        // noData is true only when all three mapped lists are empty, for example
                        // on a failed search.
                        it.copy(
                            tasks = tasks,
                            taskGroups = taskGroups,
                            processes = processes,
                            isLoading = false,
                            noData = tasks.isEmpty() && taskGroups.isEmpty() && processes.isEmpty(),
                        )
                    }
                }
        }
    }

    private fun onFilterChipClick(uiAction: SearchUiEvent.FilterChipClick) {
        postUiState {
            it.copy(activeFilterChip = uiAction.chipType)
        }
    }

    private fun onSearchQueryChange(action: SearchUiEvent.SearchQueryChange) {
        // SEARCH_CLEAR is sent only when a non-empty query becomes empty, so this check must read
        // the old value before the assignment below.
        if (searchQueryFlow.value.isNotEmpty() && action.searchQuery.isEmpty()) {
            postAnalyticsEvent(SearchAnalyticsEvent.SEARCH_CLEAR.eventName)
        }
        searchQueryFlow.value = action.searchQuery
        // shouldShowPlaceholder follows the raw length: 2 characters give true, 3 give false.
        postUiState {
            it.copy(searchQuery = action.searchQuery, shouldShowPlaceholder = action.searchQuery.length < SEARCH_QUERY_MIN_LENGTH)
        }
    }

    /**
     * MANAGER_TASKS_GK and PLANNED open their own screens; every other group type is turned into a
     * numeric id for the task list, and a type without an id gets -1 and posts no effect, after
     * MOVE_TO_TASK_GROUP analytics has already been sent.
     */
    private fun onTaskGroupClick(uiEvent: SearchUiEvent.TaskGroupClick) {
        postAnalyticsEvent(SearchAnalyticsEvent.MOVE_TO_TASK_GROUP.eventName)
        when (uiEvent.type) {
            UiTaskGroupType.MANAGER_TASKS_GK -> { postUiEffect(SearchUiEffect.GkTaskManager) }
            UiTaskGroupType.PLANNED -> { postUiEffect(SearchUiEffect.PlannedTasks) }
            else -> {
                val taskGroupTypeId = when(uiEvent.type) {
                    UiTaskGroupType.ALL -> ALL_ID
                    UiTaskGroupType.ADMINISTRATION -> ADMIN_TASK_ID
                    UiTaskGroupType.UPDATE_PRICE_TAG -> OLD_PRICE_TASK_ID
                    UiTaskGroupType.EXPIRATION_DATES -> EXPIRATION_DATE_TASK_ID
                    UiTaskGroupType.AVAILABILITY -> TOP_TASK_ID
                    UiTaskGroupType.OTHER -> OTHER_TASK_ID
                    UiTaskGroupType.STAFF -> STAFF_TASK_ID
                    UiTaskGroupType.DTO -> DTO_ID
                    UiTaskGroupType.PLANOGRAMS -> PLANOGRAM_TASK_ID
                    UiTaskGroupType.ALERTS -> SIMPLE_TASK_ID
                    else -> -1
                }
                if (taskGroupTypeId != -1) {
                    postUiEffect(SearchUiEffect.RouteToTasks(taskGroupTypeId))
                }
            }
        }
    }

    /**
     * MOVE_TO_PROCESS analytics goes out before the type is matched; each listed type then posts
     * one effect, except FIVE_POST, which posts a message.
     */
    private fun onProcessClick(uiEvent: SearchUiEvent.ProcessClick) {
        postAnalyticsEvent(SearchAnalyticsEvent.MOVE_TO_PROCESS.eventName)
        when (uiEvent.type) {
            UiProcessType.QUALITY_HOUR -> postUiEffect(SearchUiEffect.QualityHour)
            UiProcessType.MARKDOWN -> postUiEffect(SearchUiEffect.Markdown)
            UiProcessType.WRITE_OFF_MRM -> postUiEffect(SearchUiEffect.WriteOff)
            // WRITE_OFF_MRM maps to WriteOff and WRITE_OFF to WriteOffGk, so the plain type name
            // opens the Gk variant.
            UiProcessType.WRITE_OFF -> postUiEffect(SearchUiEffect.WriteOffGk)
            UiProcessType.POST_PRODUCTS -> postUiEffect(SearchUiEffect.PostProduct)
            UiProcessType.MARKDOWN_INDIGO -> postUiEffect(SearchUiEffect.MarkdownIndigo)
            UiProcessType.INVENTORY -> postUiEffect(SearchUiEffect.Inventory)
            UiProcessType.ACTS_DISAGREEMENT -> postUiEffect(SearchUiEffect.ActsDisagreement)
            UiProcessType.SEAL_CONTROL -> postUiEffect(SearchUiEffect.SealControl)
            UiProcessType.ACCEPTANCE -> postUiEffect(SearchUiEffect.PalletAcceptance)
            UiProcessType.MANUFACTURE -> postUiEffect(SearchUiEffect.Manufacture)
            UiProcessType.FIVE_POST -> handleOnFivePostClick()
            UiProcessType.PALLET_SORTING_RC -> postUiEffect(SearchUiEffect.PalletSortingRc)
            UiProcessType.POST_RC -> postUiEffect(SearchUiEffect.LayoutRc)
            UiProcessType.MANAGE_RC -> postUiEffect(SearchUiEffect.ManageRc)
            UiProcessType.INNER_MARKING -> postUiEffect(SearchUiEffect.InnerMarking)
            UiProcessType.RETURN_AND_RELOCATION -> postUiEffect(SearchUiEffect.ReturnAndRelocation)
            UiProcessType.MAIN_CASH_BOX -> postUiEffect(SearchUiEffect.MainCashBox)
            UiProcessType.BASKET_PRODUCTS -> postUiEffect(SearchUiEffect.BasketProducts)
            UiProcessType.PRICE_TAGS_VERIFICATION -> postUiEffect(SearchUiEffect.PriceTagsVerification)
            UiProcessType.EXPIRATION_DATES_CALCULATOR -> postUiEffect(SearchUiEffect.ExpirationDatesCalculator)
            UiProcessType.PROMO_LIST -> postUiEffect(SearchUiEffect.PromoCalendar)
            UiProcessType.SHOP_EQUIPMENT_REGISTRY -> postUiEffect(SearchUiEffect.ShopEquipment)
            UiProcessType.PLANOGRAM_LIST -> postUiEffect(SearchUiEffect.PlanogramList)
            UiProcessType.PERSONAL_SALES -> postUiEffect(SearchUiEffect.PersonalSales)
            UiProcessType.CHECK_EXPIRATION_DATES -> postUiEffect(SearchUiEffect.CheckExpirationDates)
        }
    }

    /**
     * The block message is read from resources through the injected Context and posted as a
     * message effect, so FIVE_POST never navigates.
     */
    private fun handleOnFivePostClick() {
        val message: String = context.getString(R.string.features_search__ive_post_block_message)
        postMessageUiEffect(MessageUiEffect(message))
    }
}
