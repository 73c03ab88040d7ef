/*
 * Drives the performance widget's state. It starts in Loading. Each time the lifecycle resumes, or
 * a refresh intent arrives, it sets Loading again, runs the load use case in a coroutine and maps
 * the result into a Content state with formatted values. An exception passed to onException
 * becomes EmptyData or Error, depending on widgetEmptyData. State changes go through updateState.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.RawDoubleBuilder
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts4.performance.widget.usecase.LoadPerformanceWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultPerformanceWidgetComponent(
    componentContext: ComponentContext
) :
    DefaultBaseComponent<PerformanceWidgetComponent.Intent, PerformanceWidgetComponent.State, PerformanceWidgetComponent.Effect>(
        componentContext = componentContext,
        initialState = PerformanceWidgetComponent.State.Loading
    ),
    PerformanceWidgetComponent {

    private val loadPerformanceWeekUseCase: LoadPerformanceWidgetUseCase by scope.inject()

    init {
        // Reloads on every resume, not only the first one, so returning to the screen fetches the
        // figures again.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Resets to Loading before the request, so a refresh after Content or Error shows progress
        // again.
        updateState { PerformanceWidgetComponent.State.Loading }
        launch {

            // If this call throws, the Content update below is skipped.
            val data = loadPerformanceWeekUseCase()
            updateState {
                // The percentage fields get a percent sign after rounding, while fact and plan are
                // only rounded.
                PerformanceWidgetComponent.State.Content(
                    numberWeek = data.numberWeek.toUi(),
                    retHhPrc = RawDoubleBuilder(data.retHhPrc).toUiRounded().addPercentageSign().build(),
                    retHhFact = data.retHhFact.toUiRounded(),
                    retHhPlan = data.retHhPlan.toUiRounded(),
                    deltaPrevWeekPrc = RawDoubleBuilder(data.deltaPrevWeekPrc).toUiRounded().addPercentageSign().build(),
                    deltaColor = data.deltaColor.toUi(),
                    primaryColor = data.primaryColor.toUi(),
                    factPlanDeltaFormat = data.factPlanDeltaFormat.toUi()
                )
            }
        }
    }


    override fun handleIntent(intent: PerformanceWidgetComponent.Intent) {
        when (intent) {
            PerformanceWidgetComponent.Intent.RefreshClicked -> {
                // Refresh reuses the same path as resume.
                handleInit()
            }
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData decides whether a failure means there is no data rather than a real
        // error.
        if (exception.widgetEmptyData()) {
            updateState { PerformanceWidgetComponent.State.EmptyData }
        } else {
            updateState { PerformanceWidgetComponent.State.Error }
        }
    }
}
