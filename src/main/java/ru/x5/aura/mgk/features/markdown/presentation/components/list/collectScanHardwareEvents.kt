/*
 * Suspends, passing each outgoing scan hardware event to handleScanHardwareEvent in order.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

suspend fun DefaultMarkdownListComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect {
        handleScanHardwareEvent(it)
    }
}
