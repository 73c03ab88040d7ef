/*
 * Loads the cashier speed widget and turns the result into component state. Each lifecycle resume
 * and each refresh intent runs handleInit. handleInit sets Loading, launches the use case, then
 * sets Empty or Content. Exceptions reaching onException become Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.model.isEmptyWidget
import ru.x5.dalnetra.reporting.domain.ts5.cashierSpeed.widget.usecase.LoadCashierSpeedWidgetUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.mapper.toUi

class DefaultCashierSpeedWidgetComponent(
    componentContext: ComponentContext,
) : CashierSpeedWidgetComponent,
    DefaultBaseComponent<
        CashierSpeedWidgetComponent.Intent,
        CashierSpeedWidgetComponent.State,
        CashierSpeedWidgetComponent.Effect,
        >(componentContext, CashierSpeedWidgetComponent.State.Loading) {

    /**
     * Provided through the scope's inject delegate instead of the constructor.
     */
    val loadWidgetUseCase: LoadCashierSpeedWidgetUseCase by scope.inject()

    init {
        // This runs on every resume, not only the first, so coming back to the screen reloads the
        // widget.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Resetting to Loading before each load means a refresh after Content or Error shows
        // progress again.
        updateState { CashierSpeedWidgetComponent.State.Loading }

        launch {
            val response = loadWidgetUseCase()

            updateState {
                // A response judged empty shows the Empty state rather than Content with nothing
                // to display.
                if (response.isEmptyWidget()) {
                    CashierSpeedWidgetComponent.State.Empty
                } else {
                    CashierSpeedWidgetComponent.State.Content(response.toUi())
                }
            }
        }
    }

    override fun handleIntent(intent: CashierSpeedWidgetComponent.Intent) {
        when (intent) {
            CashierSpeedWidgetComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    /**
     * Exceptions that widgetEmptyData recognises show Empty, like an empty response; every other
     * exception shows Error.
     */
    override fun onException(exception: Exception) {
        when {
            exception.widgetEmptyData() -> updateState { CashierSpeedWidgetComponent.State.Empty }

            else -> updateState { CashierSpeedWidgetComponent.State.Error }
        }
    }
}
