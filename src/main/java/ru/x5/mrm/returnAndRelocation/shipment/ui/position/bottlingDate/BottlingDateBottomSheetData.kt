/*
 * Moves an optional id, bottling date, quantity and unit through a Parcel by hand, so the data can
 * be passed as a Parcelable. writeToParcel and CREATOR.createFromParcel share one layout: each
 * nullable number or enum is preceded by an int flag (0 null, 1 present), and both sides must keep
 * the same field order.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.bottlingDate

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import ru.x5.mrm.core.model.ProductUnit

class BottlingDateBottomSheetData(
    val id: Long?,
    val bottlingDate: LocalDateTime?,
    val quantity: Float?,
    val unit: ProductUnit?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(id)
        }
        // The date has no flag, because writeSerializable and readSerializable carry null
        // themselves.
        writeSerializable(bottlingDate)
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
            // The unit travels as its enum name. Renaming a ProductUnit constant makes valueOf
            // throw when older data is read.
            writeString(unit.name)
        }
    }

    companion object CREATOR : Parcelable.Creator<BottlingDateBottomSheetData> {
        override fun createFromParcel(parcel: Parcel): BottlingDateBottomSheetData {
            // Kotlin evaluates named arguments in the order they are written, so this list must
            // keep the write order of id, date, quantity and unit.
            return BottlingDateBottomSheetData(
                id = if (parcel.readInt() == 0) null else parcel.readLong(),
                bottlingDate = parcel.readSerializable() as LocalDateTime?,
                quantity = if (parcel.readInt() == 0) null else parcel.readFloat(),
                unit = if (parcel.readInt() == 0) null else ProductUnit.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<BottlingDateBottomSheetData?> {
            return arrayOfNulls(size)
        }
    }
}
