/*
 * Maps an employee shift type to a display color and an optional icon.
 */
package ru.x5.mrm.core.provider.shift

import android.graphics.drawable.Drawable
import ru.x5.mrm.core.model.EmployeeShiftType

interface ShiftResourceProvider {
    fun getColor(shiftType: EmployeeShiftType): Int
    fun getIcon(shiftType: EmployeeShiftType): Drawable?
}
