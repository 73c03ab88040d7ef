/*
 * Each resume or refresh click sets Loading, then loads data in a coroutine and shows it as
 * Content; onException maps exceptions to Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.cafe.losses.widget.usecase.LoadCafeLossesUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.losses.widget.model.toUiData

class DefaultCafeLossesWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<CafeLossesIntent, CafeLossesState, CafeLossesEffect>(
    componentContext,
    CafeLossesState(),
), CafeLossesWidgetComponent {

    /**
     * Resolved from scope on first use, not at construction; the synchronized lazy resolves it
     * once across threads.
     */
    private val loadCafeLossesUseCase by lazy<LoadCafeLossesUseCase>(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get()
    }

    init {
        // Reload the widget data each time the component is resumed
        lifecycle.doOnResume { handleInit() }
    }

    private fun handleInit() {
        // Loading comes first so old content or an error is cleared before the reload.
        updateState { it.copy(widgetState = CafeLossesWidgetState.Loading) }
        launch {
            val result = loadCafeLossesUseCase()
            // Every returned result becomes Content; Empty and Error are set only in onException.
            updateState { it.copy(widgetState = CafeLossesWidgetState.Content(result.toUiData())) }
        }
    }

    override fun handleIntent(intent: CafeLossesIntent) {
        when (intent) {
            // Refresh takes the same path as a resume.
            CafeLossesIntent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        when {
            // Exceptions passing widgetEmptyData show Empty; all others show Error.
            exception.widgetEmptyData() -> updateState { it.copy(widgetState = CafeLossesWidgetState.Empty) }
            else -> updateState { it.copy(widgetState = CafeLossesWidgetState.Error) }
        }
    }
}
