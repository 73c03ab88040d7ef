/*
 * Loads expired-product totals for a widget and turns them into display state. Every resume and
 * every refresh tap calls handleInit, which first sets Loading, then runs the use case in a
 * coroutine and writes Content with formatted values. onException sets Empty or Error depending on
 * the exception.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.tsx.expiredProducts.widget.usecase.LoadExpiredProductsUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiredProducts.widget.model.ExpiredProductsResultEvaluation

class ExpiredProductsWidgetComponent(
    componentContext: ComponentContext
) : DefaultBaseComponent<ExpiredProductsIntent, ExpiredProductsState, ExpiredProductsEffect>(
    componentContext,
    initialState = ExpiredProductsState()
) {
    /**
     * Resolved from the component scope on first use, so the lookup happens only when a load first
     * runs.
     */
    private val loadExpiredProductsUseCase: LoadExpiredProductsUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope.get<LoadExpiredProductsUseCase>()
    }

    init {
        // With isOneTime set to false, the load repeats on every resume, not just the first, so
        // returning to the screen reloads the data.
        lifecycle.doOnResume(isOneTime = false) { handleInit() }
    }

    fun handleInit() {
        updateState { state -> state.copy(widgetState = ExpiredProductsWidgetState.Loading) }
        launch {
            loadExpiredProductsUseCase().apply {
                // A missing region difference is evaluated as 0.0, while the displayed percentage
                // is still built from the nullable value.
                val resultEvaluation = ExpiredProductsResultEvaluation.fromValue((regionDiffPct
                    ?: 0.0))

                updateState { state ->
                    state.copy(
                        widgetState = ExpiredProductsWidgetState.Content,
                        totalProducts = totalProducts.toUi(),
                        regionDiffPct = regionDiffPct.toUi().toPercentageWithSign(),
                        resultEvaluation = resultEvaluation
                    )
                }
            }
        }
    }

    override fun handleIntent(intent: ExpiredProductsIntent) {
        when (intent) {
            ExpiredProductsIntent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // widgetEmptyData decides whether the exception means no data, which shows Empty rather
        // than Error.
        if (exception.widgetEmptyData()) updateState { it.copy(widgetState = ExpiredProductsWidgetState.Empty) }
        else updateState { it.copy(widgetState = ExpiredProductsWidgetState.Error) }
    }
}
