/*
 * Reports back which position changed in an inventory, identified by inventory id and PLU, and
 * whether it was added, updated or deleted. The value crosses a Parcel: writeToParcel writes the
 * id, the PLU and the action's enum name in that order, and createFromParcel reads them in the
 * same order.
 */
package ru.x5.mrm.inventory.local.v2.ui.position

import android.os.Parcel
import android.os.Parcelable

data class LocalInventoryDocumentPositionScreenResult(
    val inventoryId: Long,
    val plu: String,
    val changedAction: ChangedAction
) : Parcelable {

    enum class ChangedAction {
        ADDED, UPDATED, DELETED
    }

    companion object CREATOR : Parcelable.Creator<LocalInventoryDocumentPositionScreenResult> {
        override fun createFromParcel(parcel: Parcel): LocalInventoryDocumentPositionScreenResult {
            // A null PLU or an action name with no matching ChangedAction constant throws here.
            return LocalInventoryDocumentPositionScreenResult(
                parcel.readLong(),
                parcel.readString()!!,
                ChangedAction.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<LocalInventoryDocumentPositionScreenResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(inventoryId)
            writeString(plu)
            writeString(changedAction.name)
        }
    }
}
