/*
 * Collects the scan hardware component's outgoing events and hands each one to the owner,
 * suspending until the flow ends or the coroutine is cancelled.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner

import kotlinx.coroutines.CoroutineScope

internal class OnStartEventsSubscription(
    private val owner: DefaultWriteOffScannerComponent
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        owner.scanHardwareComponent.outcomingEvents
            .collect(collector = OnStartOutcomingEventCollector(owner = owner))
    }

}
