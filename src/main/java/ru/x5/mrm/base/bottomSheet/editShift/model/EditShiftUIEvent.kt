/*
 * Inputs to the edit-shift screen. Init starts it from an EmployeeShift, the Click events ask for
 * pickers, and the Selected events bring back the chosen hour and minute.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

sealed class EditShiftUIEvent {
    class Init(val shift: EmployeeShift) : EditShiftUIEvent()
    object InStoreChecked : EditShiftUIEvent()
    class RadioChecked(val radioButtonType: RadioButtonType) : EditShiftUIEvent()
    object TimeFromClick : EditShiftUIEvent()
    class TimeFromSelected(val hourOfDay: Int, val minute: Int) : EditShiftUIEvent()
    object TimeUntilClick : EditShiftUIEvent()
    class TimeUntilSelected(val hourOfDay: Int, val minute: Int) : EditShiftUIEvent()
    object Save : EditShiftUIEvent()
    object Close : EditShiftUIEvent()
}
