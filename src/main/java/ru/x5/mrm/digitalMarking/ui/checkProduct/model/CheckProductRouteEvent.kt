/*
 * Navigation requests from the check-product screen: go back, open the scanner, or the LoginGk
 * route.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct.model

sealed class CheckProductRouteEvent {

    data object Back : CheckProductRouteEvent()

    data object OpenScan : CheckProductRouteEvent()

    data object LoginGk : CheckProductRouteEvent()
}
