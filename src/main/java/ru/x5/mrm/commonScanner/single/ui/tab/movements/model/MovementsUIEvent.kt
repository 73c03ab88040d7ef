/*
 * Inputs to the movements tab: initialising with an optional PLU, or retrying the load.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements.model

sealed class MovementsUIEvent {

    class Init(val plu: String?) : MovementsUIEvent()

    object RetryLoadMovementsClick : MovementsUIEvent()
}
