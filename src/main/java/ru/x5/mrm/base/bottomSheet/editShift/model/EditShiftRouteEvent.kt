/*
 * Navigation commands for the edit-shift sheet: open a time picker with a pair of ints, return a
 * result, or close.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

sealed class EditShiftRouteEvent {
    class ShowTimeFromPicker(val time: Pair<Int, Int>) : EditShiftRouteEvent()
    class ShowTimeUntilPicker(val time: Pair<Int, Int>) : EditShiftRouteEvent()
    class Save(val editShiftResult: EditShiftResult) : EditShiftRouteEvent()
    object Close : EditShiftRouteEvent()
}
