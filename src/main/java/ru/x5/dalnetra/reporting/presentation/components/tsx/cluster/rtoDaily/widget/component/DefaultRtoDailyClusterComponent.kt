/*
 * Drives a daily cluster widget: each time the lifecycle resumes, or a Refresh intent arrives, it
 * marks the widget Loading, runs the load use case in a coroutine, and stores the mapped UI with
 * Success. Exceptions passed to onException switch the widget to Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.cluster.rtoDaily.widget.LoadRtoDailyClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.model.RtoDailyClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.model.toUi

class DefaultRtoDailyClusterComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<RtoDailyClusterComponent.Intent, RtoDailyClusterComponent.State, RtoDailyClusterComponent.Effect>(
    componentContext,
    initialState = RtoDailyClusterComponent.State(ui = RtoDailyClusterUI())
), RtoDailyClusterComponent {
    /**
     * Resolved from scope on first use, so the use case is looked up only when the first load
     * runs.
     */
    private val loadWidgetUseCase: LoadRtoDailyClusterUseCase by lazy { scope.get() }

    init {
        // Registered in init, so loading repeats on every resume, not only the first.
        lifecycle.doOnResume { handleInit() }
    }

    private fun handleInit() {
        // Set before the coroutine starts, so a refresh shows Loading while the previous ui stays
        // in state.
        updateState { state.value.copy(widgetState = WidgetState.Loading) }
        launch {
            val rtoWidget = loadWidgetUseCase()

            updateState { it.copy(ui = rtoWidget.toUi(), widgetState = WidgetState.Success) }
        }
    }

    override fun handleIntent(intent: RtoDailyClusterComponent.Intent) {
        when (intent) {
            RtoDailyClusterComponent.Intent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData decides between the two outcomes; the existing ui is kept in both cases.
        if (exception.widgetEmptyData())
            updateState { it.copy(widgetState = WidgetState.Empty) }
        else
            updateState { it.copy(widgetState = WidgetState.Error) }
    }
}
