/*
 * Loads the write-off widget's figures through an injected use case and turns them into UI state.
 * Both lifecycle resume and the Refresh intent go through handleInit, which sets Loading and then
 * Content. Exceptions passed to onException switch the state to Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.writeOff.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.writeoffWidget.widget.LoadWriteOffUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

/**
 * Компонент контента виджета списаний.
 */
class WidgetWriteOffComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<WidgetWriteOffUiIntent, WidgetWriteOffUiState, WidgetWriteOffUiEffect>(
    componentContext,
    WidgetWriteOffUiState.Loading,
) {

    private val loadDataUseCase: LoadWriteOffUseCase by scope.inject()

    init {
        // This runs on every resume, not only the first, so returning to the screen reloads the
        // data.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    fun handleInit() {
        // Resetting to Loading first means a reload after Content or Error shows progress again.
        updateState { WidgetWriteOffUiState.Loading }
        launch {
            val data = loadDataUseCase()
            updateState {
                // Write-offs count as normal only when deltaRatio is negative: -0.5 gives true,
                // while zero or null gives false.
                WidgetWriteOffUiState.Content(
                    monthTitle = data.monthTitle.toUi(),
                    percentWriteOff = data.writeOffRatio.toUi().toPercentageWithSign(),
                    valueWriteOff = data.writeOffCurrentMonth.toUi().toMoneyWithSign(),
                    deltaWriteOff = data.deltaRatio.toUi().toPercentageWithSign(),
                    isWriteOffsNormal = data.deltaRatio?.let { it < 0 } ?: false,
                )
            }
        }
    }

    override fun handleIntent(intent: WidgetWriteOffUiIntent) {
        when (intent) {
            WidgetWriteOffUiIntent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // The widgetEmptyData check on the exception decides whether an Empty or an Error state is
        // shown.
        if (exception.widgetEmptyData()) updateState { WidgetWriteOffUiState.Empty }
        else updateState { WidgetWriteOffUiState.Error }
    }
}
