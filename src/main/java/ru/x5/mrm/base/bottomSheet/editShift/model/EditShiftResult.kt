/*
 * Holds the edited shift for one employee and writes it to a Parcel by hand, so it can be passed
 * between Android components.
 */
package ru.x5.mrm.base.bottomSheet.editShift.model

import android.os.Parcel
import android.os.Parcelable

data class EditShiftResult(
    val employeeId: Int,
    val inStore: Boolean,
    val shift: Shift?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(employeeId)
        parcel.writeInt(if (inStore) 1 else 0)
        // A 0 or 1 flag marks whether shift data follows. A reader must check it before reading
        // any shift data.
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

    companion object CREATOR : Parcelable.Creator<EditShiftResult> {
        override fun createFromParcel(parcel: Parcel): EditShiftResult {
            // Fields are read in write order. The third int is the presence flag, and Shift's
            // creator reads the rest only when that flag is nonzero.
            return EditShiftResult(
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else Shift.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EditShiftResult?> {
            return arrayOfNulls(size)
        }
    }
}
