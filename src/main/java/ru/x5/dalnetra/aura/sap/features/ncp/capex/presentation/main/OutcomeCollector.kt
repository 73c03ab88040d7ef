/*
 * Routes outcomes emitted by section components to the main component. The only cart outcome
 * handled is OrderCreated, which is forwarded to DefaultMainComponent.onOrderCreated.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.CartComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.SectionComponent

internal class OutcomeCollector(
    private val component: DefaultMainComponent,
) : FlowCollector<SectionComponent.Outcome> {

    override suspend fun emit(value: SectionComponent.Outcome) =
        when (value) {
            is SectionComponent.Outcome.CartOutcome -> {
                // Both whens form the expression body of emit, so the compiler requires them to
                // cover every outcome subtype, and a new subtype must get a branch here.
                when (val cartOutcome = value.outcome) {
                    is CartComponent.Outcome.OrderCreated -> {
                        component.onOrderCreated(cartOutcome)
                    }
                }
            }
        }
}
