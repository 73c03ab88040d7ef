/*
 * Drives the losses widget's state. Each lifecycle resume and each refresh intent resets the state
 * to Loading, then calls the losses use case in a coroutine and maps its result into formatted
 * strings inside Content. onException turns a given exception into Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.losses.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.losses.widget.usecase.LoadLossesUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

class DefaultLossesWidgetComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<LossesWidgetComponent.Intent, LossesWidgetComponent.State, LossesWidgetComponent.Effect>(
    componentContext = componentContext,
    initialState = LossesWidgetComponent.State.Loading,
), LossesWidgetComponent {

    private val loadLossesUseCase: LoadLossesUseCase by scope.inject()

    init {
        // doOnResume fires on every resume, not only the first, so coming back to the screen
        // reloads the data.
        doOnResume {
            handleInit()
        }
    }

    private fun handleInit() {
        // Going back to Loading first means a refresh from Content, Empty or Error shows the
        // loading state while the new request runs.
        updateState { LossesWidgetComponent.State.Loading }
        launch {
            val result = loadLossesUseCase()
            updateState {
                // The sign flag reads the raw storeLossesDelta, not the formatted text: 0.0 gives
                // true, -1.5 gives false, and null gives false. updatedAt and isNoPlan are not set
                // here, so they keep their defaults.
                LossesWidgetComponent.State.Content(
                    storeLosses = result.storeLosses.toUi().toMoneyWithSign(),
                    storeLossesRatio = result.storeLossesRatio.toUi().toPercentageWithSign(),
                    storeLossesDelta = result.storeLossesDelta.toUi().toPercentageWithSign(),
                    clusterLossesRatio = result.clusterLossesRatio.toUi().toPercentageWithSign(),
                    clusterLossesDelta = result.clusterLossesDelta.toUi().toPercentageWithSign(),
                    month = result.month.toUi(),
                    totalLossesDeltaBiggerThanZero = result.storeLossesDelta?.let { it >= 0.0 } ?: false,
                )
            }
        }
    }

    override fun handleIntent(intent: LossesWidgetComponent.Intent) {
        when (intent) {
            is LossesWidgetComponent.Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData() decides between Empty and Error; every other exception ends in Error.
        if (exception.widgetEmptyData()) updateState { LossesWidgetComponent.State.Empty }
        else updateState { LossesWidgetComponent.State.Error }
    }
}
