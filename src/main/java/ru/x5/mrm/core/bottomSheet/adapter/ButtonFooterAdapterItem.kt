/*
 * Holds one footer button as a list item that can be stored in a Parcel. The list diff compares
 * items by buttonId to match rows and by full data-class equality to decide whether to redraw.
 * CREATOR rebuilds an item from a Parcel written by writeToParcel.
 */
package ru.x5.mrm.core.bottomSheet.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import ru.x5.mrm.core.adapter.diff.AdapterItem

data class ButtonFooterAdapterItem(
    val buttonId: Int,
    val title: String?,
    @DrawableRes val icon: Int
) : AdapterItem, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Two items count as the same row when their buttonIds match, even if the title or icon
        // changed.
        return newItem is ButtonFooterAdapterItem && buttonId == newItem.buttonId
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // The data-class equals compares buttonId, title and icon, so any change in them counts as
        // new content.
        return newItem is ButtonFooterAdapterItem && newItem == this
    }

    /**
     * The write order must match the read order in createFromParcel, or fields would be read into
     * the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(buttonId)
        parcel.writeString(title)
        parcel.writeInt(icon)
    }

    companion object CREATOR : Parcelable.Creator<ButtonFooterAdapterItem> {
        override fun createFromParcel(parcel: Parcel): ButtonFooterAdapterItem {
            return ButtonFooterAdapterItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ButtonFooterAdapterItem?> {
            return arrayOfNulls(size)
        }
    }
}
