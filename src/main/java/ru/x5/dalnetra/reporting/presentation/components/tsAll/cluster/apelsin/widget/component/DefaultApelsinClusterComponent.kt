/*
 * Loads the Apelsin cluster widget data and publishes it as State. Every lifecycle resume and
 * every Refresh intent go through handleInit. handleInit sets Loading, then in a coroutine reads
 * the HideApelsinYtd flag and calls the use case before writing Success with the mapped UI.
 * onException maps a failure to either the Empty or the Error widget state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.AnalyticsFeatures
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.apelsin.widget.LoadApelsinClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.model.ApelsinClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.model.toUi

class DefaultApelsinClusterComponent(
    componentContext: ComponentContext,
) : ApelsinClusterComponent,
    DefaultBaseComponent<ApelsinClusterComponent.Intent, ApelsinClusterComponent.State, ApelsinClusterComponent.Effect>(
        componentContext,
        ApelsinClusterComponent.State(ui = ApelsinClusterUI()),
    ) {

    private val loadWidgetUseCase: LoadApelsinClusterUseCase by scope.inject()
    private val featureFlags: FeatureFlags by scope.inject()

    init {
        // isOneTime = false makes the load run on every resume, not only the first, so returning
        // to the screen fetches fresh data.
        lifecycle.doOnResume(isOneTime = false) {
            handleInit()
        }
    }

    private fun handleInit() {
        updateState { state.value.copy(widgetState = WidgetState.Loading) }
        launch {
            // The flag is read inside the coroutine before loading, so each load uses its current
            // value.
            val hideYtd = featureFlags.isEnabled(AnalyticsFeatures.HideApelsinYtd, true)
            val data = loadWidgetUseCase()
            // Copying from it keeps every State field except the three set here.
            updateState {
                it.copy(
                    ui = data.toUi(),
                    widgetState = WidgetState.Success,
                    hideYtd = hideYtd,
                )
            }
        }
    }

    override fun handleIntent(intent: ApelsinClusterComponent.Intent) {
        when (intent) {
            ApelsinClusterComponent.Intent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData decides whether the exception means there is no data, which is shown as
        // Empty rather than Error.
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = WidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = WidgetState.Error) }
        }
    }
}
