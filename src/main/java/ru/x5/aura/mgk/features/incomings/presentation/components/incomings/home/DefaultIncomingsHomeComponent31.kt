/*
 * Suspending block that collects the receiver's scan-hardware outgoing events through a
 * DefaultIncomingsHomeComponent311 bound to the same receiver.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home

import kotlinx.coroutines.CoroutineScope

internal class DefaultIncomingsHomeComponent31(
    private val receiver: DefaultIncomingsHomeComponent,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // collect suspends until the flow ends or the coroutine is cancelled.
    receiver.scanHardwareComponent.outcomingEvents.collect(DefaultIncomingsHomeComponent311(receiver))
  }

}
