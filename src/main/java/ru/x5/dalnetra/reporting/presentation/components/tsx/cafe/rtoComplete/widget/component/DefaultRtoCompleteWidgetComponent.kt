/*
 * Drives the widget's display state. On every lifecycle resume, and on each refresh intent,
 * handleInit sets Loading, fetches data through the injected use case and stores the mapped result
 * as Content. onException turns an exception into Empty when widgetEmptyData accepts it, and into
 * Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.cafe.rtoComplete.widget.usecase.LoadRtoCompleteUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model.toUiData

class DefaultRtoCompleteWidgetComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<RtoCompleteIntent, RtoCompleteState, RtoCompleteEffect>(
    componentContext,
    RtoCompleteState()
), RtoCompleteWidgetComponent {

    private val loadRtoCompleteUseCase by scope.inject<LoadRtoCompleteUseCase>()

    init {
        // doOnResume fires on each resume, not only the first, so coming back to the screen
        // reloads the data.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    fun handleInit() {
        // Loading is set before the request starts, so a refresh replaces any earlier Content,
        // Empty or Error at once.
        updateState { state -> state.copy(widgetState = RtoCompleteWidgetState.Loading) }
        launch {
            val response = loadRtoCompleteUseCase.invoke()
            updateState { state ->
                state.copy(widgetState = RtoCompleteWidgetState.Content(response.toUiData()))
            }
        }
    }

    override fun handleIntent(intent: RtoCompleteIntent) {
        when (intent) {
            RtoCompleteIntent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = RtoCompleteWidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = RtoCompleteWidgetState.Error) }
        }
    }
}
