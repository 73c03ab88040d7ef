/*
 * Suspends for the whole collection, handing each outgoing scan hardware event to the component's
 * handler.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

private suspend fun DefaultMarkdownIndigoEditApplicationComponent.collectScanEvents() {
  scanHardwareComponent.outcomingEvents.collect(ScanEventCollector(this))
}
