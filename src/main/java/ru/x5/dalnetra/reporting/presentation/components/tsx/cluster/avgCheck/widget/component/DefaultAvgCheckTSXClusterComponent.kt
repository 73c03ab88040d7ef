/*
 * Loads and shows the average-check cluster widget. Each resume or Refresh intent sets widgetState
 * to Loading, then runs the load use case in a coroutine and stores the mapped result with
 * Success. onException turns an exception into Empty or Error. State starts from a default
 * AvgCheckClusterUI until the first load succeeds.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.cluster.avgCheck.widget.usecase.LoadAvgCheckClusterUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component.AvgCheckTSXClusterComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component.AvgCheckTSXClusterComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.component.AvgCheckTSXClusterComponent.State
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.model.AvgCheckClusterUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.avgCheck.widget.model.toUi

/**
 * Со стороны Decompose компонент, который отвечает за отображение данных по AvgCheck.
 * @property loadWidgetUseCase - usecase, который отвечает за загрузку данных виджета.
 */
class DefaultAvgCheckTSXClusterComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext, initialState = State(
        avgCheckClusterUI = AvgCheckClusterUI()
    )
), AvgCheckTSXClusterComponent {

    /**
     * Taken from scope only on first access, so no lookup happens until the first load.
     */
    private val loadWidgetUseCase: LoadAvgCheckClusterUseCase by lazy {
        scope.get()
    }

    init {
        // Runs on every resume, not only the first, so returning to the screen reloads the widget.
        doOnResume {
            handleInit()
        }
    }

    /**
     * Метод для инициализации виджета.
     * Вызывается при возобновлении компонента и при обновлении.
     */
    fun handleInit() {
        // Only widgetState changes here; the previous avgCheckClusterUI stays visible while
        // loading.
        updateState { state.value.copy(widgetState = WidgetState.Loading) }

        launch {
            // If this call throws, the update below is skipped and the mapped data is not stored.
            val data = loadWidgetUseCase()
            updateState {
                it.copy(
                    avgCheckClusterUI = data.toUi(),
                    widgetState = WidgetState.Success,
                )
            }
        }
    }

    /**
     * Обработка событий UI.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {

            // Refresh takes the same path as resume, so both show Loading and then reload.
            Intent.Refresh -> handleInit()
        }
    }

    /**
     * Обработка ошибок при загрузке данных.
     */
    override fun onException(exception: Exception)  {
        // The result of widgetEmptyData picks Empty or Error; the last loaded avgCheckClusterUI is
        // kept in both cases.
        if (exception.widgetEmptyData()) {
            updateState { it.copy(widgetState = WidgetState.Empty) }
        } else {
            updateState { it.copy(widgetState = WidgetState.Error) }
        }
    }

}
