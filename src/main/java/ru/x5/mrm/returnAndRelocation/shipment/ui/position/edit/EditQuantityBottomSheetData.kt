/*
 * Writes an optional quantity and unit to a Parcel by hand and reads them back through CREATOR.
 * Each value is preceded by an int flag, 0 for null and 1 for present, and the read order must
 * match the write order.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.edit

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.model.ProductUnit

class EditQuantityBottomSheetData(
    val quantity: Float?,
    val unit: ProductUnit?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(quantity)
        }
        if (unit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The unit is stored by its enum name. A name with no matching ProductUnit constant
            // makes valueOf throw on read.
            writeString(unit.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<EditQuantityBottomSheetData> {
        override fun createFromParcel(parcel: Parcel): EditQuantityBottomSheetData {
            return EditQuantityBottomSheetData(
                quantity = if (parcel.readInt() == 0) null else parcel.readFloat(),
                unit = if (parcel.readInt() == 0) null else ProductUnit.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<EditQuantityBottomSheetData?> {
            return arrayOfNulls(size)
        }
    }
}
