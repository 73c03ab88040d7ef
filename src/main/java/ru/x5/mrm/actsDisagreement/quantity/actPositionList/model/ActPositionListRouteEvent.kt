/*
 * Navigation requests from the act position list screen: open sort settings with the selected
 * SortType, go back, or open GkAuthScreen.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType

sealed class ActPositionListRouteEvent {
    class OpenSortSettings(val selectedType: SortType) : ActPositionListRouteEvent()
    object Back : ActPositionListRouteEvent()
    object GkAuthScreen : ActPositionListRouteEvent()
}
