/*
 * Navigation targets the product screen can request: going back or opening scanning.
 */
package ru.x5.mrm.checks.innerMarkingCheck.ui.product.model

sealed class InnerMarkingCheckProductRouteEvent {
    data object Back : InnerMarkingCheckProductRouteEvent()
    data object Scan : InnerMarkingCheckProductRouteEvent()
}
