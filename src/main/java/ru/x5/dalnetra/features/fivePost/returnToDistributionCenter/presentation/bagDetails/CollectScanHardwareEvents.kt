/*
 * Forwards each scan hardware event to handleScanHardwareOutcomingEvent, suspending until the flow
 * ends or is cancelled.
 */
package ru.x5.dalnetra.features.fivePost.returnToDistributionCenter.presentation.bagDetails

private suspend fun DefaultReturnToDistributionCenterBagDetailsComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect(::handleScanHardwareOutcomingEvent)
}
