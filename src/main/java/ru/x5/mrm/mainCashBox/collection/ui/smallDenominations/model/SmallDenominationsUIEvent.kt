/*
 * Sealed set of events sent from the small-denominations UI; Init carries the screen data,
 * MoneyCountChanged carries one denomination with its count, and the rest are data-free
 * singletons.
 */
package ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.model

import ru.x5.mrm.mainCashBox.collection.ui.cashBoxCollection.model.UiDenomination
import ru.x5.mrm.mainCashBox.collection.ui.smallDenominations.SmallDenominationsScreenData

sealed class SmallDenominationsUIEvent {
    data object GkAuthSuccess : SmallDenominationsUIEvent()
    class Init(val screenData: SmallDenominationsScreenData) : SmallDenominationsUIEvent()
    data object Back : SmallDenominationsUIEvent()
    /**
     * The count is nullable, so this event can carry a denomination with no number.
     */
    class MoneyCountChanged(val smallDenomination: UiDenomination, val count: Int?) : SmallDenominationsUIEvent()
    data object FocusChanged : SmallDenominationsUIEvent()
    data object Resume : SmallDenominationsUIEvent()
}
