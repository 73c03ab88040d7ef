/*
 * User actions the act position list screen reports: back, opening sort settings and its SortType
 * result, GkAuthSuccess, and Init carrying the incomingId to load.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType

sealed class ActPositionListUIEvent {
    object BackClick : ActPositionListUIEvent()
    object OpenSortSettings : ActPositionListUIEvent()
    object GkAuthSuccess : ActPositionListUIEvent()
    class SortSettingsResult(val type: SortType) : ActPositionListUIEvent()
    class Init(val incomingId: Long) : ActPositionListUIEvent()
}
