/*
 * Drives the cafe traffic widget. Each resume and each refresh click runs handleInit. handleInit
 * shows Loading, cancels any running load, fetches data through the use case and publishes the
 * mapped result as Content. Exceptions passed to onException turn the state into Empty or Error,
 * so a failed load never leaves the widget stuck without a result state.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.cafe.traffic.widget.usecase.LoadCafeTrafficUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.traffic.widget.model.toUiData

internal class DefaultCafeTrafficWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<CafeTrafficIntent, CafeTrafficState, CafeTrafficEffect>(
    componentContext = componentContext,
    initialState = CafeTrafficState(),
), CafeTrafficWidgetComponent {

    /**
     * Supplied from the component's scope through property delegation; each load goes through this
     * use case.
     */
    private val loadCafeTrafficUseCase: LoadCafeTrafficUseCase by scope.inject()

    /**
     * Holds the currently running load so a later handleInit can cancel it; it is null before the
     * first load.
     */
    private var loadJob: Job? = null

    init {
        // Reload the widget data every time the component is resumed
        doOnResume(isOneTime = false) {
            handleInit()
        }
    }

    fun handleInit() {
        // Loading is set before the load starts, so a refresh replaces the old Content or Error at
        // once.
        updateState { state ->
            state.copy(
                widgetState = CafeTrafficWidgetState.Loading
            )
        }
        // Cancelling first means that when a resume and a refresh overlap, only the latest load
        // can write Content, and a slower older result cannot overwrite it.
        loadJob?.cancel()
        loadJob = launch {
            val data = loadCafeTrafficUseCase()
            updateState { state ->
                state.copy(
                    widgetState = CafeTrafficWidgetState.Content(data.toUiData())
                )
            }
        }
    }

    override fun handleIntent(intent: CafeTrafficIntent) {
        when (intent) {
            CafeTrafficIntent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // When widgetEmptyData() is true the exception means there is nothing to show, so the
        // state becomes Empty; every other exception becomes Error.
        if (exception.widgetEmptyData()) {
            updateState {
                it.copy(
                    widgetState = CafeTrafficWidgetState.Empty
                )
            }
        } else {
            updateState {
                it.copy(
                    widgetState = CafeTrafficWidgetState.Error
                )
            }
        }
    }
}
