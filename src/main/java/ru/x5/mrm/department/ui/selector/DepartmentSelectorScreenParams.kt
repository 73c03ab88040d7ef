/*
 * Carries the initially selected department ids between screens as a parcel: first the count, then
 * each id as an int. For example, {3, 7} is written as 2, 3, 7.
 */
package ru.x5.mrm.department.ui.selector

import android.os.Parcel
import android.os.Parcelable

class DepartmentSelectorScreenParams(
    val selectedDepartmentIds: Set<Int>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selectedDepartmentIds.size)
        selectedDepartmentIds.forEach { id ->
            dest.writeInt(id)
        }
    }

    companion object CREATOR : Parcelable.Creator<DepartmentSelectorScreenParams> {

        override fun createFromParcel(parcel: Parcel): DepartmentSelectorScreenParams {
            val selectedDepartmentsIdsSize = parcel.readInt()
            // Sized from the count read first; a LinkedHashSet keeps the ids in the order they
            // were written, and a repeated id would collapse into one entry.
            val selectedDepartmentsIds = LinkedHashSet<Int>(selectedDepartmentsIdsSize)
            repeat(selectedDepartmentsIdsSize) {
                selectedDepartmentsIds.add(parcel.readInt())
            }
            return DepartmentSelectorScreenParams(selectedDepartmentIds = selectedDepartmentsIds)
        }

        override fun newArray(size: Int): Array<DepartmentSelectorScreenParams?> = arrayOfNulls(size)
    }

}
