/*
 * Drives a losses-cluster widget: each lifecycle resume and each Refresh intent mark the widget
 * Loading, fetch data through the injected use case in a coroutine, and store the mapped UI model
 * with Success. Exceptions passed to onException become Empty when widgetEmptyData says so,
 * otherwise Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.losses.LoadLossesClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.model.LossesClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.model.toUi

public class DefaultLossesClusterComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<LossesClusterComponent.Intent, LossesClusterComponent.State, LossesClusterComponent.Effect>(
    componentContext = componentContext,
    initialState = LossesClusterComponent.State(
        lossesClusterUI = LossesClusterUI()
    )
), LossesClusterComponent {

    /**
     * Resolved through the component scope's inject delegate rather than the constructor, so
     * callers pass only the ComponentContext.
     */
    private val loadWidgetUseCase: LoadLossesClusterUseCase by scope.inject()

    init {
        // Reload the widget every time the component is resumed
        lifecycle.doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Loading is set before the coroutine starts, so a resume or Refresh while data is shown
        // switches the widget back to Loading until the new load finishes.
        updateState { state.value.copy(widgetState = WidgetState.Loading) }
        launch {
            val data = loadWidgetUseCase()
            // The UI model is replaced only after the use case returns; if it throws, this update
            // is skipped and the state stays Loading unless onException changes it.
            updateState { prevUiState ->
                prevUiState.copy(
                    lossesClusterUI = data.toUi(),
                    widgetState = WidgetState.Success
                )
            }
        }
    }

    override fun onException(exception: Exception) {
        // An exception recognised as empty data shows the Empty state rather than Error.
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = WidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = WidgetState.Error) }
        }
    }

    override fun handleIntent(intent: LossesClusterComponent.Intent) {
        when (intent) {
            // Refresh reuses the resume path, so a manual reload and a return to the screen behave
            // the same.
            LossesClusterComponent.Intent.Refresh -> {
                handleInit()
            }
        }
    }
}
