package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

private class HardwareEventsObserver(
	private val component: DefaultPrintLabelAutoDiscountComponent,
) {
	// Collects scan hardware events for as long as the coroutine lives
	suspend fun observe() {
		// Suspends the caller until the flow completes or the coroutine is cancelled.
		component.scanHardwareComponent.outcomingEvents.collect(HardwareEventCollector(component))
	}
}
