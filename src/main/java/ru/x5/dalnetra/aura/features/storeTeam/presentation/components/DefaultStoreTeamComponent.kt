/*
 * Drives a store-team screen that loads the team's members once, sorts them, and shows them
 * filtered by a free-text search and a shift filter, with one counter chip per filter. Loading
 * runs on the first resume, on retry and on pull-to-refresh, and it replaces the full member list
 * kept in a field. Every search or filter change rebuilds the visible members and the chips from
 * that list, so loaded data is never modified. The shift chips and their counts appear only when
 * the user's stored permissions allow shift viewing.
 */
package ru.x5.dalnetra.aura.features.storeTeam.presentation.components

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.toMutableStateList
import aura.features.storeteam.presentation.generated.resources.Res
import aura.features.storeteam.presentation.generated.resources.features_employees_store_team__load_error
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.aura.features.storeTeam.domain.useCase.GetSelectedStoreTeamMembersUseCase
import ru.x5.dalnetra.aura.features.storeTeam.presentation.StoreTeamAnalyticEvents
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiMemberOnTodayShiftState
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamFilter
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamFilterType
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.UiStoreTeamMember
import ru.x5.dalnetra.aura.features.storeTeam.presentation.model.mapper.UiStoreTeamMemberMapper
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
class DefaultStoreTeamComponent(
    componentContext: ComponentContext,
    onRoute: (StoreTeamComponent.Route) -> Unit,
) : DefaultScreenMviComponent<
    StoreTeamComponent.Intent,
    StoreTeamComponent.State,
    StoreTeamComponent.Effect,
    StoreTeamComponent.Route,
    >(
    componentContext = componentContext,
    initialState = StoreTeamComponent.State(),
    onRoute = onRoute,
), StoreTeamComponent {

    /**
     * Dependencies are resolved lazily through Koin on first use, not at construction.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    private val getSelectedStoreTeamMembersUseCase: GetSelectedStoreTeamMembersUseCase by inject()
    private val analytics: Analytics by inject()
    private val userInfoStorage: UserInfoStorage by inject()

    /**
     * Sorted full result of the last successful load and the only source for filtering. It is
     * emptied on a failed load, and the search and filter handlers then keep whatever members the
     * state already shows.
     */
    private var storeMembers: List<UiStoreTeamMember> = emptyList()

    /**
     * Current search text. It is kept here as well as in state because each rebuild of the list
     * and the chips reads it.
     */
    private var searchQuery: String = ""

    /**
     * Current shift filter. It survives retries and search resets and changes only through a
     * filter intent.
     */
    private var selectedFilterType: UiStoreTeamFilterType = UiStoreTeamFilterType.ALL

    init {
        observeScreenLifecycle(
            recorder = screenTelemetry,
            componentContext = componentContext,
            screenClass = this::class,
        )
        // Loads once, on the first resume, and not on later resumes such as returning from a
        // profile.
        lifecycle.doOnResume(isOneTime = true) {
            launch {
                loadStoreTeamMembers()
            }
        }
    }

    /**
     * Uncaught coroutine failures are only logged, so they never reach the state or the user.
     */
    override fun onCoroutineException(throwable: Throwable) {
        Logger.e(throwable = throwable, message = { "coroutineException" })
    }

    override fun handleIntent(intent: StoreTeamComponent.Intent) {
        when (intent) {
            is StoreTeamComponent.Intent.BackClick -> handleBackClick()
            is StoreTeamComponent.Intent.MemberClick -> handleMemberClick(intent)
            is StoreTeamComponent.Intent.FilterChange -> handleFilterChange(intent)
            is StoreTeamComponent.Intent.SearchActiveChange -> handleSearchActiveChange(intent)
            is StoreTeamComponent.Intent.SearchQueryChange -> handleSearchQueryChange(intent)
            is StoreTeamComponent.Intent.SearchClick -> handleSearchClick()
            is StoreTeamComponent.Intent.RefreshStateChange -> handleRefreshStateChange(intent)
            is StoreTeamComponent.Intent.RetryLoad -> handleRetryLoad()
        }
    }

    private fun handleBackClick() {
        route(StoreTeamComponent.Route.Back)
    }

    private fun handleRetryLoad() {
        // Only the search is reset; the shift filter stays as it was and applies to the reloaded
        // list.
        searchQuery = ""
        updateState { prevUiState ->
            prevUiState.copy(
                members = mutableStateListOf<UiStoreTeamMember>().apply {
                    // Twenty placeholder members fill the list while the reload runs, and the
                    // chips are cleared until real counts exist.
                    repeat(20) {
                        add(element = UiStoreTeamMember.createLoadingData())
                    }
                },
                filters = mutableStateListOf(),
                error = null,
                isRefreshing = false,
                isSearchActive = false,
                searchQuery = "",
            )
        }
        launch {
            loadStoreTeamMembers()
        }
    }

    /**
     * Fetches members, maps them to UI models and sorts them by last name, first name, middle name
     * and then position. Kotlin's compareBy orders null keys before non-null ones. Every failure
     * from the use case is caught and turned into an error state. Either branch clears
     * isRefreshing, which ends a pull-to-refresh.
     */
    private suspend fun loadStoreTeamMembers() {
        runCatching {
            getSelectedStoreTeamMembersUseCase()
        }.onSuccess { members ->
            storeMembers = members
                .map { domainMember ->
                    UiStoreTeamMemberMapper(domain = domainMember)
                }
                .sortedWith(
                    compareBy(
                        UiStoreTeamMember::lastName,
                        UiStoreTeamMember::firstName,
                        UiStoreTeamMember::middleName,
                        UiStoreTeamMember::position,
                    )
                )

            val shiftsAreEnabled = areShiftsEnabled()

            // Must run after storeMembers is assigned, because the chip counters are computed from
            // that field.
            val selectedFilters = getFilters()

            updateState { prevUiState ->
                prevUiState.copy(
                    members = filterBySelectedFilter(
                        filterBySearchQuery(storeMembers),
                    ).toMutableStateList(),
                    filters = selectedFilters.toMutableStateList(),
                    error = null,
                    isRefreshing = false,
                    areShiftsEnabled = shiftsAreEnabled,
                )
            }
        }.onFailure { error ->
            Logger.e { error.toString() }
            // Clearing the list here makes later search and filter intents keep the error state's
            // null members instead of filtering stale data.
            storeMembers = mutableStateListOf()
            // The title is a localized resource, and the description is the exception message,
            // which may be null.
            val title = getString(Res.string.features_employees_store_team__load_error)
            val shiftsAreEnabled = areShiftsEnabled()
            updateState { prevUiState ->
                prevUiState.copy(
                    members = null,
                    filters = mutableStateListOf(),
                    error = UiError(
                        title = title,
                        description = error.message,
                    ),
                    isRefreshing = false,
                    areShiftsEnabled = shiftsAreEnabled,
                )
            }
        }
    }

    /**
     * Case-insensitive substring match against full name, position or any department name. A null
     * name or position never matches. For example, the query "sto" keeps a member whose department
     * is "Store" even if the name does not match. An empty query returns the input list unchanged.
     */
    private fun filterBySearchQuery(storeMembers: List<UiStoreTeamMember>): List<UiStoreTeamMember> {
        return if (searchQuery.isNotEmpty()) {
            storeMembers.filter { uiMember ->
                uiMember.fullName?.contains(searchQuery, ignoreCase = true) == true ||
                    uiMember.position?.contains(searchQuery, ignoreCase = true) == true ||
                    uiMember.departments.any { department ->
                        department.name.contains(searchQuery, ignoreCase = true)
                    }
            }
        } else {
            storeMembers
        }
    }

    /**
     * Applied after the search filter. ALL keeps everyone. A member whose shift state is neither
     * ON_SHIFT nor NOT_ON_SHIFT is shown only under ALL.
     */
    private fun filterBySelectedFilter(storeMembers: List<UiStoreTeamMember>): List<UiStoreTeamMember> {
        return storeMembers.filter { uiMember ->
            when (selectedFilterType) {
                UiStoreTeamFilterType.ALL -> true
                UiStoreTeamFilterType.ON_SHIFT -> {
                    uiMember.onTodayShiftState == UiMemberOnTodayShiftState.ON_SHIFT
                }

                UiStoreTeamFilterType.NOT_ON_SHIFT -> {
                    uiMember.onTodayShiftState == UiMemberOnTodayShiftState.NOT_ON_SHIFT
                }
            }
        }
    }

    /**
     * Counters count the search-filtered list, not the list narrowed by the selected shift filter,
     * so each chip shows how many matches it would give. For example, 10 search matches with 4 on
     * shift and 5 not on shift give the chips 10, 4 and 5, whichever chip is selected.
     */
    private suspend fun getFilters(): List<UiStoreTeamFilter> {
        val storeMembersFilteredBySearchQuery = filterBySearchQuery(
            storeMembers = storeMembers,
        )

        return buildList {
            add(
                element = UiStoreTeamFilter(
                    type = UiStoreTeamFilterType.ALL,
                    counter = storeMembersFilteredBySearchQuery.size,
                    selected = selectedFilterType == UiStoreTeamFilterType.ALL,
                ),
            )
            // Without the permission only the ALL chip is built.
            if (areShiftsEnabled()) {
                add(
                    element = UiStoreTeamFilter(
                        type = UiStoreTeamFilterType.ON_SHIFT,
                        counter = storeMembersFilteredBySearchQuery.count(
                            predicate = { uiMember ->
                                uiMember.onTodayShiftState == UiMemberOnTodayShiftState.ON_SHIFT
                            },
                        ),
                        selected = selectedFilterType == UiStoreTeamFilterType.ON_SHIFT,
                    ),
                )
                add(
                    element = UiStoreTeamFilter(
                        type = UiStoreTeamFilterType.NOT_ON_SHIFT,
                        counter = storeMembersFilteredBySearchQuery.count(
                            predicate = { uiMember ->
                                uiMember.onTodayShiftState == UiMemberOnTodayShiftState.NOT_ON_SHIFT
                            },
                        ),
                        selected = selectedFilterType == UiStoreTeamFilterType.NOT_ON_SHIFT,
                    ),
                )
            }
        }
    }

    /**
     * The flag is shown immediately. Only a refresh start triggers a reload, after a 500 ms delay,
     * and the reload sets the flag back to false. A false value only updates the flag.
     */
    private fun handleRefreshStateChange(intent: StoreTeamComponent.Intent.RefreshStateChange) {
        updateState { prevUiState ->
            prevUiState.copy(isRefreshing = intent.refresh)
        }
        if (intent.refresh) {
            launch {
                delay(500)
                loadStoreTeamMembers()
            }
        }
    }

    private fun handleSearchClick() {
        // Analytics is sent before search mode is turned on.
        analytics.sendMessage(StoreTeamAnalyticEvents.StoreTeamScreenEvent.SEARCH_CLICK.eventName)
        updateState { prevUiState ->
            prevUiState.copy(isSearchActive = true)
        }
    }

    /**
     * Opening or closing search always clears the query, in the field and in state, then rebuilds
     * the members and the chips with the shift filter unchanged.
     */
    private fun handleSearchActiveChange(
        intent: StoreTeamComponent.Intent.SearchActiveChange,
    ) {
        // Runs in a coroutine because getFilters suspends to read the shift permission.
        launch {
            searchQuery = ""
            val selectedFilters = getFilters()

            updateState { prevUiState ->
                prevUiState.copy(
                    members = when {
                        storeMembers.isNotEmpty() -> filterBySelectedFilter(
                            filterBySearchQuery(storeMembers),
                        ).toMutableStateList()

                        else -> prevUiState.members
                    },
                    filters = selectedFilters.toMutableStateList(),
                    isSearchActive = intent.active,
                    searchQuery = "",
                )
            }
        }
    }

    private fun handleSearchQueryChange(
        intent: StoreTeamComponent.Intent.SearchQueryChange,
    ) {
        launch {
            // The field must be set before getFilters and the list rebuild, since both read
            // searchQuery rather than the intent.
            searchQuery = intent.searchQuery
            val selectedFilters = getFilters()

            updateState { prevUiState ->
                prevUiState.copy(
                    members = when {
                        storeMembers.isNotEmpty() -> filterBySelectedFilter(
                            filterBySearchQuery(storeMembers),
                        ).toMutableStateList()

                        else -> prevUiState.members
                    },
                    filters = selectedFilters.toMutableStateList(),
                    isSearchActive = prevUiState.isSearchActive,
                    searchQuery = intent.searchQuery,
                )
            }
        }
    }

    private fun handleFilterChange(
        intent: StoreTeamComponent.Intent.FilterChange,
    ) {
        launch {
            // Set before getFilters so the selected flags of the rebuilt chips follow the new
            // choice.
            selectedFilterType = intent.filterType
            val selectedFilters = getFilters()
            updateState { prevUiState ->
                prevUiState.copy(
                    members = when {
                        storeMembers.isNotEmpty() -> filterBySelectedFilter(
                            filterBySearchQuery(storeMembers),
                        ).toMutableStateList()

                        else -> prevUiState.members
                    },
                    filters = selectedFilters.toMutableStateList(),
                    isSearchActive = prevUiState.isSearchActive,
                    searchQuery = prevUiState.searchQuery,
                )
            }
        }
    }

    private fun handleMemberClick(
        intent: StoreTeamComponent.Intent.MemberClick,
    ) {
        // Analytics is sent before navigating to the clicked member's profile.
        analytics.sendMessage(StoreTeamAnalyticEvents.StoreTeamScreenEvent.MOVE_TO_PROFILE.eventName)
        route(route = StoreTeamComponent.Route.Profile(intent.memberId))
    }

    @Deprecated(message = "Временное решения для скрытия смен ТС5/ТСЧ. https://tracker.example/space/17096/boards/card/2751464")
    private suspend fun areShiftsEnabled(): Boolean {
        // The user has shift access only when the stored permissions contain this exact string.
        // Missing user info or a null permissions list both give false.
        return userInfoStorage.get()?.permissions?.contains("AURA:SHIFTS:VIEW") == true
    }
}
