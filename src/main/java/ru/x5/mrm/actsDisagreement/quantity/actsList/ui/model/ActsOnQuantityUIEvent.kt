/*
 * Inputs the acts list accepts: the initial load with an isOpen flag, a click on an act with act
 * and shipment ids, and GkAuthSuccess.
 */
package ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model

sealed class ActsOnQuantityUIEvent {
    class Init internal constructor(val isOpen: Boolean) : ActsOnQuantityUIEvent()
    class ActClick internal constructor(val actId: Long, val shipmentId: Long) :
        ActsOnQuantityUIEvent()

    internal data object GkAuthSuccess : ActsOnQuantityUIEvent()
}
