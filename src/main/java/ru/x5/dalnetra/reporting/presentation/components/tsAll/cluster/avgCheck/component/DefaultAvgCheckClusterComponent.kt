/*
 * Loads the average-check cluster data through an injected use case and maps it into the
 * component's state, while tracking the widget as Loading, Success, Empty or Error. A load starts
 * on every resume and on each Refresh intent, and both paths go through handleInit. The
 * onException override turns a failure into Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.avgCheck.LoadAvgCheckClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.model.AvgCheckClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.model.toUi

class DefaultAvgCheckClusterComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<
    AvgCheckClusterComponent.Intent,
    AvgCheckClusterComponent.State,
    AvgCheckClusterComponent.Effect,
    >(
    componentContext = componentContext,
    initialState = AvgCheckClusterComponent.State(AvgCheckClusterUI()),
), AvgCheckClusterComponent {

    private val loadWidgetUseCase: LoadAvgCheckClusterUseCase by scope.inject()

    init {
        // This runs on every resume, not only the first, so coming back to the screen reloads the
        // data.
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Loading is set before the coroutine starts, so the view shows progress while the use
        // case runs.
        updateState {
            state.value.copy(
                widgetState = WidgetState.Loading,
            )
        }
        launch {
            val data = loadWidgetUseCase()
            // This builds from the previous state passed to the lambda and sets Success only after
            // toUi has mapped the loaded data.
            updateState { prevUiState ->
                prevUiState.copy(avgCheckClusterUI = data.toUi(), widgetState = WidgetState.Success)
            }
        }
    }

    override fun handleIntent(intent: AvgCheckClusterComponent.Intent) {
        when (intent) {
            AvgCheckClusterComponent.Intent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // When widgetEmptyData reports that the exception means no data, the widget shows Empty.
        // Any other exception shows Error.
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = WidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = WidgetState.Error) }
        }
    }
}
