/*
 * Closed set of user actions and results fed into the pallet details screen logic; because the
 * class is sealed, a when over it can be exhaustive.
 */
package ru.x5.mrm.acceptance.ui.palletDetails.model

sealed class PalletDetailsUIEvent {
    object BackClick : PalletDetailsUIEvent()
    object AddPhotoClick : PalletDetailsUIEvent()
    object OnViolationClick : PalletDetailsUIEvent()
    object AddToActCheckChange : PalletDetailsUIEvent()
    object SaveClick : PalletDetailsUIEvent()
    object PositionsClick : PalletDetailsUIEvent()
    object GkAuthSuccess : PalletDetailsUIEvent()
    object SaveWithoutSendPhoto : PalletDetailsUIEvent()
    /**
     * Carries the pallet id as a Long, the same type as palletId in the Positions route event.
     */
    class Init(val palletId: Long) : PalletDetailsUIEvent()
    class DeletePhotoClick(val photoPath: String) : PalletDetailsUIEvent()
    class PhotoClick(val photoPath: String) : PalletDetailsUIEvent()
    class OnActualTextChanged(val text: String) : PalletDetailsUIEvent()
    class OnViolationSelected(val id: Int) : PalletDetailsUIEvent()
    /**
     * Photos arrive as path strings, the same form DeletePhotoClick and PhotoClick use.
     */
    class TakePhotoResult(val photos: List<String>) : PalletDetailsUIEvent()
    class OnConfirmChecked(val isChecked: Boolean) : PalletDetailsUIEvent()
}
