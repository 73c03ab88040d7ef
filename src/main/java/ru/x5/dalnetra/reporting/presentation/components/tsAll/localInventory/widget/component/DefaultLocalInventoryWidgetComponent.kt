/*
 * Loads the local inventory figures and turns them into widget state, each time the lifecycle
 * resumes or the user taps refresh. handleInit first sets Loading, then calls the use case in a
 * coroutine and writes Content with the formatted ratio, the previous-month ratio and the period.
 * onException sets Empty or Error, depending on the kind of exception.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.localInventory.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.analytics.common.noData.RawIntBuilder
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsAll.localInventory.widget.usecase.LoadLocalInventoryUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultLocalInventoryWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<LocalInventoryIntent, LocalInventoryState, LocalInventoryEffect>(
    componentContext = componentContext,
    initialState = LocalInventoryState()
), LocalInventoryWidgetComponent {

    private val loadLocalInventoryUseCase by inject<LoadLocalInventoryUseCase>()

    /**
     * The callback is registered in init, so every resume reloads the data, not only the first
     * one.
     */
    init {
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Loading is set before the launch, so each reload, including a refresh from Content or
        // Error, first shows the loading state.
        updateState { it.copy(widgetState = LocalInventoryWidgetState.Loading) }
        launch {
            val result = loadLocalInventoryUseCase()
            // result.data may be null. Each field still goes through the toUi conversions, which
            // accept nullable values, instead of switching the widget to Empty.
            updateState { state ->
                state.copy(
                    widgetState = LocalInventoryWidgetState.Content,
                    ratio = RawIntBuilder(result.data?.progress).toUi().addPercentageSign().build(),
                    prevMonthRatio = result.data?.progressPrevMonth.toUi().toPercentageWithSign(),
                    period = result.data?.period.toUi()
                )
            }
        }
    }

    override fun handleIntent(intent: LocalInventoryIntent) {
        when (intent) {
            LocalInventoryIntent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        when {
            // Exceptions that pass widgetEmptyData give Empty, and any other exception gives
            // Error. Neither case clears the previously loaded figures.
            exception.widgetEmptyData() -> {
                updateState { it.copy(widgetState = LocalInventoryWidgetState.Empty) }
            }

            else -> {
                updateState { it.copy(widgetState = LocalInventoryWidgetState.Error) }
            }
        }
    }
}
