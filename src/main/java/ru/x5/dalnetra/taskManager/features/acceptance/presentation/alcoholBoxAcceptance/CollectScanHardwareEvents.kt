package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

// Collects the shared flow until the coroutine is cancelled; never returns normally.
internal suspend fun DefaultAlcoholBoxAcceptanceComponent.collectScanHardwareEvents() {
    // Takes the next event only after the component finishes the previous one.
    scanHardwareComponent.outcomingEvents.collect(ScanEventCollector(this))
}
