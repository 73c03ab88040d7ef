/*
 * Navigation events for the details screen; Login is currently the only one.
 */
package ru.x5.mrm.actsDisagreement.quality.details.model

sealed class ActDisagreementDetailsRouteEvent {
    object Login : ActDisagreementDetailsRouteEvent()
}
