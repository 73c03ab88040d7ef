/*
 * Drives one NPS cluster widget. On each resume or Refresh intent it marks the widget Loading,
 * calls the injected load use case in a coroutine, and stores the mapped UI model with Success.
 * Exceptions passed to onException become Empty or Error, depending on widgetEmptyData, and the
 * last loaded model stays in state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.nps.LoadNpsClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.model.NpsClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.model.toUi

class DefaultNpsClusterComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<NpsClusterComponent.Intent, NpsClusterComponent.State, NpsClusterComponent.Effect>(
    componentContext = componentContext,
    initialState = NpsClusterComponent.State(NpsClusterUI())
), NpsClusterComponent {
    private val loadWidgetUseCase: LoadNpsClusterUseCase by scope.inject()

    init {
        // Reload the widget every time the component is resumed
        doOnResume { handleInit() }
    }

    override fun handleIntent(intent: NpsClusterComponent.Intent) {
        when (intent) {
            NpsClusterComponent.Intent.Refresh -> handleInit()
        }
    }

    /**
     * Shared by resume and Refresh. Copying the state keeps the previous npsClusterUI on screen
     * while the new load runs; only widgetState switches to Loading.
     */
    private fun handleInit() {
        updateState {
            state.value.copy(widgetState = WidgetState.Loading)
        }
        launch {
            val model = loadWidgetUseCase()
            // The model and the Success status are set in one update, so the state never pairs
            // Success with the old model.
            updateState {
                it.copy(
                    npsClusterUI = model.toUi(),
                    widgetState = WidgetState.Success
                )
            }
        }
    }

    /**
     * Exceptions that widgetEmptyData recognises are shown as an empty widget rather than as an
     * error.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = WidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = WidgetState.Error) }
        }
    }

}
