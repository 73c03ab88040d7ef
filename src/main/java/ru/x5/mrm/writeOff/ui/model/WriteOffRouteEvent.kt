/*
 * Closed set of requests the write-off screen can be asked to carry out: dialogs, a message, a
 * filter, a reason selector, details, login or scan. Each subclass carries only the data that
 * request needs, and the sealed hierarchy lets a when over it be exhaustive.
 */
package ru.x5.mrm.writeOff.ui.model

import ru.x5.mrm.core.bottomSheet.SingleChoiceBottomSheetV1
import ru.x5.mrm.core.model.WriteOffType

sealed class WriteOffRouteEvent {

    class ConfirmDialog(
        val title: String,
        val message: String,
        val negativeBtnText: String,
        val positiveBtnText: String
    ) : WriteOffRouteEvent()

    class Filter(
        val chosenCategories: List<Int>,
        val chosenTypes: List<WriteOffType>,
    ) : WriteOffRouteEvent()

    /**
     * Login and Scan carry no data, so one shared instance serves every emission.
     */
    object Login : WriteOffRouteEvent()

    class Message(val message: String) : WriteOffRouteEvent()

    object Scan : WriteOffRouteEvent()

    class ShowReasonsSelector(
        val reasonsSelectorDialogData: SingleChoiceBottomSheetV1.DialogData
    ) : WriteOffRouteEvent()

    class WriteOffDetails(val plu: String) : WriteOffRouteEvent()
}
