/*
 * Converts one planogram position's name and its before/after merch group code, segment, shelf,
 * position, face count and display style to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must follow one fixed order: the name, two strings, eight flagged ints,
 * then two strings. Nullable strings carry their own null marker, so only the Int fields need
 * presence flags.
 */
package ru.x5.mrm.planogramList.details.bottomsheet

import android.os.Parcel
import android.os.Parcelable

class PlanogramPositionInfoBottomSheetData(
    val name: String,
    val merchGroupCodeBefore: String?,
    val merchGroupCodeAfter: String?,
    val segmentNumberBefore: Int?,
    val segmentNumberAfter: Int?,
    val shelfNumberBefore: Int?,
    val shelfNumberAfter: Int?,
    val positionNumberBefore: Int?,
    val positionNumberAfter: Int?,
    val faceCountBefore: Int?,
    val faceCountAfter: Int?,
    val displayStyleBefore: String?,
    val displayStyleAfter: String?
) : Parcelable {

    // Nullable numbers are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name must be non-null, because the reader asserts it with readString()!!.
        dest.writeString(name)

        // writeString accepts null and readString returns it as null, so these codes need no flag.
        dest.writeString(merchGroupCodeBefore)
        dest.writeString(merchGroupCodeAfter)

        // Example: segmentNumberBefore = 3 with segmentNumberAfter = null writes 1, 3, 0. The
        // reader turns this into 3 and null and has consumed exactly those three ints before it
        // reads the shelf numbers.
        if (segmentNumberBefore == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(segmentNumberBefore)
        }
        if (segmentNumberAfter == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(segmentNumberAfter)
        }

        if (shelfNumberBefore == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(shelfNumberBefore)
        }
        if (shelfNumberAfter == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(shelfNumberAfter)
        }

        if (positionNumberBefore == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(positionNumberBefore)
        }
        if (positionNumberAfter == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(positionNumberAfter)
        }

        if (faceCountBefore == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(faceCountBefore)
        }
        if (faceCountAfter == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(faceCountAfter)
        }

        // The display styles come last in both methods, so they are read only after all eight
        // flagged ints have been consumed.
        dest.writeString(displayStyleBefore)
        dest.writeString(displayStyleAfter)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds this object.
     */
    companion object CREATOR : Parcelable.Creator<PlanogramPositionInfoBottomSheetData> {
        /**
         * Because Kotlin evaluates arguments left to right, the readString and readInt calls run
         * in constructor order, which must match the order of the writes. A wrong order would
         * shift every later field.
         */
        override fun createFromParcel(parcel: Parcel): PlanogramPositionInfoBottomSheetData =
            PlanogramPositionInfoBottomSheetData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

        /**
         * Returns an array of the requested size in which every element is null.
         */
        override fun newArray(size: Int): Array<PlanogramPositionInfoBottomSheetData?> =
            arrayOfNulls(size)
    }
}
