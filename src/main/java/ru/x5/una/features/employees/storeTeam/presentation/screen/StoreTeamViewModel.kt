/*
 * Drives the store team screen: it turns UI events into state updates, one-off effects, analytics
 * events and user action logs. Loading fetches members through the use case, maps them and sorts
 * them by name into a full in-memory list. Every visible list and filter counter is then rebuilt
 * from that list using the current search query and selected filter type. The search query and
 * filter type are held in fields and updated inside the posted state lambdas before the lists are
 * rebuilt. Shift filters and shift display depend on a user permission that is checked again on
 * each load.
 */
package ru.x5.una.features.employees.storeTeam.presentation.screen

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.features.employees.storeTeam.domain.useCase.GetStoreTeamMembersUseCase
import ru.x5.una.features.employees.storeTeam.presentation.R
import ru.x5.una.features.employees.storeTeam.presentation.StoreTeamAnalyticEvents
import ru.x5.una.features.employees.storeTeam.presentation.model.UiMemberOnTodayShiftState
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamFilter
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamFilterType
import ru.x5.una.features.employees.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.una.features.employees.storeTeam.presentation.model.mapper.UiStoreTeamMemberMapper
import ru.x5.una.features.employees.storeTeam.presentation.screen.model.StoreTeamUiEffect
import ru.x5.una.features.employees.storeTeam.presentation.screen.model.StoreTeamUiEvent
import ru.x5.una.features.employees.storeTeam.presentation.screen.model.StoreTeamUiState
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.una.loggers.userActions.logger.model.UserAction
import ru.x5.una.loggers.userActions.logger.model.UserActionEvent
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLevel
import ru.x5.una.loggers.userActions.logger.model.UserActionEventLocation
import ru.x5.una.loggers.userActions.logger.model.UserActionEventType
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.ui.utils.error.UiError

private const val LOADING_ITEMS_COUNT = 20
private const val REFRESH_DELAY = 500L

/**
 * Права пользователя, которые отвечают за отображение смен в карточках сотрудников.
 */
