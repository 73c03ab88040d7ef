/*
 * Drives a forecast widget's state. On every lifecycle resume and on each Refresh intent it shows
 * Loading, calls the load use case, and maps the returned RtoForecast into display strings inside
 * a Content state. Exceptions handed to onException become Empty or Error instead. Both paths
 * write through updateState, so they share the same state holder.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.isGreaterOrEqualTo
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.RtoForecast
import ru.x5.dalnetra.reporting.domain.tsx.rtoForecast.usecase.LoadRtoForecastUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData

internal class DefaultRtoForecastComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<RtoForecastComponent.Intent, RtoForecastComponent.State, RtoForecastComponent.Effect>(
    componentContext = componentContext,
    initialState = RtoForecastComponent.State.Loading,
), RtoForecastComponent {

    /**
     * Resolved from scope only on first access, so the lookup happens during the first handleInit
     * call rather than at construction.
     */
    private val loadRtoForecastUseCase: LoadRtoForecastUseCase by lazy {
        scope.get()
    }

    init {
        // Registered in init so loading reruns on every resume, not just the first, refreshing the
        // widget whenever the screen comes back.
        doOnResume { handleInit() }
    }

    private fun handleInit() {
        // Reset to Loading first so a reload after Content, Empty or Error shows progress until a
        // new result or exception arrives.
        updateState { RtoForecastComponent.State.Loading }
        launch {
            val response: RtoForecast = loadRtoForecastUseCase()

            updateState {
                // Each field passes through toUi before sign formatting. planCompleted is computed
                // from the raw predictSum and goalSum via isGreaterOrEqualTo, not from the
                // formatted strings.
                RtoForecastComponent.State.Content(
                    monthDt = response
                        .monthDt
                        .toUi(),

                    percentPredict = response
                        .percentPredict
                        .toUi()
                        .toPercentageWithSign(),

                    predictSum = response
                        .predictSum
                        .toUi()
                        .toMoneyWithSign(),

                    goalSum = response
                        .goalSum
                        .toUi()
                        .toMoneyWithSign(),

                    factSum = response
                        .factSum
                        .toUi()
                        .toMoneyWithSign(),

                    progress = response
                        .progress
                        .toUi()
                        .toPercentageWithSign(),

                    planCompleted = response
                        .predictSum
                        .isGreaterOrEqualTo(
                            response.goalSum,
                        ),
                )
            }
        }
    }

    override fun handleIntent(intent: RtoForecastComponent.Intent) {
        when (intent) {
            // Refresh reuses the resume path, including the reset to Loading.
            RtoForecastComponent.Intent.Refresh -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Empty is chosen only when widgetEmptyData matches the exception, so missing data is
        // shown apart from every other failure, which becomes Error.
        if (exception.widgetEmptyData()) {
            updateState { RtoForecastComponent.State.Empty }
        } else {
            updateState { RtoForecastComponent.State.Error }
        }
    }
}
