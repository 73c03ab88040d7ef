package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common

// Collecting a shared flow never completes normally; it runs until the scope is cancelled.
internal suspend fun DefaultLocalInventoryTaskComponent.collectScanHardwareEvents() =
    scanHardwareComponent
        .outcomingEvents
        .collect(
            collector = ScanHardwareEventCollector(
                component = this
            )
        )
