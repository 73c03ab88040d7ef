/*
 * The input to the edit-shift sheet. It has the same fields and the same parcel layout as
 * EditShiftResult, written as the id, inStore as 1 or 0, then an optional shift.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

import android.os.Parcel
import android.os.Parcelable

class EmployeeShift(
    val employeeId: Int,
    val inStore: Boolean,
    val shift: Shift?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(employeeId)
        parcel.writeInt(if (inStore) 1 else 0)
        // A presence flag comes before the optional shift, so a null shift is written as a single
        // 0.
        if (shift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shift.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmployeeShift> {
        override fun createFromParcel(parcel: Parcel): EmployeeShift {
            // This must read in the same order as writeToParcel. If the order is off, every later
            // field is read from the wrong place.
            return EmployeeShift(
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Shift.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EmployeeShift?> {
            return arrayOfNulls(size)
        }
    }
}
