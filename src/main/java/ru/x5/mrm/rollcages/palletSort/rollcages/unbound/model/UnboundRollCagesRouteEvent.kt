/*
 * Navigation outcomes of the unbound roll cages screen, each a stateless singleton.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.unbound.model

sealed class UnboundRollCagesRouteEvent {
    object Back : UnboundRollCagesRouteEvent()
    object Continue : UnboundRollCagesRouteEvent()
    object Scan : UnboundRollCagesRouteEvent()
}
