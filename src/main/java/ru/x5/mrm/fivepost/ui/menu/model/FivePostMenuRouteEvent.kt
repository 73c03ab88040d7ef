/*
 * Lists the destinations the menu can ask to navigate to, each as a data-free singleton. The list
 * includes Back and AuthGK, which have no matching menu section.
 */
package ru.x5.mrm.fivepost.ui.menu.model

sealed class FivePostMenuRouteEvent {

    object Back : FivePostMenuRouteEvent()

    object ReceiveBags : FivePostMenuRouteEvent()

    object ObtainBags : FivePostMenuRouteEvent()

    object ObtainCargoes : FivePostMenuRouteEvent()

    object Shipment : FivePostMenuRouteEvent()

    object ReturnToDistributionCenterPrepare : FivePostMenuRouteEvent()

    object ReturnToDistributionCenterReturn : FivePostMenuRouteEvent()

    object Status : FivePostMenuRouteEvent()

    object AuthGK : FivePostMenuRouteEvent()

    object Inventory : FivePostMenuRouteEvent()
}
