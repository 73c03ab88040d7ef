package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

/**
 * Suspends, passing each scanner outcoming event to the component's handler, until the flow
 * completes or collection is cancelled.
 */
internal suspend fun DefaultBakeryTaskComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect(
        ScanHardwareEventCollector(
            component = this,
        ),
    )
}
