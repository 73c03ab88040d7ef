/*
 * Drives a daily plan-versus-sales widget. Each resume or Refresh intent resets the state to
 * Loading, then loads figures in a coroutine and publishes a Content state with formatted money
 * and percentage values. Exceptions passed to onException become Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoDaily.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import org.koin.core.component.inject
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.rtoDaily.widget.usecase.LoadRtoDailyUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultRtoDailyWidgetComponent(
    componentContext: ComponentContext
): DefaultBaseComponent<RtoDailyWidgetComponent.Intent, RtoDailyWidgetComponent.State, RtoDailyWidgetComponent.Effect>(
    componentContext = componentContext,
    initialState = RtoDailyWidgetComponent.State.Loading
), RtoDailyWidgetComponent {

    private val loadRtoDailyUseCase: LoadRtoDailyUseCase by inject()

    init {
        // Runs on every resume, not just the first, so the widget reloads whenever it returns to
        // the foreground.
        doOnResume {
            handleInit()
        }
    }



    private fun handleInit() {
        // Resetting to Loading first means a Refresh hides the old content until the new data
        // arrives.
        updateState { RtoDailyWidgetComponent.State.Loading }

        launch {
            // A null plan or sales counts as 0; for example, plan 100 with sales 40 gives
            // remainder 60, and sales 120 give -20.
            loadRtoDailyUseCase.invoke().let { response ->
                val remainder = (response.plan ?: 0) - (response.salesToday ?: 0)
                // Plan counts as completed once sales reach or exceed it
                val overArchive = if (0 < remainder) 0 else 1
                // Once the plan is completed, both left values are forced to "0", so an overshoot
                // never shows as negative. Otherwise percentLeft is 100 minus planImplementation,
                // so 40 gives 60.
                updateState {
                    RtoDailyWidgetComponent.State.Content(
                        salesTodayMoney = response.salesToday.toUi().toMoneyWithSign(),
                        planMoney = response.plan.toUi().toMoneyWithSign(),
                        moneyLeft = if (overArchive == 1) "0".toMoneyWithSign() else (remainder).toUi().toMoneyWithSign(),
                        percentLeft = if (overArchive == 1) "0".toPercentageWithSign() else (100-(response.planImplementation ?: 0)).toUi().toPercentageWithSign(),
                        planCompleted = overArchive == 1,
                    )
                }
            }
        }
    }

    override fun handleIntent(intent: RtoDailyWidgetComponent.Intent) {
        when (intent) {
            RtoDailyWidgetComponent.Intent.Refresh -> handleInit()
        }
    }

    /**
     * Exceptions recognised by widgetEmptyData show the empty state; any other exception shows the
     * error state.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { RtoDailyWidgetComponent.State.Empty }
        } else {
            updateState { RtoDailyWidgetComponent.State.Error }
        }
    }
}
