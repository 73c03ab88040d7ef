/*
 * Drives an opex forecast widget. On every resume and on each refresh intent it sets Loading, then
 * runs the injected use case in a coroutine and maps the response into a Content state of display
 * strings. onException maps an exception to Empty when widgetEmptyData holds for it, and to Error
 * otherwise. All state changes go through updateState from the base component.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component.OpexTS5Component.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component.OpexTS5Component.State
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume

import kotlinx.coroutines.launch

import ru.x5.dalnetra.analytics.common.isGreaterOrEqualTo
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexForecast.LoadOpexForecastTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

internal class DefaultOpexTS5Component(
    componentContext: ComponentContext
) : DefaultBaseComponent<OpexTS5Component.Intent, OpexTS5Component.State, OpexTS5Component.Effect>(
    componentContext = componentContext,
    initialState = OpexTS5Component.State.Loading
), OpexTS5Component {

    private val loadWidgetUseCase: LoadOpexForecastTS5UseCase by scope.inject()

    init {
        // With isOneTime = false the reload runs on every resume, not only the first, so coming
        // back to the screen fetches fresh data.
        doOnResume(isOneTime = false) {
            handleInit()
        }
    }

    fun handleInit() {
        // Switching to Loading first replaces any earlier Content, Empty or Error while the new
        // request is in flight.
        updateState {
            State.Loading
        }

        launch {
            val response = loadWidgetUseCase()
            updateState {
                // Percent fields go through toUi and money fields through toUiRounded, and each
                // then gets a sign. isAbovePlan is true when colorState is at least 1, so for
                // example 0 gives false.
                State.Content(
                    monthName = response.monthName.toUi(),
                    forecastPct = response.forecastPct.toUi().toPercentageWithSign(),
                    forecastValue = response.forecastValues.toUiRounded().toMoneyWithSign(),
                    planValuesPct = response.planValuesPct.toUi().toPercentageWithSign(),
                    planValues = response.planValues.toUiRounded().toMoneyWithSign(),
                    message = response.message.toUi(),
                    isAbovePlan = response.colorState.isGreaterOrEqualTo(1)
                )
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Refresh reuses the resume path, so it also shows Loading before the new result.
            Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { State.Empty }
        } else {
            updateState { State.Error }
        }
    }
}
