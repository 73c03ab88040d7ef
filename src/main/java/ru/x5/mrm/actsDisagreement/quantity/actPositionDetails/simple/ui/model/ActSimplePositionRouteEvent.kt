/*
 * Sealed set of navigation targets. The objects carry no data, while Finish carries an isSaved
 * flag and OpenPhoto carries a URL.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.simple.ui.model

sealed class ActSimplePositionRouteEvent {

    object Back : ActSimplePositionRouteEvent()

    object GkAuthScreen : ActSimplePositionRouteEvent()

    object ProductionDateBottomSheet : ActSimplePositionRouteEvent()

    class Finish(val isSaved: Boolean) : ActSimplePositionRouteEvent()

    class OpenPhoto(val url: String) : ActSimplePositionRouteEvent()
}
