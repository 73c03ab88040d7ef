/*
 * Carries a product check result (PLU, name, message, mark status, photo URL) between Android
 * components as a Parcelable. writeToParcel and createFromParcel must handle the fields in the
 * same order, since a parcel stores values by position and not by name.
 */
package ru.x5.mrm.digitalMarking.ui.checkProduct

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.checks.markingCheck.domain.model.Product

data class CheckProductScreenData(
    val plu: String?,
    val name: String?,
    val message: String,
    val status: Product.Marking.MarkStatus,
    val photoUrl: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(plu)
        dest.writeString(name)
        dest.writeString(message)
        // The status is written as its enum constant name so createFromParcel can rebuild it with
        // valueOf, which throws if the name matches no constant.
        dest.writeString(status.name)
        dest.writeString(photoUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckProductScreenData> {
            override fun createFromParcel(parcel: Parcel): CheckProductScreenData {
                return CheckProductScreenData(
                    plu = parcel.readString(),
                    name = parcel.readString(),
                    message = parcel.readString()!!,
                    status = Product.Marking.MarkStatus.valueOf(parcel.readString()!!),
                    photoUrl = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<CheckProductScreenData?> = arrayOfNulls(size)
        }
    }
}
