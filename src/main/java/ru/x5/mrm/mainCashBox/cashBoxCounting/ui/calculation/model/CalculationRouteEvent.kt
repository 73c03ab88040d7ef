/*
 * Two payload-free navigation events, Finish and Login, each a singleton object.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.calculation.model

sealed class CalculationRouteEvent {

    object Finish : CalculationRouteEvent()
    object Login : CalculationRouteEvent()

}
