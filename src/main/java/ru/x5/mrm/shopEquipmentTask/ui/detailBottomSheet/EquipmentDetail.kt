/*
 * A parcelable holder for the six text fields of an equipment detail, so they can travel inside a
 * Bundle. writeToParcel writes the fields in a fixed order and Creator reads them back in that
 * same order through the CREATOR field that Android looks up.
 */
package ru.x5.mrm.shopEquipmentTask.ui.detailBottomSheet

import android.os.Parcel
import android.os.Parcelable

class EquipmentDetail(
    val categoryName: String,
    val startDate: String,
    val endDate: String,
    val name: String,
    val type: String,
    val postAction: String,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order here must match the read order in createFromParcel; adding or reordering a
     * field means changing both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryName)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(postAction)
    }

    class Creator : Parcelable.Creator<EquipmentDetail> {

        /**
         * Arguments are read positionally, so the Nth readString maps to the Nth constructor
         * parameter; the !! throws if a parcel holds a null string.
         */
        override fun createFromParcel(source: Parcel): EquipmentDetail = EquipmentDetail(
            source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString()!!,
            source.readString()!!, source.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<EquipmentDetail>(size)

    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android needs in order to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EquipmentDetail> = Creator()
    }
}
