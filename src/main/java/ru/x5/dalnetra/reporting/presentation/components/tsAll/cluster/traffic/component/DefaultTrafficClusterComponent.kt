/*
 * Loads traffic cluster data and exposes it as widget state, starting from an empty
 * TrafficClusterUI. Each lifecycle resume and each Refresh intent call handleInit. handleInit sets
 * Loading, runs the use case in a coroutine, then stores the converted UI together with Success.
 * onException turns a failure into Empty or Error status.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.traffic.LoadTrafficClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component.TrafficClusterComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component.TrafficClusterComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component.TrafficClusterComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.model.TrafficClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.model.toUi

class DefaultTrafficClusterComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(componentContext, State(TrafficClusterUI())),
    TrafficClusterComponent {


    /**
     * Resolved from scope on first access rather than during construction.
     */
    private val loadWidgetUseCase: LoadTrafficClusterUseCase by lazy { scope.get() }


    init {
        // isOneTime = false makes the load run again on every resume, not only the first.
        doOnResume(isOneTime = false) { handleInit() }
    }

    fun handleInit() {
        // Loading is set before the coroutine starts, so the widget shows it while the use case
        // runs. The previous ui is kept until new data arrives.
        updateState { state.value.copy(widgetState = WidgetState.Loading) }
        launch {
            val domain = loadWidgetUseCase()

            // Both the new ui and Success are written in one update, and only after the use case
            // returns. A thrown exception skips this step.
            updateState {
                it.copy(
                    ui = domain.toUi(),
                    widgetState = WidgetState.Success
                )
            }
        }
    }

	override fun handleIntent(intent: Intent) = when (intent) {
		is Intent.Refresh -> handleInit()
	}

	override fun onException(exception: Exception) {
        // Exceptions that widgetEmptyData recognises become Empty status. Every other exception
        // becomes Error, and the current ui is left unchanged.
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = WidgetState.Empty) }
        } else
            updateState { it.copy(widgetState = WidgetState.Error) }
    }
}
