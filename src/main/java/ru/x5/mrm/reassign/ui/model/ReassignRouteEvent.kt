/*
 * Sealed set of route events with a single case, Finish, which carries no data.
 */
package ru.x5.mrm.reassign.ui.model

sealed class ReassignRouteEvent {

    object Finish : ReassignRouteEvent()
}
