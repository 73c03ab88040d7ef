/*
 * Adapts the given component's scan handler into a flow collector, so each emitted scan hardware
 * event goes straight to that component's handler.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

internal fun ScanEventCollector(
  component: DefaultMarkdownIndigoEditApplicationComponent,
): FlowCollector<ScanHardwareComponentEvents.OutcomingEvent> {
  return FlowCollector(component::handleScanHardwareComponentOutcomingEvent)
}
