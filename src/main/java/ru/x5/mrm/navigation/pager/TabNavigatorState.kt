/*
 * Saves the pager's entries and active index into a Parcel and rebuilds them from one. The entry
 * count goes first, then each entry, then the index, and reading must follow that same order.
 */
package ru.x5.mrm.navigation.pager

import android.os.Parcel
import android.os.Parcelable

import ru.x5.mrm.navigation.core.navhost.NavHostEntry

/**
 * Recovery state of pager entries and the active index
 */
internal class TabNavigatorState(
    val entries: Array<NavHostEntry>,
    val initialActiveIndex: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so that createFromParcel knows how many entries to read before it
        // reaches the index.
        dest.writeInt(entries.size)
        repeat(entries.size) {
            entries[it].writeToParcel(dest, flags)
        }
        dest.writeInt(initialActiveIndex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabNavigatorState> {
            override fun createFromParcel(parcel: Parcel): TabNavigatorState {
                val size = parcel.readInt()
                // Kotlin evaluates arguments left to right, so all entries are read before the
                // index, matching the write order.
                return TabNavigatorState(
                    Array(size) { NavHostEntry.CREATOR.createFromParcel(parcel) },
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TabNavigatorState?> = arrayOfNulls(size)
        }
    }
}
