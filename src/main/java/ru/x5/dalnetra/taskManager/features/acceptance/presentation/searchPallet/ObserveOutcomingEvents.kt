/*
 * Suspends while forwarding each outgoing scanner event to an OutcomingEventCollector bound to
 * this component.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet

suspend fun DefaultSearchPalletComponent.observeOutcomingEvents() {
    scanHardwareComponent.outcomingEvents.collect(
        OutcomingEventCollector(this@observeOutcomingEvents),
    )
}
