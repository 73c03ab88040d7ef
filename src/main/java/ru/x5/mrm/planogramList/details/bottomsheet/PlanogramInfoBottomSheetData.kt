/*
 * Converts a planogram's name, two optional timestamps and eight optional counts to and from an
 * Android Parcel. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads that same sequence back. The two share no state beyond this fixed
 * order, so any field that is added, removed or moved must be changed the same way in both.
 */
package ru.x5.mrm.planogramList.details.bottomsheet

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalDateTime

class PlanogramInfoBottomSheetData(
    val name: String,
    val updatedAt: LocalDateTime?,
    val completedAt: LocalDateTime?,
    val pluInCount: Int?,
    val pluOutCount: Int?,
    val facingInCount: Int?,
    val facingOutCount: Int?,
    val pluMovedCount: Int?,
    val facingMovedCount: Int?,
    val pluFaceChangedCount: Int?,
    val facingFaceChangedCount: Int?
) : Parcelable {

    // Nullable counts are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name is non-null, so the readString()!! on the read side always finds a value here.
        dest.writeString(name)
        // Serializable writing records null itself, so a missing timestamp comes back as null
        // without a separate flag.
        dest.writeSerializable(updatedAt)
        dest.writeSerializable(completedAt)

        // Example: pluInCount = 5 writes the ints 1 and 5, while null writes only 0. The reader
        // takes a second int only after a non-zero flag, so the later fields stay aligned.
        if (pluInCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(pluInCount)
        }
        if (pluOutCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(pluOutCount)
        }

        if (facingInCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(facingInCount)
        }
        if (facingOutCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(facingOutCount)
        }

        if (pluMovedCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(pluMovedCount)
        }
        if (facingMovedCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(facingMovedCount)
        }

        if (pluFaceChangedCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(pluFaceChangedCount)
        }
        if (facingFaceChangedCount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(facingFaceChangedCount)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to unmarshal it.
     */
    companion object CREATOR : Parcelable.Creator<PlanogramInfoBottomSheetData> {
        /**
         * Kotlin evaluates the arguments left to right, so each flag is read just before its
         * value, in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): PlanogramInfoBottomSheetData =
            PlanogramInfoBottomSheetData(
                parcel.readString()!!,
                parcel.readSerializable() as LocalDateTime?,
                parcel.readSerializable() as LocalDateTime?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

        override fun newArray(size: Int): Array<PlanogramInfoBottomSheetData?> = arrayOfNulls(size)
    }
}
