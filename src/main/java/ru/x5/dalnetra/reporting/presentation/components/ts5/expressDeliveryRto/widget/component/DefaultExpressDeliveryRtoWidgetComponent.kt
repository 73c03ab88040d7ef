/*
 * Loads the express-delivery RTO figures for a widget and turns them into display text, moving the
 * state from Loading to Content, Empty or Error. The component registers a resume callback when it
 * is built, so every resume calls handleInit, and a RefreshClicked intent calls it too. handleInit
 * sets Loading, then launches the use case and formats its four fields into the UI item.
 * onException turns an exception into Empty or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import ru.x5.dalnetra.analytics.common.noData.toMoneyWithSign
import ru.x5.dalnetra.analytics.common.noData.toPercentageWithSign
import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.analytics.common.noData.toUiCompact
import ru.x5.dalnetra.analytics.common.noData.toUiRounded
import ru.x5.dalnetra.analytics.common.noData.toUnitsNoDot
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.widget.usecase.LoadExpressDeliveryRtoUseCase
import ru.x5.dalnetra.reporting.presentation.components.common.widgetEmptyData
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent.Effect
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent.Intent
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.component.ExpressDeliveryRtoWidgetComponent.State
import ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.widget.model.ExpressDeliveryRtoWidgetUitItem

class DefaultExpressDeliveryRtoWidgetComponent(
    componentContext: ComponentContext,
) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext, State.Loading
), ExpressDeliveryRtoWidgetComponent {

    /**
     * The use case is resolved from scope under a lock on first use, so nothing is fetched until
     * the first load.
     */
    private val loadRtoDailyUseCase: LoadExpressDeliveryRtoUseCase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get() }

    init {
        // With isOneTime false, the callback stays subscribed, so every resume reloads the widget,
        // not only the first one.
        lifecycle.subscribe(DoOnResumeCallback(isOneTime = false, lifecycle, this))
    }

    fun handleInit() {
        // Loading is set before the launch, so a refresh or resume shows loading even when content
        // was already on screen.
        updateState { State.Loading }
        launch {
            val rtoDailyData = loadRtoDailyUseCase()
            updateState {
                State.Content(
                    ExpressDeliveryRtoWidgetUitItem(
                        rtoDailyData.actualDate.toUi(),
                        rtoDailyData.rtoRub.toUiRounded().toMoneyWithSign(),
                        rtoDailyData.rtoPrc.toUiCompact().toPercentageWithSign(),
                        rtoDailyData.orderQty.toUiRounded().toUnitsNoDot(),
                    )
                )
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.RefreshClicked -> handleInit()
        }
    }

    override fun onException(exception: Exception) {
        // Exceptions that widgetEmptyData recognizes show the Empty state, and every other
        // exception shows Error.
        if (exception.widgetEmptyData()) updateState { State.Empty }
        else updateState { State.Error }
    }
}
