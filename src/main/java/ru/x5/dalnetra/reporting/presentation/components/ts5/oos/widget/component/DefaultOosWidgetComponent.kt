/*
 * Drives the out-of-stock widget by loading data through an injected use case and publishing each
 * outcome as an OosWidgetState inside OosState. Loading starts on every lifecycle resume and on
 * each refresh intent, and both paths go through handleInit. Exceptions passed to onException
 * become Empty or Error, depending on widgetEmptyData.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.oos.widget.usecase.LoadOosUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.oos.widget.model.toUiData

class DefaultOosWidgetComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<OosIntent, OosState, OosEffect>(
    componentContext,
    OosState()
), OosWidgetComponent {

    private val loadOosUseCase: LoadOosUseCase by scope.inject()

    init {
        // Runs on every resume, not just the first, so returning to the screen reloads the data.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    /**
     * Sets Loading before the coroutine starts, so a refresh replaces stale content or an error
     * right away.
     */
    private fun handleInit() {
        updateState { state ->
            state.copy(widgetState = OosWidgetState.Loading)
        }
        launch {
            val oos = loadOosUseCase()
            updateState { state ->
                state.copy(widgetState = OosWidgetState.Content(oos.toUiData()))
            }
        }
    }

    override fun handleIntent(intent: OosIntent) {
        return when (intent) {
            OosIntent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState {
                it.copy(widgetState = OosWidgetState.Empty)
            }
        } else {
            updateState {
                it.copy(widgetState = OosWidgetState.Error)
            }
        }
    }
}
