/*
 * Passes each event from the scan hardware component to handleScanHardwareEvent, suspending until
 * the flow completes or the coroutine is cancelled.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.creation

private suspend fun DefaultMarkdownCreationComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect { handleScanHardwareEvent(it) }
}
