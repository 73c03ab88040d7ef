/*
 * Inputs the confirm-position-list screen sends: the initial load by incoming id, back, sorting,
 * cancel, confirm and a successful GkAuth.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionList.confirmActPositionList.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort.SortType

sealed class ConfirmActPositionListUIEvent{
    class Init(val incomingId: Long): ConfirmActPositionListUIEvent()
    object BackClick: ConfirmActPositionListUIEvent()
    object OpenSortSettings: ConfirmActPositionListUIEvent()
    /**
     * Carries the SortType picked in sort settings.
     */
    class SortSettingsResult(val type: SortType): ConfirmActPositionListUIEvent()
    object Cancel: ConfirmActPositionListUIEvent()
    object Confirm: ConfirmActPositionListUIEvent()
    object GkAuthSuccess: ConfirmActPositionListUIEvent()

}
