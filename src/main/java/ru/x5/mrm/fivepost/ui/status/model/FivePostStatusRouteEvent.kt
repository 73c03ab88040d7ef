/*
 * Sealed set of two singleton route events, so exhaustive `when` branches need no else.
 */
package ru.x5.mrm.fivepost.ui.status.model

sealed class FivePostStatusRouteEvent {
    object Back : FivePostStatusRouteEvent()
    object OpenScan : FivePostStatusRouteEvent()
}
