/*
 * Sealed set of navigation events for the small-denominations screen; Back and Resume each carry a
 * map from small denomination to a nullable count, and Login carries none.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model

import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenResult

sealed class SmallDenominationsRouteEvent {
    class Back(val smallDenomination: Map<SmallDenominationsScreenResult.UiSmallDenomination, Int?>) :
        SmallDenominationsRouteEvent()

    class Resume(val smallDenomination: Map<SmallDenominationsScreenResult.UiSmallDenomination, Int?>) :
        SmallDenominationsRouteEvent()

    /**
     * As a data object, every Login event is the same single instance.
     */
    data object Login : SmallDenominationsRouteEvent()
}
