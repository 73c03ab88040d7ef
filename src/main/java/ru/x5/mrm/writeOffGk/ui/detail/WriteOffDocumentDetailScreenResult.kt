/*
 * Result handed back to the screen that opened a document's details: which document it concerns
 * and whether it was deleted, changed or released. It is made Parcelable by hand, writing and
 * reading its fields in the same order.
 */
package ru.x5.mrm.writeOffGk.ui.detail

import android.os.Parcel
import android.os.Parcelable

data class WriteOffDocumentDetailScreenResult(
    val documentId: Long,
    val action: Action,
) : Parcelable {

    enum class Action {
        DELETED,
        CHANGED,
        RELEASED,
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(documentId)
        // The action travels as its enum name; on read, valueOf throws if the name matches no
        // constant.
        dest.writeString(action.name)
    }

    class Creator : Parcelable.Creator<WriteOffDocumentDetailScreenResult> {
        override fun createFromParcel(parcel: Parcel): WriteOffDocumentDetailScreenResult {
            return WriteOffDocumentDetailScreenResult(
                parcel.readLong(),
                Action.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<WriteOffDocumentDetailScreenResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WriteOffDocumentDetailScreenResult> = Creator()
    }
}
