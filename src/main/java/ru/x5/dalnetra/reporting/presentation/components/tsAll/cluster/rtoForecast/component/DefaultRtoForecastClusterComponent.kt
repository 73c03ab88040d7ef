/*
 * Drives the forecast cluster widget. It reloads on every lifecycle resume and on a Refresh
 * intent, first setting Loading and then, once the use case returns, setting Success together with
 * the mapped UI model. Failures go through onException, which sets Empty or Error. The state
 * starts with a default UI model and Loading.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.cluster.rtoForecast.LoadRtoForecastClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.model.RtoForecastClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.model.toUi

internal class DefaultRtoForecastClusterComponent(
    componentContext: ComponentContext,
    private val isTsx: Boolean = false,
) : DefaultBaseComponent<RtoForecastClusterComponent.Intent, RtoForecastClusterComponent.State, RtoForecastClusterComponent.Effect>(
    componentContext = componentContext,
    initialState = RtoForecastClusterComponent.State(
        rtoForecastClusterUI = RtoForecastClusterUI()
    )
), RtoForecastClusterComponent {

    /**
     * Resolved lazily from the component's scope the first time it is used.
     */
    private val loadWidgetUseCase: LoadRtoForecastClusterUseCase by scope.inject()

    init {
        // Because isOneTime is false, the callback stays subscribed and every resume starts
        // another load.
        val isOneTime = false
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onResume() {
                if (isOneTime) {
                    lifecycle.unsubscribe(this)
                }
                handleInit()
            }
        })
    }

    override fun handleIntent(intent: RtoForecastClusterComponent.Intent) {
        return when (intent) {
            RtoForecastClusterComponent.Intent.Refresh -> handleInit()
        }
    }

    fun handleInit() {
        updateState {
            state.value.copy(
                widgetState = WidgetState.Loading
            )
        }
        // Success and the new UI model are written in one update, only after the use case returns.
        launch {
            val data = loadWidgetUseCase(isTsx = isTsx)
            updateState {
                it.copy(
                    rtoForecastClusterUI = data.toUi(),
                    widgetState = WidgetState.Success
                )
            }
        }
    }

    /**
     * The state becomes Empty when widgetEmptyData accepts the exception and Error otherwise.
     * Either way, the last UI model is kept.
     */
    override fun onException(exception: Exception) {
        when {
            exception.widgetEmptyData() -> updateState { it.copy(widgetState = WidgetState.Empty) }
            else -> updateState { it.copy(widgetState = WidgetState.Error) }
        }
    }
}
