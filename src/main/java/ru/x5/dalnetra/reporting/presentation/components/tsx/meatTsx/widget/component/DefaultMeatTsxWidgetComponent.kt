/*
 * Drives the meat widget's screen state. Each resume of the lifecycle, and each refresh intent,
 * sets Loading, then runs the load use case in a coroutine and maps the returned model into
 * Success. onException turns an exception into Empty when widgetEmptyData reports true for it,
 * otherwise into Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.model.MeatTsxModel
import ru.x5.dalnetra.reporting.domain.tsx.meatTsx.widget.usecase.LoadMeatTsxWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component.MeatTsxWidgetComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component.MeatTsxWidgetComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component.MeatTsxWidgetComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.mapper.toUI

class DefaultMeatTsxWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext,
    State.Loading,
), MeatTsxWidgetComponent {

    // Use case загрузки данных виджета
    val loadUseCase: LoadMeatTsxWidgetUseCase by scope.inject()

    init {
        // Loading on every resume, not just once at creation, makes the widget reload whenever it
        // comes back to the foreground.
        doOnResume { handleInit() }
    }

    fun handleInit() {
        // Resetting to Loading first makes a reload from Success, Empty or Error show progress
        // again instead of stale content.
        updateState { State.Loading }
        launch {
            val data: MeatTsxModel = loadUseCase()
            updateState { State.Success(ui = data.toUI()) }
        }
    }

    override fun onException(exception: Exception) {
        // Empty data is reported through an exception, so it is split from real failures here.
        if (exception.widgetEmptyData()) {
            updateState { State.Empty }
        } else {
            updateState { State.Error }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Refresh reuses the same load path as resume.
            Intent.RefreshClicked -> handleInit()
        }
    }
}
