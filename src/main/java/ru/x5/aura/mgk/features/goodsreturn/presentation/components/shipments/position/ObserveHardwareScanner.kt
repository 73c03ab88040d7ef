/*
 * Collects the component's hardware scanner events until the flow ends or is cancelled, wrapping
 * each stamp read in a model progress flag and releasing or holding scan handling as scanner
 * status changes.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.position

import kotlinx.coroutines.flow.update

internal suspend fun DefaultShipmentPositionOverviewComponent.observeHardwareScanner() =
    scanHardwareComponent.outcomingEvents
        .collect { event ->
            when (event) {
                is ScanHardwareFeatureReadEvent -> {
                    _model.update { it.copy(isReadCardStampIfNeedInProgress = true) }
                    readStampIfNeed(event.result.data.value)
                    _model.update { it.copy(isReadCardStampIfNeedInProgress = false) }
                }

                is ScanHardwareFeatureChangedEvent -> {
                    val statuses = event.statuses
                    // Any CONNECTED status wins over DISCONNECTED ones, and release is skipped
                    // while no shipment position is loaded.
                    if (statuses.any { it.status == HardwareFeatureStatus.CONNECTED }) {
                        _model.value.shipmentPosition?.let(::releaseOnScan)
                    } else if (statuses.any { it.status == HardwareFeatureStatus.DISCONNECTED }) {
                        holdOnScan()
                    }
                }
            }
        }
