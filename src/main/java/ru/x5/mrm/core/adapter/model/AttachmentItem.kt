/*
 * Describes one attachment row that can be passed through a Parcel and compared by the adapter's
 * diffing. writeToParcel and CREATOR must keep the same field order, with the nullable id encoded
 * behind a presence marker.
 */
package ru.x5.mrm.core.adapter.model

import android.os.Parcel
import android.os.Parcelable
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class AttachmentItem(
    val id: Int? = null,
    val name: String,
    val path: String,
    val icon: Int,
    val mimeType: String
) : Parcelable, AdapterItem {

    /**
     * Writes the fields in the order marker, optional id, name, path, icon, mimeType. For example,
     * id 7 is written as 1 then 7, and a null id is written as a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker: 0 = no id, 1 = id follows
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeInt(icon)
        parcel.writeString(mimeType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AttachmentItem> {
        override fun createFromParcel(parcel: Parcel): AttachmentItem {
            return AttachmentItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AttachmentItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two items whose ids are both null count as the same item.
     */
    override fun areItemsTheSame(newItem: AdapterItem): Boolean =
        newItem is AttachmentItem && id == newItem.id

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is AttachmentItem
                && id == newItem.id
                && name == newItem.name
                && path == newItem.path
                && icon == newItem.icon
                && mimeType == newItem.mimeType
}
