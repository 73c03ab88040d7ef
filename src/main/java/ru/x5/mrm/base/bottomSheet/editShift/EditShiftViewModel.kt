/*
 * Backs the edit-shift bottom sheet. Init turns the incoming EmployeeShift into a ShiftEdit
 * snapshot held in employeeShiftEdit, and each later UI event replaces that snapshot with a
 * modified copy and posts the state stateManager builds from it. Time clicks post route events
 * that open pickers preset to the stored hour and minute. Save turns the snapshot into an
 * EditShiftResult route event. Init must arrive before any other event except Close, because every
 * other handler reads the snapshot.
 */
package ru.x5.mrm.base.bottomSheet.editShift

import java.time.LocalDateTime

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftResult
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftRouteEvent
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftUIEvent
import ru.x5.mrm.base.bottomSheet.editShift.model.EditShiftUIState
import ru.x5.mrm.base.bottomSheet.editShift.model.EmployeeShift
import ru.x5.mrm.base.bottomSheet.editShift.model.RadioButtonType
import ru.x5.mrm.base.bottomSheet.editShift.model.Shift
import ru.x5.mrm.base.bottomSheet.editShift.model.ShiftEdit
import ru.x5.mrm.core.ktx.inString
import ru.x5.mrm.core.ktx.parseLocalTime
import ru.x5.mrm.core.ktx.todayLocalDateTime
import ru.x5.mrm.core.ktx.todayLocalTime

/**
 * A missing shift begin defaults to the current time minus this many minutes, and a missing end to
 * that value plus SHIFT_TIME_HOUR hours; at 10:00 the defaults are 09:57 and 17:57.
 */
private const val SHIFT_OFFSET_MINUTE = 3L
private const val SHIFT_TIME_HOUR = 8L

