/*
 * Drives a monthly losses widget through Loading, Content, Empty and Error states. Every lifecycle
 * resume and every refresh intent calls handleInit, which sets Loading and launches the use case.
 * handleInit then formats the returned model into display strings for Content. onException maps an
 * exception to Empty when widgetEmptyData reports it, and to Error otherwise.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.isGreaterThan
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiName
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.lossesMonthTS5.widget.LoadLossesMonthTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component.Effect
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component.LossesMonthTS5Component.State

class DefaultLossesMonthTS5Component(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(componentContext, State.Loading),
    LossesMonthTS5Component {

    /**
     * Resolved lazily from the component's scope on first access.
     */
    private val loadWidgetUseCase: LoadLossesMonthTS5UseCase by scope.inject()

    init {
        // Reload the widget every time the component is resumed
        doOnResume { handleInit() }
    }

    /**
     * Resets to Loading first, so stale Content or Error is replaced while the new request runs.
     */
    fun handleInit() {
        updateState { State.Loading }

        // The state moves to Content only if the use case returns without throwing.
        launch {
            loadWidgetUseCase()
                .let { model ->
                    updateState {
                        State.Content(
                            monthName = (model.updateDateTime?.date).toUiName(),
                            factLossesPct = (model.factLossesPct.toUi()).toPercentageWithSign(),
                            factLossesValue = (model.factLossesValue.toUi()).toMoneyWithSign(),
                            planLossesPct = (model.planLossesPct.toUi()).toPercentageWithSign(),
                            isAbovePlan = model.factLossesPct.isGreaterThan(model.planLossesPct),
                        )
                    }
                }
        }
    }

    /**
     * Refresh reuses the same load path as resume.
     */
    override fun handleIntent(intent: Intent) = when (intent) {
        Intent.RefreshClicked -> {
            handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Separates a response with no data from other failures, so the widget can show an empty
        // placeholder instead of an error.
        if (exception.widgetEmptyData()) {
            updateState { State.Empty }
        } else {
            updateState { State.Error }
        }
    }
}
