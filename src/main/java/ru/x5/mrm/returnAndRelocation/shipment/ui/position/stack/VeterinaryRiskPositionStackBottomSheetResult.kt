/*
 * Holds the id and optional quantity returned from the stack bottom sheet. It is parcelled as the
 * id, then a presence flag, then the float only when one is present.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position.stack

import android.os.Parcel
import android.os.Parcelable

data class VeterinaryRiskPositionStackBottomSheetResult(
    val id: String,
    val quantity: Float?,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A 0 flag marks a null quantity and no float follows. The reader must check the flag before
     * reading a float, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (quantity == null) 0 else 1)
        if (quantity != null) dest.writeFloat(quantity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VeterinaryRiskPositionStackBottomSheetResult> =
            object : Parcelable.Creator<VeterinaryRiskPositionStackBottomSheetResult> {
                override fun createFromParcel(parcel: Parcel): VeterinaryRiskPositionStackBottomSheetResult {
                    return VeterinaryRiskPositionStackBottomSheetResult(
                        id = parcel.readString()!!,
                        quantity = if (parcel.readInt() == 0) null else parcel.readFloat(),
                    )
                }

                override fun newArray(size: Int): Array<VeterinaryRiskPositionStackBottomSheetResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
