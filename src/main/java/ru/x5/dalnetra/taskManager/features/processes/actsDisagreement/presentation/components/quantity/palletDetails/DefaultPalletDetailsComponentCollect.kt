/*
 * Suspends while collecting the scanner component's outcoming events, passing each one to
 * handleScanHardwareComponentOutcomingEvent until the flow ends or the coroutine is cancelled.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails

/** Обработка исходящих событий компонента сканера. */
private suspend fun DefaultPalletDetailsComponent.collectOutcomingEvents() {
    scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareComponentOutcomingEvent)
}
