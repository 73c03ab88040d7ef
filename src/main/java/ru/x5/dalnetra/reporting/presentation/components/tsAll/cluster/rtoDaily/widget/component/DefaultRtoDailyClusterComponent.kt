/*
 * Drives the daily cluster widget. Each time the lifecycle resumes, or a Refresh intent arrives,
 * it marks the widget as loading, fetches data through the injected use case in a coroutine, and
 * stores the mapped UI with a success state. Exceptions passed to onException set the widget state
 * to Empty or Error depending on widgetEmptyData, while the last UI data stays in the state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoDaily.widget.LoadRtoDailyClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.model.RtoDailyClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.model.toUi

class DefaultRtoDailyClusterComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<RtoDailyClusterComponent.Intent, RtoDailyClusterComponent.State, RtoDailyClusterComponent.Effect>(
    componentContext,
    RtoDailyClusterComponent.State(RtoDailyClusterUI())
), RtoDailyClusterComponent {

    private val loadWidgetUseCase: LoadRtoDailyClusterUseCase by scope.inject()

    init {
        // Runs on every resume, not only the first, so returning to the screen reloads the data.
        lifecycle.doOnResume { handleInit() }
    }

    private fun handleInit() {
        // Only the widget state changes here, so previously loaded data stays in the state during
        // a reload.
        updateState { state.value.copy(widgetState = WidgetState.Loading) }
        launch {
            val data = loadWidgetUseCase()
            updateState { prevUiState -> prevUiState.copy(ui = data.toUi(), widgetState = WidgetState.Success) }
        }
    }


    override fun handleIntent(intent: RtoDailyClusterComponent.Intent) {
        when (intent) {
            RtoDailyClusterComponent.Intent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData())
            updateState { it.copy(widgetState = WidgetState.Empty) }
        else
            updateState { it.copy(widgetState = WidgetState.Error) }


    }
}
