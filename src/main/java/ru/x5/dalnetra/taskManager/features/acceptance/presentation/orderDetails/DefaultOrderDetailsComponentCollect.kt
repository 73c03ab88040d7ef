/*
 * Forwards hardware scanner events to this component's handler one at a time, in arrival order.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails

import ru.x5.dalnetra.aura.common.scan.hardware.component.ScanHardwareComponentEvents

/** Передаёт каждое событие аппаратного сканера в обработчик компонента. */
internal suspend fun DefaultOrderDetailsComponent.collectScanHardwareEvents() {
    // collect suspends the caller until the flow ends or the coroutine is cancelled.
    scanHardwareComponent.outcomingEvents
        .collect { outcomingEvent: ScanHardwareComponentEvents.OutcomingEvent ->
            handleScanHardwareComponentOutcomingEvent(outcomingEvent)
        }
}
