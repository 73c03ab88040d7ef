/*
 * Drives the five-P widget. The state starts as Loading. On every lifecycle resume, and on a
 * refresh intent, handleInit sets Loading again and launches a coroutine. That coroutine loads
 * data through an injected use case and maps it into a Content state of display strings. The
 * onException override turns an exception into Empty when widgetEmptyData holds for it, and into
 * Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch

import kotlin.LazyThreadSafetyMode

import ru.x5.dalnetra.analytics.common.noData.RawDoubleBuilder
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.fiveP.usecase.LoadFivePWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.model.FivePItemUi

internal class DefaultFivePWidgetComponent(
    componentContext: ComponentContext,
) : FivePWidgetComponent,
    DefaultBaseComponent<FivePWidgetIntent, FivePWidgetState, FivePWidgetEffect>(
        componentContext = componentContext,
        initialState = FivePWidgetState.Loading,
    ) {

    /**
     * Resolved lazily from the component's scope on first use. Synchronized initialization means
     * concurrent first accesses share one instance.
     */
    private val loadFivePUseCase: LoadFivePWidgetUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { FivePWidgetState.Empty }
        } else {
            updateState { FivePWidgetState.Error }
        }
    }

    init {
        // Runs on every resume, not only the first, so returning to the screen reloads the widget.
        doOnResume {
            handleInit()
        }
    }

    fun handleInit() {
        updateState { FivePWidgetState.Loading }
        launch {
            val data = loadFivePUseCase.invoke()
            updateState {
                // The percentage is kept unrounded and gets a percent sign appended. Every other
                // field is converted with toUi.
                FivePWidgetState.Content(
                    FivePItemUi(
                        weekNum = data.weekNum.toUi(),
                        metricFivePPct = RawDoubleBuilder(data.metricFivePPct).toUiNotRounded().addPercentageSign().build(),
                        minValue = data.minValue.toUi(),
                        maxValue = data.maxValue.toUi(),
                        mainColor = data.mainColor.toUi(),
                        targetFivePText = data.targetFivePText.toUi(),
                        targetFivePColor = data.targetFivePColor.toUi(),
                        dynamicValuePrevWeekPrc = data.dynamicValuePrevWeekPrc.toUi(),
                        dynamicValuePrevWeekColor = data.dynamicValuePrevWeekColor.toUi(),
                    ),
                )
            }
        }
    }

    override fun handleIntent(intent: FivePWidgetIntent) {
        when (intent) {
            FivePWidgetIntent.RefreshClicked -> handleInit()
        }
    }
}
