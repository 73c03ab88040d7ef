/*
 * Copies each incoming completion flag into the manual cart component's content through
 * updateContentFallback, leaving the other content fields unchanged.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import kotlinx.coroutines.flow.FlowCollector

internal class CompletionAvailabilityEmitter(
    private val component: DefaultManualCartComponent,
) : FlowCollector<Boolean> {
    override suspend fun emit(isCompleteAvailable: Boolean) {
        component.updateContentFallback { it.copy(isCompleteAvailable = isCompleteAvailable) }
    }
}
