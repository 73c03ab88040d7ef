/*
 * Keeps the state of the losses-between-inventories widget. It starts in Loading and reloads
 * through the use case on every resume and on every refresh intent, turning the response into
 * formatted Content. Exceptions passed to onException set either Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.isGreaterThan
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.lossesInterInventoryTS5.LoadLossesInterInventoryTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component.LossesInterInventoryTS5Component.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesInterInventory.component.LossesInterInventoryTS5Component.State

internal class DefaultLossesInterInventoryTS5Component(
    componentContext: ComponentContext,
) : DefaultBaseComponent<
        LossesInterInventoryTS5Component.Intent,
        LossesInterInventoryTS5Component.State,
        LossesInterInventoryTS5Component.Effect>(
    componentContext = componentContext,
    initialState = LossesInterInventoryTS5Component.State.Loading
), LossesInterInventoryTS5Component {

    /**
     * Resolved from the component's scope and shared by every reload.
     */
    private val loadWidgetUseCase: LoadLossesInterInventoryTS5UseCase by scope.inject()

    init {
        // Reload the widget every time the component is resumed
        doOnResume { handleInit() }
    }

    fun handleInit() {
        // Loading is set before the request so that a reload replaces any earlier Content, Empty
        // or Error while the data is fetched.
        updateState { State.Loading }

        launch {
            val response = loadWidgetUseCase.invoke()
            updateState {
                State.Content(
                    monthName = response.monthName.toUi(),
                    factLossesPct = response.factLossesPct.toUi().toPercentageWithSign(),
                    factLossesValue = response.factLossesValue.toUi().toMoneyWithSign(),
                    planLossesPct = response.planLossesPct.toUi().toPercentageWithSign(),
                    isAbovePlan = response.factLossesPct.isGreaterThan(response.planLossesPct)
                )
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // A refresh takes the same path as a resume, so both reset to Loading and fetch again.
            Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Failures that signal missing widget data get the Empty state. Every other exception gets
        // Error.
        if (exception.widgetEmptyData()) {
            updateState { State.Empty }
        } else {
            updateState { State.Error }
        }
    }
}
