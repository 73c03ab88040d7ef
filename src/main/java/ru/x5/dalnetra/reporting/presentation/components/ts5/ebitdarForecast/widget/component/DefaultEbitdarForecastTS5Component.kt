/*
 * Loads the TS5 EBITDAR forecast widget and exposes it as a Loading, Content, Empty or Error
 * state. Every lifecycle resume and every RefreshClicked intent runs handleInit, which shows
 * Loading first and then launches the use case. A successful response is mapped to widget UI and
 * published as Content. Exceptions from that call go to onException, which turns them into Empty
 * or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.widgetForecast.LoadEbitdarForecastTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.mapper.toWidgetUi

class DefaultEbitdarForecastTS5Component(
    componentContext: ComponentContext
) : DefaultBaseComponent<EbitdarForecastTS5Component.Intent, EbitdarForecastTS5Component.State, EbitdarForecastTS5Component.Effect>(
    componentContext,
    EbitdarForecastTS5Component.State.Loading
), EbitdarForecastTS5Component {

    /**
     * The use case is resolved from the scope once, on first access, so merely building the
     * component never touches the scope.
     */
    private val loadWidgetUseCase: LoadEbitdarForecastTS5UseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    init {
        // With false the callback is not one-time, so returning to the screen reloads the data
        // each time.
        lifecycle.doOnResume(false) {
            handleInit()
        }
    }

    fun handleInit() {
        // Loading is set before launching so a refresh after Content, Empty or Error first shows
        // the spinner.
        updateState { EbitdarForecastTS5Component.State.Loading }
        // Failures are handled in onException
        launch {
            val response = loadWidgetUseCase()
            updateState {
                EbitdarForecastTS5Component.State.Content(
                    data = response.toWidgetUi()
                )
            }
        }
    }

    override fun handleIntent(intent: EbitdarForecastTS5Component.Intent) {
        when (intent) {
            EbitdarForecastTS5Component.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Only exceptions that widgetEmptyData recognises become Empty; any other failure becomes
        // Error.
        if (exception.widgetEmptyData()) {
            updateState { EbitdarForecastTS5Component.State.Empty }
        } else {
            updateState { EbitdarForecastTS5Component.State.Error }
        }
    }
}
