package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails

// region Outcoming events collector

/** Собирает исходящие события компонента аппаратного сканера. */
internal suspend fun DefaultUnaMigrationIncomingDetailsComponent.collectOutcomingEvents() {
    // Suspends while the flow keeps emitting, and handles events one at a time in order.
    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareComponentOutcomingEvent(it) }
}

// endregion
