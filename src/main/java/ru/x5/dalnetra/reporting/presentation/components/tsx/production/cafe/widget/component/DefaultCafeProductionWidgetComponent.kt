/*
 * Loads cafe production data and turns it into widget state, starting from Loading. Every resume
 * and every refresh intent goes through handleInit, which sets Loading and then launches the use
 * case, replacing the state with Success when it returns. Exceptions that reach onException end up
 * as Empty or Error, depending on widgetEmptyData.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume

import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.production.cafe.widget.usecase.LoadCafeProductionUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.toUI

class DefaultCafeProductionWidgetComponent(
    componentContext: ComponentContext,
) : CafeProductionWidgetComponent,
    DefaultBaseComponent<
        CafeProductionWidgetComponent.Intent,
        CafeProductionWidgetComponent.State,
        CafeProductionWidgetComponent.Effect
        >(componentContext, CafeProductionWidgetComponent.State.Loading) {

    // The use case comes from the component's scope through a delegate, not from the constructor.
    val loadUseCase: LoadCafeProductionUseCase by scope.inject()

    override fun handleIntent(intent: CafeProductionWidgetComponent.Intent) {
        when (intent) {
            // A refresh takes the same path as a resume, so the widget goes back to Loading before
            // new data arrives.
            CafeProductionWidgetComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    init {
        // Reload the widget data every time the component is resumed
        doOnResume(isOneTime = false) {
            handleInit()
        }
    }

    fun handleInit() {
        // Loading is set at once, even over an earlier Success or Error, so the old content is not
        // shown during the reload.
        updateState { CafeProductionWidgetComponent.State.Loading }

        launch {
            val data = loadUseCase()
            // If loads overlap, each one writes Success when it finishes, so the last one to
            // complete sets the state.
            updateState { CafeProductionWidgetComponent.State.Success(data.toUI()) }
        }
    }

    override fun onException(exception: Exception) {
        // Exceptions that widgetEmptyData recognises mean there is nothing to show; any other
        // exception becomes Error.
        if (exception.widgetEmptyData()){
            updateState { CafeProductionWidgetComponent.State.Empty }
        } else {
            updateState { CafeProductionWidgetComponent.State.Error }
        }
    }
}
