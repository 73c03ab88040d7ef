/*
 * Turns a stream of order period states into an availability banner and a show-content flag held
 * in the component's MVI state. On first start it runs the period-state loader and a collector of
 * the period-state flow side by side under a supervisor scope, so one child failing does not
 * cancel the other. Each collected state is mapped to a banner and written into state. Intents are
 * never accepted.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.connectConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

@Deprecated("Use SimpleOrderAvailabilityComponent", ReplaceWith("SimpleOrderAvailabilityComponent"))
class DefaultOrderAvailabilityComponent(
    componentContext: ComponentContext,
    private val periodState: StateFlow<OrderPeriodState>,
    private val loadOrderPeriodState: suspend () -> Unit,
    private val availableBanner: suspend (OrderPeriodState.Open) -> OrderAvailabilityBanner?
) : DefaultMviComponent<Nothing, OrderAvailabilityComponent.State, NoEffect>(
    componentContext = componentContext,
    initialState = OrderAvailabilityComponent.State()
), OrderAvailabilityComponent {

    init {
        connectConsumablesScope()

        // With isOneTime set, loading and subscribing happen only on the first start, so a
        // stop/start cycle does not add a second collector.
        lifecycle.doOnStart(isOneTime = true) {
            launch {
                supervisorScope {
                    launch { loadOrderPeriodState() }
                    launch { subscribeOnOrderAvailability() }
                }
            }
        }
    }

    /**
     * The intent type is Nothing, so this can never actually be invoked.
     */
    override fun handleIntent(intent: Nothing) = Unit

    internal suspend fun subscribeOnOrderAvailability() {
        // Collecting a StateFlow never completes, so this suspends until the launching scope is
        // cancelled.
        periodState.collect { emit(it) }
    }

    private suspend fun emit(periodState: OrderPeriodState) {
        // Absent gives no banner, and Open may also give none if the supplied function returns
        // null. ClosedSaved still shows content, because only Closed and NotStarted hide it.
        val availabilityBanner = when (periodState) {
            OrderPeriodState.Absent -> null
            OrderPeriodState.NotStarted -> OrderAvailabilityBanner.PeriodNotStarted
            OrderPeriodState.Closed -> OrderAvailabilityBanner.Unavailable
            is OrderPeriodState.ClosedSaved -> OrderAvailabilityBanner.UnavailableChangesSaved(periodState.isGk)
            OrderPeriodState.RejectedBySm -> OrderAvailabilityBanner.RejectedBySm
            OrderPeriodState.RejectedByTm -> OrderAvailabilityBanner.RejectedByTm
            is OrderPeriodState.Open -> availableBanner.invoke(periodState)
        }

        // Content is hidden while the order period is closed or has not started yet
        val displayContent = setOf(
            OrderPeriodState.Closed,
            OrderPeriodState.NotStarted
        ).contains(periodState).not()

        // The copy keeps every other state field unchanged.
        updateState {
            it.copy(
                availabilityBanner = availabilityBanner,
                displayContent = displayContent
            )
        }
    }
}
