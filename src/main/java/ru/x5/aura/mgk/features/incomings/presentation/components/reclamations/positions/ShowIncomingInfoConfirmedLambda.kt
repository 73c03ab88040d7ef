/*
 * A coroutine block that, when run, hands the captured incoming id to the component's
 * confirmed-incoming handler.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import kotlinx.coroutines.CoroutineScope

internal class ShowIncomingInfoConfirmedLambda(
    private val component: DefaultReclamationQuantityPositionsComponent,
    private val incomingId: Long,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The receiver scope is not used by this block.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        component.handleShowIncomingInfoConfirmed(incomingId)
    }
}
