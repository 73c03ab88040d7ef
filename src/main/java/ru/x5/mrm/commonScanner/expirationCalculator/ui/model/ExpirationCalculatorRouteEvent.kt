/*
 * Navigation outcomes of the expiration calculator screen: leaving it, or opening the scanner.
 */
package ru.x5.mrm.commonScanner.expirationCalculator.ui.model

sealed class ExpirationCalculatorRouteEvent {
    object Back : ExpirationCalculatorRouteEvent()

    object Scan : ExpirationCalculatorRouteEvent()
}
