/*
 * Drives a TS5 promo widget that loads its figures through LoadPromoTS5UseCase and exposes them as
 * formatted strings. Each resume and each RefreshClicked intent runs handleInit. That first
 * switches to Loading, then launches a coroutine that replaces it with Content. Exceptions handled
 * by onException end in Empty or Error instead.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.promo.LoadPromoTS5UseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component.PromoTS5Component.Effect
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component.PromoTS5Component.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.promo.component.PromoTS5Component.State

internal class DefaultPromoTS5Component(
    componentContext: ComponentContext,
) :
    DefaultBaseComponent<Intent, State, Effect>(componentContext, State.Loading),
    PromoTS5Component {

    val loadWidgetUseCase: LoadPromoTS5UseCase by scope.inject()

    init {
        // Reload the widget data every time the component is resumed
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onResume() {
                handleInit()
            }
        })
    }

    private fun handleInit() {
        updateState { State.Loading }
        launch {
            val dataModel = loadWidgetUseCase()
            updateState {
                // sumSales is nullable and is rounded to a whole number before money formatting,
                // so 1234.6 becomes 1235, while null goes to toUi() as it is. rtoPerc is formatted
                // as a percentage without rounding.
                State.Content(
                    rtoPrc =
                    dataModel.rtoPerc.toUi().toPercentageWithSign(),
                    sumSales= dataModel.sumSales?.roundToInt().toUi().toMoneyWithSign(),
                )
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.RefreshClicked -> {
                handleInit()
            }
        }
    }

    override fun onException(exception: Exception) {
        // Sorts exceptions into two outcomes: those recognised by widgetEmptyData() show the empty
        // state, and any other exception shows the error state.
        if (exception.widgetEmptyData()) updateState { State.Empty } else updateState { State.Error }
    }
}
