/*
 * Navigation events the add-scan screen can emit: going back, completing, opening settings, or the
 * GkAuth step.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.marking.scan.add.model

sealed class ActMarkingScanAddRouteEvent {

    data object Back : ActMarkingScanAddRouteEvent()

    /**
     * Carries the quantity to return, which may be null.
     */
    class Complete(
        val quantity: Float?,
    ) : ActMarkingScanAddRouteEvent()

    data object Settings : ActMarkingScanAddRouteEvent()

    data object GkAuth : ActMarkingScanAddRouteEvent()
}
