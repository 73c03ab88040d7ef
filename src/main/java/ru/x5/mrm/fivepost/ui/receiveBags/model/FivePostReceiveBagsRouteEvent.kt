/*
 * Two singleton cases, Back and Scan, make up this closed event set.
 */
package ru.x5.mrm.fivepost.ui.receiveBags.model

sealed class FivePostReceiveBagsRouteEvent {
    object Back : FivePostReceiveBagsRouteEvent()
    object Scan : FivePostReceiveBagsRouteEvent()
}
