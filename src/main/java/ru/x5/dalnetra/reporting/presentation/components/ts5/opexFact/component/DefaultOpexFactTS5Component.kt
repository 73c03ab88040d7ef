/*
 * Drives the TS5 opex-fact widget as a state machine. It starts in Loading and reloads on every
 * lifecycle resume and on a refresh intent, mapping the loaded result into Content strings. The
 * base component's exception hook turns failures into Empty or Error, depending on
 * widgetEmptyData.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.isGreaterOrEqualTo
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.ebitdar.opexFact.LoadOpexFactTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultOpexFactTS5Component(
    componentContext: ComponentContext,
) : DefaultBaseComponent<OpexFactTS5Component.Intent, OpexFactTS5Component.State, OpexFactTS5Component.Effect>(
    componentContext = componentContext,
    initialState = OpexFactTS5Component.State.Loading,
), OpexFactTS5Component {

    /**
     * Resolved lazily from the component's scope on first access, which happens inside the first
     * load.
     */
    private val loadWidgetUseCase: LoadOpexFactTS5UseCase by scope.inject()

    /**
     * Exceptions recognised by widgetEmptyData show the empty placeholder. Any other exception
     * shows Error, from which RefreshClicked can retry.
     */
    override fun onException(exception: Exception) {
        if (exception.widgetEmptyData()) {
            updateState {
                OpexFactTS5Component.State.Empty
            }
        } else {
            updateState {
                OpexFactTS5Component.State.Error
            }
        }
    }

    init {
        // Fires on every resume, not only the first, so returning to the screen fetches the data
        // again.
        lifecycle.doOnResume {
            handleInit()
        }
    }

    override fun handleIntent(intent: OpexFactTS5Component.Intent) = when (intent) {
        OpexFactTS5Component.Intent.RefreshClicked -> {
            handleInit()
        }
    }

    /**
     * Loading is set before the coroutine starts, so stale Content or Error disappears at once.
     * Content replaces it only after the use case returns.
     */
    fun handleInit() {
        updateState {
            OpexFactTS5Component.State.Loading
        }

        launch {
            val opexFactTS5 = loadWidgetUseCase()
            updateState {
                OpexFactTS5Component.State.Content(
                    monthName = opexFactTS5.monthName.toUi(),
                    forecastPct = opexFactTS5.forecastPct.toUi().toPercentageWithSign(),
                    forecastValue = opexFactTS5.forecastValue.toUiRounded().toMoneyWithSign(),
                    planValuesPct = opexFactTS5.planValuesPct.toUi().toPercentageWithSign(),
                    planValues = opexFactTS5.planValues.toUiRounded().toMoneyWithSign(),
                    isAbovePlan = opexFactTS5.colorState.isGreaterOrEqualTo(1)
                )
            }
        }
    }
}
