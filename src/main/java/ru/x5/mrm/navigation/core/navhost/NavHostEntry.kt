/*
 * Parcelable pairing a navigation node with a string key. The key defaults to a random UUID, so
 * two entries for equal nodes still differ, because data-class equality compares both key and
 * node.
 */
package ru.x5.mrm.navigation.core.navhost

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import ru.x5.mrm.navigation.core.node.NavigationNode

data class NavHostEntry(
    val key: String = UUID.randomUUID().toString(),
    val node: NavigationNode,
) : Parcelable {
    class Creator : Parcelable.Creator<NavHostEntry> {
        /**
         * Fields are read in write order: the key, then the node. The node is loaded with this
         * class's class loader and cast back to NavigationNode.
         */
        override fun createFromParcel(parcel: Parcel) = NavHostEntry(
            key = parcel.readString()!!,
            node = parcel.readParcelable<Parcelable>(NavHostEntry::class.java.classLoader) as NavigationNode
        )

        override fun newArray(size: Int) = arrayOfNulls<NavHostEntry?>(size)
    }

    override fun describeContents() = 0

    /**
     * The node is cast to Parcelable, so a node that is not one throws here when the entry is
     * written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(key)
            writeParcelable(node as Parcelable, flags)
        }
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavHostEntry> = Creator()
    }
}
