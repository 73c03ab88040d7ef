/*
 * Turns a stream of order period states into the availability state read by the UI. On the first
 * lifecycle start it launches a collector that maps each period state to a banner and decides
 * whether content may be shown. For an open period, the banner comes from the injected suspend
 * function. The component accepts no intents, so its state changes only through this collection.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

class SimpleOrderAvailabilityComponent(
    componentContext: ComponentContext,
    private val periodState: StateFlow<OrderPeriodState>,
    internal val availableBanner: suspend (OrderPeriodState.Open) -> OrderAvailabilityBanner?,
) : DefaultMviComponent<Nothing, OrderAvailabilityComponent.State, NoEffect>(
    componentContext,
    OrderAvailabilityComponent.State(),
), OrderAvailabilityComponent {

    override fun handleIntent(intent: Nothing) = Unit

    init {
        // Because isOneTime is true, the collector is launched only on the first start, so a
        // restarted lifecycle never adds a second subscriber.
        doOnStart(isOneTime = true) { launch { subscribeOnOrderAvailability() } }
    }

    internal suspend fun subscribeOnOrderAvailability() {
        // A StateFlow never completes, so this call keeps suspending until its coroutine is
        // cancelled.
        periodState.collect { periodState ->
            val availabilityBanner = when (periodState) {
                OrderPeriodState.Absent -> null
                OrderPeriodState.NotStarted -> OrderAvailabilityBanner.PeriodNotStarted
                OrderPeriodState.Closed -> OrderAvailabilityBanner.Unavailable
                is OrderPeriodState.ClosedSaved -> OrderAvailabilityBanner.UnavailableChangesSaved(periodState.isGk)
                OrderPeriodState.RejectedBySm -> OrderAvailabilityBanner.RejectedBySm
                OrderPeriodState.RejectedByTm -> OrderAvailabilityBanner.RejectedByTm
                is OrderPeriodState.Open -> availableBanner(periodState)
            }

            // Content stays hidden while the order period is closed or not started yet
            val DisplayErrorOrZeroServices = periodState !in setOf(
                OrderPeriodState.Closed,
                OrderPeriodState.NotStarted,
            )

            // Absent, ClosedSaved, both rejected states and Open all keep content visible; for
            // example, Absent gives no banner with content shown. Both fields are replaced
            // together on each emission.
            updateState {
                it.copy(
                    availabilityBanner = availabilityBanner,
                    displayContent = DisplayErrorOrZeroServices,
                )
            }
        }
    }
}
