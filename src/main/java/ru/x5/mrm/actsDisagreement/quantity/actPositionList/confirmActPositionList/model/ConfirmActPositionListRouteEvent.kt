/*
 * Destinations the confirm-position-list screen can navigate to. Opening sort settings carries the
 * SortType that is currently selected.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType

sealed class ConfirmActPositionListRouteEvent{
    internal class OpenSortSettings(val selectedType: SortType): ConfirmActPositionListRouteEvent()
    internal object Back: ConfirmActPositionListRouteEvent()

    internal object GkAuthScreen: ConfirmActPositionListRouteEvent()
}
