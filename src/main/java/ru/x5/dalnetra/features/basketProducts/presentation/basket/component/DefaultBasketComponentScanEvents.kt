/*
 * Passes each outgoing scan hardware event to onScanHardwareEvent in order, suspending for as long
 * as the flow is collected.
 */
package ru.x5.dalnetra.features.basketProducts.presentation.basket.component

/** Подписка на исходящие события [scanHardwareComponent]. */
internal suspend fun DefaultBasketComponent.collectScanHardwareEvents() {
    scanHardwareComponent.outcomingEvents.collect { onScanHardwareEvent(it) }
}
