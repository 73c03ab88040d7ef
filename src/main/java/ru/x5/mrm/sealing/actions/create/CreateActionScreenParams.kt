/*
 * Carries the action type, the optional accompanying sheet number and the seal numbers into the
 * create-action screen as a hand-written Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order: type name, then sheet number, then seal list.
 */
package ru.x5.mrm.sealing.actions.create

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.sealing.domain.model.SealActionType

class CreateActionScreenParams(
    val actionType: SealActionType,
    val accompanyingSheetNumber: String?,
    val sealNumbers: List<String>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by constant name, so reading it back goes through valueOf, which
        // throws for a name that is not in SealActionType.
        dest.writeString(actionType.name)
        dest.writeString(accompanyingSheetNumber)
        dest.writeStringList(sealNumbers)
    }

    class Creator : Parcelable.Creator<CreateActionScreenParams> {
        override fun createFromParcel(parcel: Parcel): CreateActionScreenParams {
            // A missing type string or seal list fails at once through !!. Only the sheet number
            // may come back null.
            return CreateActionScreenParams(
                SealActionType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<CreateActionScreenParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateActionScreenParams> = Creator()
    }
}
