/*
 * Navigation targets the acts list emits: one act's details, identified by incoming and shipment
 * id, or the GkAuthScreen.
 */
package ru.x5.mrm.actsDisagreement.quantity.actsList.ui.model

sealed class ActsOnQuantityRouteEvent {
    class OpenDetails(val incomingId: Long, val shipmentId: Long) : ActsOnQuantityRouteEvent()
    data object GkAuthScreen : ActsOnQuantityRouteEvent()
}
