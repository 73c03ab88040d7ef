/*
 * Carries a stack position's id, production and expiration dates and optional unit as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and CREATOR reads them back in
 * that same order.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

import ru.x5.mrm.core.model.ProductUnit

class VeterinaryRiskPositionStackBottomSheetData(
    val id: String,
    val productionDate: LocalDateTime?,
    val expirationDate: LocalDateTime?,
    val unit: ProductUnit?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly. The dates go through Java
     * serialization, so a null date comes back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeSerializable(productionDate)
        dest.writeSerializable(expirationDate)
        // A 0/1 flag comes before the unit so a null unit writes no name. The enum is stored by
        // name and restored with valueOf, so renaming a ProductUnit constant breaks reading
        // parcels written before the rename.
        dest.writeInt(if (unit == null) 0 else 1)
        if (unit != null) dest.writeString(unit.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VeterinaryRiskPositionStackBottomSheetData> =
            object : Parcelable.Creator<VeterinaryRiskPositionStackBottomSheetData> {
                // The id is asserted non-null because writeToParcel always writes it from a
                // non-null property.
                override fun createFromParcel(parcel: Parcel): VeterinaryRiskPositionStackBottomSheetData {
                    return VeterinaryRiskPositionStackBottomSheetData(
                        id = parcel.readString()!!,
                        productionDate = parcel.readSerializable() as LocalDateTime?,
                        expirationDate = parcel.readSerializable() as LocalDateTime?,
                        unit = if (parcel.readInt() == 0) null else ProductUnit.valueOf(parcel.readString()!!),
                    )
                }

                override fun newArray(size: Int): Array<VeterinaryRiskPositionStackBottomSheetData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
