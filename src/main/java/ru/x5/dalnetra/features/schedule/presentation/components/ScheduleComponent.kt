/*
 * Declares the MVI contract for a monthly schedule screen and its default implementation for one
 * employee. The schedule is loaded on the first lifecycle start and again on each ShowScreen
 * intent. Loading fetches the current-month schedule, the next-month schedule and the nearest
 * vacation one after another, then merges them into State. Any failure is logged and stored as an
 * error. The month intents only switch the page type, without reloading, and Back is passed to the
 * caller's route callback.
 */
package ru.x5.dalnetra.features.schedule.presentation.components

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.features.schedule.domain.model.ScheduleDay
import ru.x5.dalnetra.aura.features.schedule.domain.useCase.GetNearestVacationUseCase
import ru.x5.dalnetra.aura.features.schedule.domain.useCase.GetScheduleUseCase
import ru.x5.dalnetra.features.schedule.presentation.model.PageType
import ru.x5.dalnetra.features.schedule.presentation.model.UiSchedule
import ru.x5.dalnetra.features.schedule.presentation.model.UiScheduleDay
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.utils.error.UiError

@Deprecated("")
interface ScheduleComponent : ScreenMviComponent<ScheduleComponent.Intent, ScheduleComponent.State, ScheduleComponent.Effect, ScheduleComponent.Route> {

    sealed interface Intent : UiIntent {
        data object ShowScreen : Intent
        data object ClickCurrentMonth : Intent
        data object ClickNextMonth : Intent
        data object Back : Intent
    }

    sealed interface Effect : UiEffect

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /**
     * On failure only error is replaced, so data loaded earlier stays on screen next to the error.
     */
    data class State(
        val data: UiSchedule = UiSchedule(),
        val error: UiError? = null,
    ) : UiState

    @Deprecated("")
    class DefaultScheduleComponent(
        private val employeeId: Int,
        componentContext: ComponentContext,
        onRoute: (Route) -> Unit
    ) : DefaultScreenMviComponent<Intent, State, Effect, Route>(
        componentContext = componentContext,
        initialState = State(),
        onRoute = onRoute,
    ), ScheduleComponent {

        /**
         * Both fields inject the same use case type; the two loads differ only by the nextMonth
         * argument passed in handleInit.
         */
        private val getScheduleCurrentMonth: GetScheduleUseCase by inject()
        private val getScheduleNextMonth: GetScheduleUseCase by inject()
        private val getNearestVacation: GetNearestVacationUseCase by inject()

        init {
            // With true the callback runs only on the first start, so returning to the screen does
            // not reload it unless ShowScreen is sent.
            lifecycle.doOnStart(true) { handleInit() }
        }

        override fun handleIntent(intent: Intent) {
            when (intent) {
                Intent.ShowScreen -> handleInit()
                Intent.Back -> route(Route.Back)
                // The month is changed only through the page type; both months' days are already
                // in state from handleInit.
                Intent.ClickCurrentMonth -> launch {
                    updateState {
                        it.copy(data = it.data.copy(type = PageType.CURRENT_MONTH))
                    }
                }

                Intent.ClickNextMonth -> launch {
                    updateState {
                        it.copy(data = it.data.copy(type = PageType.NEXT_MONTH))
                    }
                }
            }
        }

        private fun handleInit() {
            launch {
                try {
                    // The three calls run one after another, and state is written once after all
                    // succeed, so a failure in any call leaves every part of data unchanged.
                    val scheduleCurrentMonth = getScheduleCurrentMonth(
                        employeeId = employeeId,
                        nextMonth = false,
                    )
                    val scheduleNextMonth = getScheduleNextMonth(
                        employeeId = employeeId,
                        nextMonth = true,
                    )

                    val vacation = getNearestVacation(employeeId = employeeId)

                    updateState {
                        val newData = it.data.copy(
                            daysOfCurrentMonth = scheduleCurrentMonth.mapToUiScheduleDay(),
                            daysOfNextMonth = scheduleNextMonth.mapToUiScheduleDay(),
                            vacation = vacation,
                        )
                        // Clearing error here removes the message left by an earlier failed load.
                        it.copy(data = newData, error = null)
                    }
                } catch (t: Throwable) {
                    Logger.e("", t)
                    // ensureActive rethrows if this coroutine was cancelled, so no error state is
                    // written for a cancelled load; a CancellationException raised while the
                    // coroutine is still active falls through and is shown as an error.
                    if (t is CancellationException) currentCoroutineContext().ensureActive()
                    updateState { it.copy(error = UiError(description = t.message)) }
                }
            }
        }

        // Pads the days with empty cells before the first and after the last day of the week
        private fun List<ScheduleDay>.mapToUiScheduleDay(): List<UiScheduleDay> {
            // Returning early avoids first() and last() throwing on an empty list.
            if (isEmpty()) return emptyList()
            // For example, 30 days whose first dayOfWeek is 3 and last is 4 give 2 leading cells,
            // 30 day cells and 3 trailing cells, 35 in all, which is five rows of 7.
            val countEmptyCellBegin = first().dayOfWeek - 1
            val countEmptyCellEnd = 7 - last().dayOfWeek
            return buildList {
                repeat(countEmptyCellBegin) { add(UiScheduleDay(isEmptyCell = true)) }
                // Inside buildList, this is the builder, so the receiver label is needed to reach
                // the source day list.
                this.addAll(this@mapToUiScheduleDay.map { UiScheduleDay(it, isEmptyCell = false) })
                repeat(countEmptyCellEnd) { add(UiScheduleDay(isEmptyCell = true)) }
            }
        }
    }
}
