/*
 * Shows the inventory categories scheduled for one day and decides whether the user may open a
 * category or create a manual inventory. Loading does not start on construction: the init block
 * only begins collecting incoming events, and a LoadSchedule or Refresh event triggers handleInit.
 * handleInit fetches the day's schedule and the user info in parallel, then turns both into a
 * Content state. It uses the user's permissions and commercial network to set the click and create
 * flags. UI intents mostly become outcoming events that the parent collects.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.GetDailyScheduleUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.analytics.LocalInventoryScheduleAnalytics
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiCategory
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiInventoryStatus
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.mapper.UiCategoryMapper
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.utils.DateUtils
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.CommercialNetwork

/**
 * Starts in State.Loading and stays there until an incoming load event arrives.
 */
internal class DefaultDayScheduleComponent(
    componentContext: ComponentContext,
    override val selectedDay: LocalDate,
) : DayScheduleComponent,
    DefaultMviComponent<DayScheduleComponent.Intent, DayScheduleComponent.State, DayScheduleComponent.Effect>(
        componentContext = componentContext,
        initialState = DayScheduleComponent.State.Loading
    ),
    EventsComponent.IncomingEvents<DayScheduleComponent.IncomingEvent>,
    EventsComponent.OutcomingEvents<DayScheduleComponent.OutcomingEvent> {

    private val userInfoStorage: UserInfoFlowStorage by inject()

    private val getDailySchedule: GetDailyScheduleUseCase by inject()

    private val analytics: LocalInventoryScheduleAnalytics by inject()

    /**
     * No replay or buffer, so each emit waits for the current collectors, and an event emitted
     * while nothing collects is dropped; emits are therefore launched rather than made inline.
     */
    private val _outcomingEvents: MutableSharedFlow<DayScheduleComponent.OutcomingEvent> =
        MutableSharedFlow()
    override val outcomingEvents: Flow<DayScheduleComponent.OutcomingEvent> = _outcomingEvents

    private val incomingEvents: MutableSharedFlow<DayScheduleComponent.IncomingEvent> =
        MutableSharedFlow()

    init {
        observeIncomingEvents()
    }

    override fun handleIntent(intent: DayScheduleComponent.Intent) {
        when (intent) {
            is DayScheduleComponent.Intent.CategoryClick -> {
                // Analytics is recorded only for OPEN categories, but the click event below is
                // emitted for every status.
                if (intent.category.status == UiInventoryStatus.OPEN)
                    analytics.categoryCardClicked(selectedDay)
                launch {
                    _outcomingEvents.emit(
                        DayScheduleComponent.OutcomingEvent.CategoryClick(
                            intent.category,
                            selectedDay
                        )
                    )
                }
            }

            is DayScheduleComponent.Intent.UpdateClicked -> {
                analytics.updateClicked()
                // Unlike IncomingEvent.Refresh, this reloads without first switching to Loading,
                // so the current content or error stays visible until the new result arrives.
                handleInit()
            }

            is DayScheduleComponent.Intent.ReturnToday -> {
                launch {
                    _outcomingEvents.emit(DayScheduleComponent.OutcomingEvent.ReturnToday)
                }
            }

            is DayScheduleComponent.Intent.CreateClicked -> {
                launch {
                    _outcomingEvents.emit(DayScheduleComponent.OutcomingEvent.CreateManualInventory)
                }
            }
        }
    }

    /**
     * Emission is launched because incomingEvents has no buffer; an event sent while
     * observeIncomingEvents is not collecting is lost.
     */
    override fun sendIncomingEvent(event: DayScheduleComponent.IncomingEvent) {
        launch {
            incomingEvents.emit(event)
        }
    }

    private fun handleInit() {
        launch {
            // A failure in either fetch cancels the other inside coroutineScope, and runCatching
            // turns it into the onFailure branch.
            runCatching {
                coroutineScope {
                    val userInfoDeferred = async { userInfoStorage.flow.firstOrNull() }
                    val scheduleDeferred = async { getDailySchedule.invoke(selectedDay) }
                    // The pair is ordered schedule first, user info second, which the success
                    // branch relies on.
                    scheduleDeferred.await() to userInfoDeferred.await()
                }
            }.onSuccess {
                val categories = it.first.map(UiCategoryMapper::invoke)
                val sortedCategories = sortCategoriesByStatusAndName(categories)

                // Null when the user-info flow completes without emitting; then every permission
                // check below is false.
                val userInfo = it.second

                val hasActivatePermission =
                    userInfo?.permissions?.contains("AURA:TASK:INVENTORY:SCHEDULE:ACTIVATE") == true
                val hasCategoryNewPermission =
                    userInfo?.permissions?.contains("AURA:TASK:INVENTORY:SCHEDULE:CATEGORY") == true
                val hasCategoryOldPermission =
                    userInfo?.permissions?.contains("AURA:TASK:INVENTORY:SCHEDULE:CREATE") == true
                val hasCategoryReasonPermission =
                    userInfo?.permissions?.contains("AURA:TASK:INVENTORY:SCHEDULE:REASON") == true

                // A missing network is passed as an empty code; if fromCode yields null,
                // isClickableByNetwork returns false.
                val currentNetwork = CommercialNetwork.fromCode(userInfo?.commercialNetwork.orEmpty())
                val isClickableByDate = isClickableByNetwork(currentNetwork)

                // Both the activate permission and the network's date rule are required for
                // category clicks.
                val canCategoryClickable = hasActivatePermission && isClickableByDate
                // Creating needs the activate permission plus at least one of the three category
                // or reason permissions.
                val canCreateManual = (hasCategoryNewPermission || hasCategoryOldPermission || hasCategoryReasonPermission) && hasActivatePermission

                updateState {
                    DayScheduleComponent.State.Content(
                        categories = sortedCategories,
                        canCategoryClick = canCategoryClickable,
                        isCreateButtonVisible = canCreateManual
                    )
                }
            }.onFailure {
                // The error is reported to the parent before the state changes to Error.
                _outcomingEvents.emit(DayScheduleComponent.OutcomingEvent.Error(it))
                updateState { DayScheduleComponent.State.Error }
            }
        }
    }

    private fun observeIncomingEvents() {
        launch {
            // Events are collected only while the lifecycle is active, and collection restarts
            // when it becomes active again.
            repeatOnLifecycle {
                incomingEvents.collect { event ->
                    when (event) {
                        is DayScheduleComponent.IncomingEvent.LoadSchedule -> {
                            // This loads only from Loading or Error, so a repeated LoadSchedule
                            // does not reload content that is already shown.
                            if (state.value !is DayScheduleComponent.State.Content) {
                                handleInit()
                            }
                        }

                        is DayScheduleComponent.IncomingEvent.Refresh -> {
                            updateState { DayScheduleComponent.State.Loading }
                            handleInit()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sorts by position in statusOrder, then by name ignoring case, so [BOOKED "b", OPEN "Z", OPEN
     * "a"] becomes OPEN "a", OPEN "Z", BOOKED "b".
     */
    private fun sortCategoriesByStatusAndName(categories: List<UiCategory>): List<UiCategory> {
        val statusOrder = listOf(
            UiInventoryStatus.OPEN,
            UiInventoryStatus.STARTED,
            UiInventoryStatus.BOOKED,
            UiInventoryStatus.UNKNOWN
        )

        return categories.sortedWith(Comparator<UiCategory> { a, b ->
            val statusComparison = statusOrder.indexOf(a.status).compareTo(statusOrder.indexOf(b.status))
            if (statusComparison != 0) {
                statusComparison
            } else {
                a.name.compareTo(b.name, ignoreCase = true)
            }
        })
    }

    /**
     * Each network has its own date window for clicking categories: the current week for TSX and
     * TS5, today only for TSHD, and nothing for an unknown network.
     */
    private fun isClickableByNetwork(commercialNetwork: CommercialNetwork?): Boolean {
        return when (commercialNetwork) {
            CommercialNetwork.TSX, CommercialNetwork.TS5 -> {
                DateUtils.isDateInCurrentWeek(selectedDay)
            }
            CommercialNetwork.TSHD -> {
                selectedDay == LocalDate.now()
            }
            null -> false
        }
    }
}
