/*
 * Loads widget data each time the lifecycle resumes or a Refresh intent arrives, and publishes it
 * through the shared state. Each load first sets Loading, then reads a feature flag and calls the
 * use case in a coroutine, writing UI data, Success and the flag in one update; failures are
 * mapped to Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsx.cluster.apelsin.widget.usecase.LoadApelsinTSXClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.model.toUi

class DefaultApelsinTSXClusterComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<ApelsinTSXClusterComponent.Intent, ApelsinTSXClusterComponent.State, ApelsinTSXClusterComponent.Effect>(
    componentContext,
    ApelsinTSXClusterComponent.State(ApelsinTSXClusterUI())
),
    ApelsinTSXClusterComponent {

    private val loadWidgetUseCase by inject<LoadApelsinTSXClusterUseCase>()
    private val featureFlags by inject<FeatureFlags>()

    init {
        // With isOneTime = false the load reruns on every resume, not only the first, so coming
        // back to the screen fetches the data again.
        lifecycle.doOnResume(isOneTime = false) {
            handleInit()
        }
    }

    private fun handleInit() {
        updateState {
            state.value.copy(widgetState = WidgetState.Loading)
        }
        launch {
            val hideYtd: Boolean =
                featureFlags.isEnabled(AnalyticsFeatures.HideApelsinYtd, default = true)
            val data = loadWidgetUseCase()
            // One update carries data, Success and the flag together, so the state never shows new
            // data with a stale flag or status.
            updateState { prevUiState ->
                prevUiState.copy(ui = data.toUi(), widgetState = WidgetState.Success, hideYtd = hideYtd)
            }
        }
    }

    override fun handleIntent(intent: ApelsinTSXClusterComponent.Intent) = when (intent) {
        ApelsinTSXClusterComponent.Intent.Refresh -> handleInit()
    }

    override fun onException(exception: Exception) {
        // Failures caused by empty data get their own Empty state instead of the generic Error.
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = WidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = WidgetState.Error) }
        }
    }
}
