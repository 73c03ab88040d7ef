/*
 * Parcelable holding a widget id, so the manager's saved value fits in a Bundle.
 */
package ru.x5.una.widget.lifecycle

import android.os.Parcel
import android.os.Parcelable

class WidgetLifecycleManagerState(val id: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }

    class Creator : Parcelable.Creator<WidgetLifecycleManagerState> {
        override fun createFromParcel(parcel: Parcel): WidgetLifecycleManagerState {
            // The assertion holds because writeToParcel always writes the non-null id.
            return WidgetLifecycleManagerState(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WidgetLifecycleManagerState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetLifecycleManagerState> = Creator()
    }
}
