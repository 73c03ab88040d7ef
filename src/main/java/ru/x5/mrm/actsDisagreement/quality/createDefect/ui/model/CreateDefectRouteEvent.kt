/*
 * Navigation and one-shot actions the defect screen asks its host to perform: choice sheets for
 * defect and expiration unit types, date and time pickers tied to an item id, messages, login,
 * photo capture, a photo gallery at a position, and back or finish with an isEdit flag.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.model

import java.util.Date
import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1

sealed class CreateDefectRouteEvent {

    class ShowDefectTypes(val data: SingleChoiceBottomSheetV1.DialogData) :
        CreateDefectRouteEvent()

    class ShowExpirationUnitTypes(val dialogData: SingleChoiceBottomSheetV1.DialogData) :
        CreateDefectRouteEvent()

    class OnBackPressed(val isEdit: Boolean) : CreateDefectRouteEvent()

    class ShowTimePicker(val itemId: String, val hour: Int, val minute: Int) :
        CreateDefectRouteEvent()

    class ShowDatePicker(val itemId: String, val date: Date) : CreateDefectRouteEvent()

    class Message(val message: String) : CreateDefectRouteEvent()
    object Login : CreateDefectRouteEvent()
    object OpenMultiTakePhoto : CreateDefectRouteEvent()
    class Gallery(val photos: List<String>, val currentPosition: Int) : CreateDefectRouteEvent()

    class Finish(val isEdit: Boolean) : CreateDefectRouteEvent()
}
