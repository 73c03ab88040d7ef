/*
 * Turns a bottom navigator's entries and active index into a parcel by hand, and reads them back.
 */
package ru.x5.mrm.navigation.bottom

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.navigation.core.navhost.NavHostEntry

internal class BottomNavigatorState(
    val entries: List<NavHostEntry>,
    val activeIndex: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is size, then each entry, then the index; createFromParcel must read back in
        // this same order.
        dest.writeInt(entries.size)
        entries.forEach { entry ->
            entry.writeToParcel(dest, flags)
        }
        dest.writeInt(activeIndex)
    }

    /**
     * Named CREATOR so the Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<BottomNavigatorState> {
        override fun createFromParcel(parcel: Parcel): BottomNavigatorState {
            val entriesSize = parcel.readInt()
            // The count read first tells how many entries follow. For example, 2 means two entries
            // are read, then the index.
            val entries = buildList(capacity = entriesSize) {
                repeat(entriesSize) {
                    add(NavHostEntry.CREATOR.createFromParcel(parcel))
                }
            }
            val activeIndex = parcel.readInt()

            return BottomNavigatorState(
                entries = entries,
                activeIndex = activeIndex,
            )
        }

        override fun newArray(size: Int): Array<BottomNavigatorState?> {
            return arrayOfNulls(size)
        }
    }
}
