/*
 * Loads the EBITDAR forecast cluster widget whenever the component resumes and whenever a Refresh
 * intent arrives. Each load sets widgetState to Loading, runs the use case in a coroutine, then
 * stores the mapped UI model with Success. Exceptions handed to onException switch the widget to
 * Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.ebitdarForecast.LoadEbitdarForecastClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.model.EbitdarForecastClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.model.toUi

internal class DefaultEbitdarForecastClusterComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<EbitdarForecastClusterComponent.Intent, EbitdarForecastClusterComponent.State, EbitdarForecastClusterComponent.Effect>(
    componentContext,
    EbitdarForecastClusterComponent.State(EbitdarForecastClusterUI()),
), EbitdarForecastClusterComponent {

    /**
     * Resolved lazily from scope on first access, which is the first handleInit call; SYNCHRONIZED
     * mode makes concurrent first accesses share one instance.
     */
    private val loadWidgetUseCase: LoadEbitdarForecastClusterUseCase by scope.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    init {
        // Runs on every resume, not only the first, so returning to the screen reloads the data.
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {

        // Loading is derived from the current state value rather than the lambda argument
        updateState {
            state.value.copy(widgetState = WidgetState.Loading)
        }

        launch {
            val data = loadWidgetUseCase.invoke()
            // The lambda's argument is the state at completion time, so changes made while loading
            // are kept and only the data and widgetState fields are replaced.
            updateState { prevUiState ->
                prevUiState.copy(ebitdarForecastClusterUI = data.toUi(), widgetState = WidgetState.Success)
            }
        }
    }

    override fun handleIntent(intent: EbitdarForecastClusterComponent.Intent) {
        when (intent) {
            EbitdarForecastClusterComponent.Intent.Refresh -> {
                handleInit()
            }
        }
    }

    /**
     * Only widgetState changes here, so the previously loaded UI model stays in state beneath the
     * Empty or Error view.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = WidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = WidgetState.Error) }
        }
    }
}
