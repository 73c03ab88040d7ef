/*
 * Closed set of navigation targets from the general screen, each a singleton object.
 */
package ru.x5.mrm.supermarket.general.ui.model

sealed class GeneralRouteEvent {
    object ImportantContacts : GeneralRouteEvent()
    object Portals : GeneralRouteEvent()
}