@Deprecated("Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

/**
 * Analytics calls are delegated to an AnalyticsDelegateImpl bound to the store team category, and
 * the screen starts from a default StoreTeamUiState.
 */
class StoreTeamViewModel :
    BaseScreenViewModel<StoreTeamUiState, StoreTeamUiEvent, StoreTeamUiEffect>(StoreTeamUiState()),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.UNA_STORE_TEAM) {

    /**
     * The context and use case are resolved from the view model's Koin scope, while the logger and
     * permission provider come from the global Koin context.
     */
    private val context: Context by scope.inject()
    private val getStoreTeamMembersUseCase: GetStoreTeamMembersUseCase by scope.inject()
    private val userActionsLogger: UserActionsLogger by inject()
    private val userPermissionsProvider: UserPermissionProvider by inject()

    /**
     * Full mapped and sorted member list from the last load, kept unfiltered so that search and
     * filter changes can be re-applied without reloading; it is emptied when a load fails.
     */
    private var storeMembers: List<UiStoreTeamMember> = emptyList()
    private var searchQuery: String = ""
    private var selectedFilterType: UiStoreTeamFilterType = UiStoreTeamFilterType.ALL

    /**
     * Init and Resume both mark the current screen for the user action logger, so logs stay
     * attributed to this screen after returning from another one.
     */
    override fun handleUiEvent(uiEvent: StoreTeamUiEvent) {
        when (uiEvent) {
            is StoreTeamUiEvent.BackClick -> handleBackClick()
            is StoreTeamUiEvent.Init -> handleInit()
            is StoreTeamUiEvent.RetryLoad -> handleRetryLoad()
            is StoreTeamUiEvent.SearchClick -> handleSearchClick()
            is StoreTeamUiEvent.SearchActiveChange -> handleSearchActiveChange(uiEvent)
            is StoreTeamUiEvent.SearchQueryChange -> handleSearchQueryChange(uiEvent)
            is StoreTeamUiEvent.FilterChange -> handleFilterChange(uiEvent)
            is StoreTeamUiEvent.RefreshStateChange -> handleRefreshStateChange(uiEvent)
            is StoreTeamUiEvent.MemberClick -> handleMemberClick(uiEvent)
            is StoreTeamUiEvent.Resume -> handleResume()
        }
    }

    private fun handleBackClick() {
        postUiEffect(StoreTeamUiEffect.Back)
    }

    private fun handleResume() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.MY_TEAM)
    }

    private fun handleInit() {
        userActionsLogger.setCurrentScreen(UserActionEventLocation.MY_TEAM)

        // Placeholder items are shown until the real list is loaded
        postUiState { prevUiState ->
            prevUiState.copy(
                members = mutableStateListOf<UiStoreTeamMember>().apply {
                    repeat(20) {
                        add(UiStoreTeamMember.createLoadingData())
                    }
                },
                areShiftsEnabled = areShiftsEnabled()
            )
        }

        // Loading runs in a coroutine, so init returns as soon as the placeholder state is posted.
        launch { loadStoreTeamMembers() }
    }

    /**
     * Resets search, filters and error back to the placeholder state before reloading;
     * selectedFilterType is not reset, so the reloaded list is still narrowed by the previous
     * filter choice.
     */
    private fun handleRetryLoad() {
        postUiState { prevUiState ->
            searchQuery = ""

            prevUiState.copy(
                members = mutableStateListOf<UiStoreTeamMember>().apply {
                    repeat(20) {
                        add(UiStoreTeamMember.createLoadingData())
                    }
                },
                filters = mutableStateListOf(),
                loadingMembersError = null,
                isRefreshing = false,
                searchQuery = "",
                isSearchActive = false
            )
        }

        launch { loadStoreTeamMembers() }
    }

    /**
     * Each outcome posts isRefreshing = false, which ends both the initial placeholder phase and a
     * pull-to-refresh started by handleRefreshStateChange.
     */
    private suspend fun loadStoreTeamMembers() {
        runCatching { getStoreTeamMembersUseCase() }
            .handleError {
                // The error handler receives an error exposing message and id, which are passed
                // into the UiError shown on screen.
                userActionsLogger.send(
                    UserActionEvent(
                        level = UserActionEventLevel.ERROR,
                        action = UserAction.WORK_SHIFT_LOADING,
                        event = UserActionEventType.LOADING_WORK_SHIFT_ERROR
                    )
                )

                storeMembers = mutableStateListOf()

                // Members are set to null rather than to an empty list, so the screen can tell a
                // failed load apart from a load that returned nobody.
                postUiState { prevUiState ->
                    prevUiState.copy(
                        members = null,
                        filters = mutableStateListOf(),
                        loadingMembersError = UiError(
                            context.getString(R.string.features_employees_store_team__load_error),
                            description = it.message,
                            id = it.id
                        ),
                        isRefreshing = false,
                        areShiftsEnabled = areShiftsEnabled()
                    )
                }
            }
            .onSuccess { members ->
                storeMembers = members
                    .map { UiStoreTeamMemberMapper(it) }
                    .sortedWith(
                        compareBy(
                            UiStoreTeamMember::lastName,
                            UiStoreTeamMember::firstName,
                            UiStoreTeamMember::middleName,
                            UiStoreTeamMember::position
                        )
                    )

                postUiState { prevUiState ->
                    prevUiState.copy(
                        members = filterBySelectedFilter(filterBySearchQuery(storeMembers)).toMutableStateList(),
                        filters = getFilters().toMutableStateList(),
                        loadingMembersError = null,
                        isRefreshing = false,
                        areShiftsEnabled = areShiftsEnabled()
                    )
                }
            }
    }

    /**
     * A member matches when the query occurs, ignoring case, in the full name, the position or any
     * department name. For example, "кас" matches a member whose position is "Кассир" even if the
     * name does not contain it. An empty query returns the list unchanged.
     */
    private fun filterBySearchQuery(members: List<UiStoreTeamMember>): List<UiStoreTeamMember> =
        if (searchQuery.isNotEmpty()) {
            members.filter { member ->
                member.fullName?.contains(searchQuery, ignoreCase = true) == true
                    || member.position?.contains(searchQuery, ignoreCase = true) == true
                    || member.departments.any {
                    it.name.contains(
                        searchQuery,
                        ignoreCase = true
                    )
                }
            }
        } else {
            members
        }

    /**
     * The check is exhaustive over the three filter types, so adding a type forces a decision
     * here.
     */
    private fun filterBySelectedFilter(members: List<UiStoreTeamMember>): List<UiStoreTeamMember> =
        members.filter {
            when (selectedFilterType) {
                UiStoreTeamFilterType.ALL -> true
                UiStoreTeamFilterType.ON_SHIFT -> it.onTodayShiftState == UiMemberOnTodayShiftState.ON_SHIFT
                UiStoreTeamFilterType.NOT_ON_SHIFT -> it.onTodayShiftState == UiMemberOnTodayShiftState.NOT_ON_SHIFT
            }
        }

    /**
     * Counters are computed from the search-filtered list only, not from the selected filter, so
     * each chip shows how many members it would show. For example, if 4 members match the query, 3
     * are ON_SHIFT and 1 is NOT_ON_SHIFT, the counters are 4, 3 and 1 whichever chip is selected.
     */
    private fun getFilters(): List<UiStoreTeamFilter> {
        val membersForFilters = filterBySearchQuery(storeMembers)

        return mutableListOf<UiStoreTeamFilter>().apply {
            add(
                UiStoreTeamFilter(
                    type = UiStoreTeamFilterType.ALL,
                    counter = membersForFilters.size,
                    selected = selectedFilterType == UiStoreTeamFilterType.ALL
                )
            )

            // Shift filters are available only with the shifts permission
            if (areShiftsEnabled()) {
                add(
                    UiStoreTeamFilter(
                        type = UiStoreTeamFilterType.ON_SHIFT,
                        counter = membersForFilters.count { it.onTodayShiftState == UiMemberOnTodayShiftState.ON_SHIFT },
                        selected = selectedFilterType == UiStoreTeamFilterType.ON_SHIFT
                    )
                )

                add(
                    UiStoreTeamFilter(
                        type = UiStoreTeamFilterType.NOT_ON_SHIFT,
                        counter = membersForFilters.count { it.onTodayShiftState == UiMemberOnTodayShiftState.NOT_ON_SHIFT },
                        selected = selectedFilterType == UiStoreTeamFilterType.NOT_ON_SHIFT
                    )
                )
            }
        }
    }

    /**
     * The refreshing flag mirrors the event right away; only a true value starts a reload, and a
     * false value just clears the indicator.
     */
    private fun handleRefreshStateChange(uiEvent: StoreTeamUiEvent.RefreshStateChange) {
        postUiState { prevUiState ->
            prevUiState.copy(isRefreshing = uiEvent.refresh)
        }

        if (uiEvent.refresh) {
            launch {
                // The reload waits half a second before fetching, and loadStoreTeamMembers then
                // clears isRefreshing whether it succeeds or fails.
                delay(500)
                loadStoreTeamMembers()
            }
        }
    }

    private fun handleSearchClick() {
        postAnalyticsEvent(StoreTeamAnalyticEvents.StoreTeamScreenEvent.SEARCH_CLICK.eventName)
        userActionsLogger.send(
            UserActionEvent(
                level = UserActionEventLevel.INFO,
                action = UserAction.SEARCH_ON_CLICK,
                event = UserActionEventType.SUCCESS
            )
        )

        postUiState { prevUiState ->
            prevUiState.copy(isSearchActive = true)
        }
    }

    /**
     * Opening or closing search always discards the query, so the list goes back to showing
     * everything allowed by the selected filter.
     */
    private fun handleSearchActiveChange(uiEvent: StoreTeamUiEvent.SearchActiveChange) {
        postUiState { prevUiState ->
            searchQuery = ""

            prevUiState.copy(
                members = filterBySelectedFilter(filterBySearchQuery(storeMembers)).toMutableStateList(),
                filters = getFilters().toMutableStateList(),
                searchQuery = "",
                isSearchActive = uiEvent.active
            )
        }
    }

    private fun handleSearchQueryChange(uiEvent: StoreTeamUiEvent.SearchQueryChange) {
        // The field is assigned first because filterBySearchQuery and getFilters read it while the
        // new state is built.
        postUiState { prevUiState ->
            searchQuery = uiEvent.searchQuery

            prevUiState.copy(
                members = filterBySelectedFilter(filterBySearchQuery(storeMembers)).toMutableStateList(),
                filters = getFilters().toMutableStateList(),
                searchQuery = uiEvent.searchQuery
            )
        }
    }

    private fun handleFilterChange(uiEvent: StoreTeamUiEvent.FilterChange) {
        // Only the filter type changes here; the search query stays applied, and the counters are
        // unaffected because they ignore the selected filter.
        postUiState { prevUiState ->
            selectedFilterType = uiEvent.filterType

            prevUiState.copy(
                members = filterBySelectedFilter(filterBySearchQuery(storeMembers)).toMutableStateList(),
                filters = getFilters().toMutableStateList()
            )
        }
    }

    private fun handleMemberClick(uiEvent: StoreTeamUiEvent.MemberClick) {
        postAnalyticsEvent(StoreTeamAnalyticEvents.StoreTeamScreenEvent.MOVE_TO_PROFILE.eventName)
        // Navigation is sent as a one-off effect carrying only the member id; loading the profile
        // is left to the receiver of the effect.
        postUiEffect(
            StoreTeamUiEffect.MoveToProfile(memberId = uiEvent.memberId)
        )
    }

    /**
     * Evaluated on every load and every rebuild of the filter list, so a permission change takes
     * effect at the next load or filter update.
     */
    private fun areShiftsEnabled(): Boolean =
        userPermissionsProvider.isGranted("AURA:SHIFTS:VIEW")
}