class EditShiftViewModel(
    stateManager: EditShiftStateManager
) : BaseViewModel<EditShiftUIEvent, EditShiftUIState, EditShiftRouteEvent, EditShiftStateManager>(
    stateManager
) {

    /**
     * Reading this before handleInit has run throws UninitializedPropertyAccessException; every
     * handler replaces it with a new copy instead of mutating it.
     */
    private lateinit var employeeShiftEdit: ShiftEdit

    override fun handleUIEvent(event: EditShiftUIEvent) {
        when (event) {
            is EditShiftUIEvent.Close -> postRouteEvent(EditShiftRouteEvent.Close)
            is EditShiftUIEvent.Save -> handleSave()
            is EditShiftUIEvent.Init -> handleInit(event.shift)
            is EditShiftUIEvent.TimeFromSelected -> handleTimeFromSelected(event.hourOfDay, event.minute)
            is EditShiftUIEvent.TimeUntilSelected -> handleTimeUntilSelected(event.hourOfDay, event.minute)
            is EditShiftUIEvent.TimeFromClick -> handleTimeFromClick()
            is EditShiftUIEvent.TimeUntilClick -> handleTimeUntilClick()
            is EditShiftUIEvent.RadioChecked -> handleRadioChecked(event.radioButtonType)
            is EditShiftUIEvent.InStoreChecked -> handleInStoreChecked()
        }
    }

    private fun handleInit(employeeShift: EmployeeShift) {
        employeeShiftEdit = mapToShiftEdit(employeeShift)
        // The first posted state passes false as a second argument, while every later update
        // passes only the snapshot.
        postUIState(stateManager.update(employeeShiftEdit, false))
    }

    private fun handleTimeFromClick() {
        // The mapper always fills begin with a string, and only handleTimeFromSelected rewrites
        // it, with another string, so the non-null assertion holds once Init has run.
        val begin = employeeShiftEdit.shift.begin!!
        val pairTime = getHourAndMinute(begin)
        postRouteEvent(EditShiftRouteEvent.ShowTimeFromPicker(pairTime))
    }

    private fun handleTimeUntilClick() {
        val end = employeeShiftEdit.shift.end!!
        val pairTime = getHourAndMinute(end)
        postRouteEvent(EditShiftRouteEvent.ShowTimeUntilPicker(pairTime))
    }

    private fun handleTimeFromSelected(hourOfDay: Int, minute: Int) {
        val time = todayLocalTime().withHour(hourOfDay).withMinute(minute).inString()
        // With the clock at 14:00, picking 09:00 keeps the checkbox enabled and inStore unchanged,
        // while picking 16:00 disables it and clears inStore.
        val isActivatedSectionInStore = time.isBeforeTimeNow()
        // Если начало смены раньше текущего времени, секция выбора отдела активна,
        // иначе она неактивна и флаг "В магазине" сбрасывается
        val tempInStore = if (isActivatedSectionInStore) employeeShiftEdit.inStore else false
        employeeShiftEdit = employeeShiftEdit.copy(
            isEdit = true,
            inStoreCheckBoxEnabled = isActivatedSectionInStore,
            inStore = tempInStore,
            shift = employeeShiftEdit.shift.copy(begin = time)
        )
        postUIState(stateManager.update(employeeShiftEdit))
    }

    private fun handleTimeUntilSelected(hourOfDay: Int, minute: Int) {
        // Changing the end time does not re-evaluate the in-store checkbox, which depends only on
        // the begin time.
        employeeShiftEdit = employeeShiftEdit.copy(
            isEdit = true,
            shift = employeeShiftEdit.shift.copy(
                end = todayLocalTime().withHour(hourOfDay).withMinute(minute).inString()
            )
        )
        postUIState(stateManager.update(employeeShiftEdit))
    }

    private fun handleRadioChecked(buttonType: RadioButtonType) {
        // EDIT enables the checkbox without checking the begin time, while DELETE also clears
        // inStore so a deleted shift never reports the employee as in store.
        employeeShiftEdit = when (buttonType) {
            RadioButtonType.EDIT -> employeeShiftEdit.copy(
                inStoreCheckBoxEnabled = true,
                isEdit = true,
                isDelete = false
            )
            RadioButtonType.DELETE -> employeeShiftEdit.copy(
                inStore = false,
                inStoreCheckBoxEnabled = false,
                isDelete = true,
                isEdit = false
            )
        }
        postUIState(stateManager.update(employeeShiftEdit))
    }

    private fun handleInStoreChecked() {
        employeeShiftEdit = employeeShiftEdit.copy(
            inStore = !employeeShiftEdit.inStore
        )
        postUIState(stateManager.update(employeeShiftEdit))
    }

    private fun handleSave() {
        // isEdit is tested before isDelete, and when neither radio option was chosen the result
        // carries a null shift.
        val newShift = if (employeeShiftEdit.isEdit) {
            Shift(
                begin = employeeShiftEdit.shift.begin,
                end = employeeShiftEdit.shift.end
            )
        } else if (employeeShiftEdit.isDelete) {
            Shift(null, null)
        } else {
            null
        }
        val saveResult = EditShiftResult(
            employeeId = employeeShiftEdit.employeeId,
            inStore = employeeShiftEdit.inStore,
            shift = newShift
        )
        postRouteEvent(EditShiftRouteEvent.Save(saveResult))
    }

    // region Mapper
    private fun mapToShiftEdit(employeeShift: EmployeeShift): ShiftEdit =
        with(employeeShift) {
            val timeBegin = shift?.begin.getShiftTime()
            // The third positional argument is the negation of inStore; a missing begin or end is
            // replaced by the time-based defaults, and both edit flags start false until a time is
            // picked or a radio option is checked.
            ShiftEdit(
                employeeId,
                inStore,
                !inStore,
                inStoreCheckBoxEnabled = inStore.isActivatedSectionInStore(
                    shiftBegin = timeBegin
                ),
                isEdit = false,
                isDelete = false,
                shift = Shift(
                    begin = timeBegin,
                    end = shift?.end.getShiftTime(isUntil = true)
                )
            )
        }

    // Секция выбора отдела активна, только если смена не в магазине
    // и её начало раньше текущего времени
    private fun Boolean.isActivatedSectionInStore(shiftBegin: String): Boolean {
        // The receiver is the employee's inStore flag, so an employee already in store always gets
        // a disabled checkbox.
        return if (this) false else shiftBegin.isBeforeTimeNow()
    }

    private fun String.isBeforeTimeNow(): Boolean {
        // Only the time of day is compared, so a begin of 23:30 seen at 00:10 counts as later than
        // now.
        return parseLocalTime().isBefore(todayLocalTime())
    }

    private fun getLocalDateTime(isUntil: Boolean): LocalDateTime {
        // Here the subtraction uses the full date-time, so an end eight hours later can fall on
        // the next day.
        var tempTime = todayLocalDateTime().minusMinutes(SHIFT_OFFSET_MINUTE)
        if (isUntil) {
            tempTime = tempTime.plusHours(SHIFT_TIME_HOUR)
        }
        return tempTime
    }

    private fun String?.getShiftTime(isUntil: Boolean = false): String {
        // An existing value is returned unchanged, without parsing or reformatting.
        return this ?: getLocalDateTime(isUntil).inString()
    }

    private fun getHourAndMinute(time: String): Pair<Int, Int> {
        val parsedTime = time.parseLocalTime()
        // The pair is ordered hour first, then minute, as the picker route events receive it.
        return parsedTime.hour to parsedTime.minute
    }
    //endregion
}
