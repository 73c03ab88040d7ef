/*
 * Keeps a widget's UI data and its loading status, filling them through an injected use case. On
 * every resume, and on each Refresh intent, handleInit sets Loading and then launches a coroutine
 * that calls the use case and stores the mapped result with Success. onException turns an
 * exception into Empty when widgetEmptyData() is true for it, otherwise into Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.component.EbitdarPrevClusterComponent.Intent
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarPrev.widget.usecase.LoadEbitdarPrevClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model.toUi

class DefaultEbitdarPrevClusterComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<EbitdarPrevClusterComponent.Intent, EbitdarPrevClusterComponent.State, EbitdarPrevClusterComponent.Effect>(
    componentContext, EbitdarPrevClusterComponent.State(EbitdarPrevClusterUI())
), EbitdarPrevClusterComponent {

    /**
     * Resolved through the component's scope by delegation, so the use case is looked up when
     * handleInit first reads it rather than at construction.
     */
    private val loadWidgetUseCase: LoadEbitdarPrevClusterUseCase by scope.inject()

    init {
        // Reload the widget every time the component is resumed
        doOnResume { handleInit() }
    }

    private fun handleInit() {
        // Loading is set before the coroutine starts, so a refresh hides the previous Success,
        // Empty or Error status while the new load runs.
        updateState { state.value.copy(widgetState = WidgetState.Loading) }
        launch {
            val data = loadWidgetUseCase()
            // The UI data and Success are written in one copy of the latest state, so no state
            // ever pairs new data with the old status.
            updateState { prevUiState -> prevUiState.copy(ebitdarPrevClusterUI = data.toUi(), widgetState = WidgetState.Success) }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // Refresh reuses the resume path, giving the same Loading-then-Success sequence.
            Intent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData())
            updateState { it.copy(widgetState = WidgetState.Empty) }
        else
            updateState { it.copy(widgetState = WidgetState.Error) }
    }
}
