/*
 * Loads a turnover forecast widget and tracks its screen state. Each lifecycle resume and each
 * RefreshClicked intent run the same reload: it sets Loading, calls the use case in a coroutine
 * and maps the response into Content. Exceptions go to onException, which shows Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.rtoForecastTS5.usecase.LoadRtoForecastWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultRtoForecastTS5Component(componentContext: ComponentContext) : RtoForecastTS5Component, DefaultBaseComponent<RtoForecastTS5Component.Intent, RtoForecastTS5Component.State, RtoForecastTS5Component.Effect>(componentContext, RtoForecastTS5Component.State.Loading) {
    private val loadWidgetUseCase: LoadRtoForecastWidgetUseCase by scope.inject()

    init {
        // Registered on resume rather than run once, so the widget reloads every time the
        // component returns to the foreground, not only on creation.
        doOnResume { handleInit() }
    }

    override fun handleIntent(intent: RtoForecastTS5Component.Intent) = when (intent) {
        RtoForecastTS5Component.Intent.RefreshClicked -> handleInit()
    }

    override fun onException(exception: Exception) {
        // Separates a no-data failure, judged by widgetEmptyData(), from any other exception; only
        // that case shows Empty, everything else shows Error.
        if (exception.widgetEmptyData()) updateState { RtoForecastTS5Component.State.Empty } else updateState { RtoForecastTS5Component.State.Error }
    }

    private fun handleInit() {
        // Set before launching so a refresh replaces any earlier Content or Error with Loading
        // while the new request runs.
        updateState { RtoForecastTS5Component.State.Loading }
        launch {
            val response = loadWidgetUseCase.invoke()
            updateState {
                // Names differ from the response: percentPredict takes
                // turnoverMotivationPlanPercent and goalSum takes motivationPlanRub, while dayDt
                // is converted with toUi().
                RtoForecastTS5Component.State.Content(
                    dayDt = response.dayDt.toUi(),
                    percentPredict = response.turnoverMotivationPlanPercent,
                    predictSum = response.turnoverForecastRub,
                    goalSum = response.motivationPlanRub,
                    factSum = response.turnoverRub,
                    factPercentage = response.turnoverPercent
                )
            }
        }
    }

}
