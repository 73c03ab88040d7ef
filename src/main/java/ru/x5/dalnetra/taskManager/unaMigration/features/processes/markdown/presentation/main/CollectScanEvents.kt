/*
 * Suspends while collecting scanner outgoing events, passing each one to a ScanEventCollector
 * bound to this component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main

internal suspend fun DefaultMarkdownMainComponent.collectScanEvents() {
    scanHardwareComponent.outcomingEvents.collect(collector = ScanEventCollector(this))
}
