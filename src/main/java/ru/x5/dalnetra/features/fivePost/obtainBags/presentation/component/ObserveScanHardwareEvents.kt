/*
 * Suspends while collecting scanner hardware events, handing each one to the component's handler.
 */
package ru.x5.dalnetra.features.fivePost.obtainBags.presentation.component

private suspend fun DefaultObtainBagsComponent.observeScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect {
        handleScanHardwareOutcomingEvent(it)
    }
}
