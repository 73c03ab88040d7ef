/*
 * Drives the widget's loading cycle. It starts in Loading, and both each lifecycle resume and a
 * refresh click run the same load, which shows Loading, calls the use case and maps its result
 * into Success. Exceptions handed to onException become Empty or Error instead.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.cafe.frontMargin.widget.usecase.LoadCafeFrontMarginUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component.CafeFrontMarginWidgetComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component.CafeFrontMarginWidgetComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component.CafeFrontMarginWidgetComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model.toUI

class DefaultCafeFrontMarginWidgetComponent(
    componentContext: ComponentContext,
) : CafeFrontMarginWidgetComponent, DefaultBaseComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State.Loading,
) {

    /**
     * Resolved from the component's scope rather than passed in through the constructor.
     */
    val loadUseCase: LoadCafeFrontMarginUseCase by scope.inject()

    init {
        // Reload the widget data every time the component is resumed
        lifecycle.doOnResume { handleInit() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.RefreshClicked -> handleInit()
        }
    }

    /**
     * Loading is set before the launch so that a repeated load replaces any earlier Success, Empty
     * or Error screen while the new request runs.
     */
    fun handleInit() {
        updateState {
            State.Loading
        }

        launch {
            val result = loadUseCase.invoke()
            updateState {
                State.Success(
                    ui = result.toUI()
                )
            }
        }
    }

    /**
     * Failures recognised by widgetEmptyData show the empty placeholder; every other exception
     * shows the error state.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { State.Empty }
        } else {
            updateState { State.Error }
        }
    }
}
